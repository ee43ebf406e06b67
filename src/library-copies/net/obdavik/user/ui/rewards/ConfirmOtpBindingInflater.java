/*
 * Inflates the OTP sheet layout and binds it into a SheetAddInfoOtpBinding through one shared
 * three-argument function object, in the same way as the add-info inflater. Four child views are
 * looked up in order (button, OTP field, its input layout, title). The first missing view aborts
 * with a NullPointerException naming its resource ID.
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
import net.obdavik.user.databinding.SheetAddInfoOtpBinding;

public final class ConfirmOtpBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ConfirmOtpBindingInflater INSTANCE;

    public ConfirmOtpBindingInflater() {
        super(3, SheetAddInfoOtpBinding.class,
                "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/SheetAddInfoOtpBinding;", 0);
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        return invoke((LayoutInflater) o, (ViewGroup) o2, (boolean) o3);
    }

    public final SheetAddInfoOtpBinding invoke(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Not attaching here keeps the returned view as the layout's root, which the lookups and
        // the ConstraintLayout cast use; attaching happens separately when the flag is true.
        final View inflate = layoutInflater.inflate(R.layout.sheet_add_info_otp, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // Holds the ID of the view being looked up, so the error below names the first missing
        // one; for example, R.id.til_otp if the button and OTP field exist but their input layout
        // does not.
        int btn_submit = R.id.btn_submit;
        final MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, btn_submit);
        if (materialButton != null) {
            btn_submit = R.id.et_otp;
            final TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, btn_submit);
            if (textInputEditText != null) {
                btn_submit = R.id.til_otp;
                final TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, btn_submit);
                if (textInputLayout != null) {
                    btn_submit = R.id.tv_title;
                    // The title view must exist for the binding to be built, yet it is not passed
                    // to the constructor.
                    if ((TextView) ViewBindings.findChildViewById(inflate, btn_submit) != null) {
                        return new SheetAddInfoOtpBinding((ConstraintLayout) inflate, materialButton, textInputEditText, textInputLayout);
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message uses the full resource name of the
        // stored ID.
        final String resourceName = inflate.getResources().getResourceName(btn_submit);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        INSTANCE = new ConfirmOtpBindingInflater();
    }
}
