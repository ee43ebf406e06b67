/*
 * Base for activities that run in the language saved in AuthPreferences and show a view binding as
 * their content. attachBaseContext builds a locale-specific context before any resources are read.
 * onCreate then inflates the subclass's binding and sets its root as the content view, and
 * getBinding only works after that.
 */
package ui.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;

import java.util.Locale;

import kotlin.text.StringsKt;

import app.prefs.AuthPreferences;

public abstract class BaseActivity<VB extends androidx.viewbinding.ViewBinding> extends androidx.appcompat.app.AppCompatActivity {

    public VB binding;

    @Override
    public void attachBaseContext(Context base) {
        // apply the saved language, falling back to the system one
        AuthPreferences preferences = new AuthPreferences();
        String languageCode = preferences.getString(preferences.langKeyName);
        // A blank or whitespace-only saved code falls back to the language of the first system
        // locale.
        if (StringsKt.isBlank(languageCode)) {
            languageCode = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        }
        Resources res = base.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(new Locale(languageCode));
        configuration.setLayoutDirection(new Locale(languageCode));
        LocaleList localeList = new LocaleList(new Locale(languageCode));
        // This changes the process-wide default locale list, not only this activity's
        // configuration.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        base = base.createConfigurationContext(configuration);
        super.attachBaseContext(new ContextWrapper(base));
    }

    public abstract kotlin.jvm.functions.Function1<LayoutInflater, VB> getBindingInflater();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses supply the inflater, and binding must be set here before anything calls
        // getBinding.
        binding = getBindingInflater().invoke(getLayoutInflater());
        setContentView(getBinding().getRoot());
    }

    public final VB getBinding() {
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}
