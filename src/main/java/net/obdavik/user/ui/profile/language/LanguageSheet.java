/*
 * Bottom sheet for choosing Arabic or English that shows which one is current. onViewCreated reads
 * the stored language from AuthPreferences and falls back to the system's first locale. It then
 * sets click listeners on both buttons and styles the matching button as selected and the other as
 * unselected. The styling methods set stroke colour, icon and text colour, and they need an
 * attached activity because requireActivity throws otherwise.
 */
package net.obdavik.user.ui.profile.language;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import ui.common.BaseBottomSheetFragment;

import androidx.core.content.ContextCompat;

import net.obdavik.user.databinding.SheetLanguageBinding;

import kotlin.jvm.functions.Function3;

import app.store.ActionClickListener;
import app.store.ItemActionClickListener;

import net.obdavik.user.R;

import app.prefs.AuthPreferences;

import kotlin.text.StringsKt;

public final class LanguageSheet
        extends BaseBottomSheetFragment<SheetLanguageBinding> {

    /**
     * Index of the first, most preferred locale in the system locale list.
     */
    public static final int LANGUAGE_DEFAULT_INDEX = 0;

    /**
     * Created with the sheet and read in onViewCreated under its langKeyName key.
     */
    public final AuthPreferences languagePrefs = new AuthPreferences();

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetLanguageBinding> getBindingInflater() {
        return SheetLanguageBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view) {
        AuthPreferences prefs = this.languagePrefs;
        // A null or empty stored setting counts as no choice.
        String lang = prefs.getString(prefs.langKeyName);

        // Without a stored choice, the system language decides.
        if (lang == null || lang.isEmpty()) {
            // Resources.getSystem() gives the device configuration rather than the app's, and
            // index 0 is the top preferred locale.
            lang = Resources.getSystem()
                    .getConfiguration()
                    .getLocales()
                    .get(LANGUAGE_DEFAULT_INDEX)
                    .getLanguage();
        }

        SheetLanguageBinding binding =
                (SheetLanguageBinding) this.binding;

        // Both buttons get code 5 and the binding; they differ only in the listener class.
        binding.btnAr.setOnClickListener(
                new ItemActionClickListener(this, 5, binding));

        binding.btnEn.setOnClickListener(
                new ActionClickListener(this, 5, binding));

        MaterialButton selectedButton;
        MaterialButton unselectedButton;

        // Case-sensitive prefix test: "ar" or "ar-EG" selects Arabic, while "AR", "en" or anything
        // else selects English.
        if (StringsKt.startsWith(lang, "ar", false)) {

            selectedButton = binding.btnAr;

            styleSelected(selectedButton);
            unselectedButton = binding.btnEn;
        } else {
            selectedButton = binding.btnEn;

            styleSelected(selectedButton);
            unselectedButton = binding.btnAr;
        }

        // On every view creation exactly one button is styled as selected and the other as
        // unselected.
        styleUnselected(unselectedButton);
    }

    /** Highlights {@code button} as the currently-selected language option. */
    public final void styleSelected(MaterialButton button) {
        button.setStrokeColorResource(R.color.obdavik_orange);
        button.setIconResource(R.drawable.baseline_check_circle_24);
        // The activity supplies the context the text colour is resolved against.
        FragmentActivity activity = requireActivity();
        button.setTextColor(ContextCompat.getColor(activity, R.color.obdavik_orange));
    }

    /** Shows {@code button} as a language option that is not selected. */
    public final void styleUnselected(MaterialButton button) {
        button.setStrokeColorResource(R.color.gray_200);
        // Clearing the icon removes the check mark styleSelected() sets.
        button.setIcon(null);
        FragmentActivity activity = requireActivity();
        button.setTextColor(ContextCompat.getColor(activity, R.color.gray_200));
    }
}
