/*
 * Inflates the language bottom-sheet layout and builds SheetLanguageBinding from it, as a
 * three-argument function of inflater, container and attach flag. invoke inflates without
 * attaching and adds the root to the container when asked. It then checks the required children
 * btn_ar, btn_en and tv_title in that order, and names the first missing one in a
 * NullPointerException.
 */
package net.obdavik.user.ui.profile.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.databinding.SheetLanguageBinding;

import functions.Function3;

import internal.FunctionReferenceImpl;

import net.obdavik.user.R;

/**
 * Function reference to {@link SheetLanguageBinding}'s {@code inflate}.
 */
public final class LanguageBindingInflater
        extends FunctionReferenceImpl
        implements Function3 {

    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final LanguageBindingInflater INSTANCE = new LanguageBindingInflater();

    public LanguageBindingInflater() {
        super(3, SheetLanguageBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/SheetLanguageBinding;",
                0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object containerArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup container = (ViewGroup) containerArg;
        boolean attachToParent = (Boolean) attachArg;

        // With attachToRoot false, inflate returns the inflated root itself; the container only
        // supplies layout parameters.
        View rootView = inflater.inflate(R.layout.sheet_language, container, false);

        // A true flag with a null container makes addView throw.
        if (attachToParent) {
            container.addView(rootView);
        }

        // Holds the last id looked up, so the failure message names the first missing view.
        int id;

        {
            id = R.id.btn_ar;
            MaterialButton btnAr = ((MaterialButton)
                    ViewBindings.findChildViewById(
                            rootView,
                            id));

            if (btnAr != null) {
                id = R.id.btn_en;
                MaterialButton btnEn = ((MaterialButton)
                        ViewBindings.findChildViewById(
                                rootView,
                                id));

                if (btnEn != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView)
                            ViewBindings.findChildViewById(
                                    rootView,
                                    id);

                    if (tvTitle != null) {
                        // The root is cast to LinearLayout, so a different root type throws
                        // ClassCastException.
                        return new SheetLanguageBinding((LinearLayout) rootView, btnAr, btnEn);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException(("Missing required view with ID: ".concat(missingId)));
    }
}
