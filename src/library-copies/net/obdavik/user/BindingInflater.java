/*
 * Inflates the installation request layout and builds its binding, stopping as soon as an expected
 * child view is absent. Views are looked up one after another in a fixed order, and each
 * successful lookup leads to the next. The binding is built only when all eleven views are found.
 * A missing view ends the chain, and the exception names the resource of the first view that was
 * not found. The constructor describes this object as a one-argument reference to the binding
 * class's inflate method.
 */
package net.obdavik.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.databinding.FragmentInstallationRequestBinding;

import ee.Function1;

import fe.FunctionReferenceImpl;
import fe.Intrinsics;

public final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, FragmentInstallationRequestBinding> {
    @Override
    public final FragmentInstallationRequestBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // A null parent with attachToRoot false gives a detached view tree whose root is the
        // inflated layout itself, which is later cast to LinearLayout.
        View view = inflater.inflate(R.layout.fragment_installation_request, null, false);
        // Id of the view currently looked up, reported when it is missing
        int missingId = R.id.btn_submit;
        // For example, if btn_submit and et_location are found but et_phone is not, the chain
        // stops with missingId equal to R.id.et_phone.
        MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_submit);
        if (btnSubmit != null) {
            missingId = R.id.et_location;
            TextInputEditText etLocation = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_location);
            if (etLocation != null) {
                missingId = R.id.et_phone;
                TextInputEditText etPhone = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_phone);
                if (etPhone != null) {
                    missingId = R.id.et_referral;
                    TextInputEditText etReferral = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_referral);
                    if (etReferral != null) {
                        missingId = R.id.et_username;
                        TextInputEditText etUsername = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.et_username);
                        if (etUsername != null) {
                            missingId = R.id.switch_router;
                            MaterialSwitch switchRouter = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.switch_router);
                            if (switchRouter != null) {
                                missingId = R.id.til_location;
                                TextInputLayout tilLocation = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_location);
                                if (tilLocation != null) {
                                    missingId = R.id.til_phone;
                                    TextInputLayout tilPhone = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_phone);
                                    if (tilPhone != null) {
                                        missingId = R.id.til_referral;
                                        // til_referral is only checked for presence; the binding
                                        // built below does not receive it.
                                        if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_referral) != null) {
                                            missingId = R.id.til_username;
                                            TextInputLayout tilUsername = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_username);
                                            if (tilUsername != null) {
                                                missingId = R.id.toolbar;
                                                // The toolbar must also exist, but it is not passed
                                                // to the binding.
                                                if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                    // Arguments follow the binding constructor's order:
                                                    // the root, the button, the four text fields, the
                                                    // switch, then three of the four input layouts.
                                                    return new FragmentInstallationRequestBinding((LinearLayout) view, btnSubmit,
                                                            etLocation, etPhone, etReferral, etUsername, switchRouter,
                                                            tilLocation, tilPhone, tilUsername);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry form, so the message ends in the
        // package name followed by something like ":id/et_phone".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingInflater() {
        // Arity 1, the owner class, the method name and its JVM signature identify the referenced
        // inflate method.
        super(1, FragmentInstallationRequestBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lnet/obdavik/user/databinding/FragmentInstallationRequestBinding;", 0);
    }

    /**
     * The object holds no state, so one shared instance is enough.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();
}
