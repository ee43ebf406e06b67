/*
 * Inflates the add-info sheet layout and binds its required child views into a
 * SheetAddInfoBinding, exposed as one shared three-argument function object. The generic invoke
 * unboxes its arguments and forwards them to the typed invoke. That method inflates without
 * attaching, adds the root to the parent if asked, then looks up eight child views in a fixed
 * order. The first lookup that returns null aborts with a NullPointerException naming that view's
 * resource ID, and the binding is built only when every lookup succeeds.
 */
package net.obdavik.user.ui.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;
import net.obdavik.user.databinding.SheetAddInfoBinding;

public final class AddInfoSheetBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance, created once by the static initializer.
     */
    public static final AddInfoSheetBindingInflater INSTANCE;

    public AddInfoSheetBindingInflater() {
        // Describes the referenced function to the base class: three parameters, the name
        // SheetAddInfoBinding.inflate and its JVM signature, with flags 0.
        super(3, SheetAddInfoBinding.class,
                "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/SheetAddInfoBinding;", 0);
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // A null third argument fails the boolean unboxing with NullPointerException, and an
        // argument of the wrong type throws ClassCastException.
        return invoke((LayoutInflater) o, (ViewGroup) o2, (boolean) o3);
    }

    public final SheetAddInfoBinding invoke(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and the lookups and the ConstraintLayout cast below rely on that.
        final View inflate = layoutInflater.inflate(R.layout.sheet_add_info, viewGroup, false);
        // Attaching is done by hand only when the flag is true, and in that case viewGroup must be
        // non-null.
        if (b) {
            viewGroup.addView(inflate);
        }
        // This variable holds the ID being looked up and is overwritten before each lookup, so on
        // failure it names the missing view; for example, if et_location is absent it still holds
        // R.id.et_location when the error is built.
        int btn_submit = R.id.btn_submit;
        final MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, btn_submit);
        if (materialButton != null) {
            btn_submit = R.id.et_f_name;
            final TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, btn_submit);
            if (textInputEditText != null) {
                btn_submit = R.id.et_location;
                final TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, btn_submit);
                if (textInputEditText2 != null) {
                    btn_submit = R.id.et_phone;
                    final TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, btn_submit);
                    if (textInputEditText3 != null) {
                        btn_submit = R.id.til_f_name;
                        final TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, btn_submit);
                        if (textInputLayout != null) {
                            btn_submit = R.id.til_location;
                            final TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, btn_submit);
                            if (textInputLayout2 != null) {
                                btn_submit = R.id.til_phone;
                                final TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, btn_submit);
                                if (textInputLayout3 != null) {
                                    btn_submit = R.id.tv_title;
                                    final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, btn_submit);
                                    if (textView != null) {
                                        // The root cast assumes the layout's top element is a
                                        // ConstraintLayout.
                                        return new SheetAddInfoBinding((ConstraintLayout) inflate, materialButton, textInputEditText, textInputEditText2, textInputEditText3, textInputLayout, textInputLayout2, textInputLayout3, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // full resource name for the message.
        final String resourceName = inflate.getResources().getResourceName(btn_submit);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        INSTANCE = new AddInfoSheetBindingInflater();
    }
}
