/*
 * Builds the login sheet's view binding from the sheet_login layout, as a three-argument function
 * object reached through INSTANCE. invoke inflates the root and attaches it if asked, then looks
 * up btn_login, tv_msg and tv_title in turn. All three must exist, yet only the button is kept in
 * the SheetLoginBinding.
 */
package net.obdavik.user.ui.guest.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ee.Function3;

import fe.FunctionReferenceImpl;

import net.obdavik.user.R;

import net.obdavik.user.databinding.SheetLoginBinding;

public final class LoginBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final LoginBindingInflater INSTANCE = new LoginBindingInflater();

    public LoginBindingInflater() {
        super(3, SheetLoginBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lnet/obdavik/user/databinding/SheetLoginBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;
        View view = inflater.inflate(R.layout.sheet_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Tracks which required view was not found, for the error message
        int missingId = R.id.btn_login;
        MaterialButton btnLogin = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_login);
        // Each successful lookup moves missingId on to the next view, so if btn_login is found but
        // tv_msg is not, the exception names tv_msg.
        if (btnLogin != null) {
            missingId = R.id.tv_msg;
            if (ViewBindings.findChildViewById(view, R.id.tv_msg) != null) {
                missingId = R.id.tv_title;
                if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                    return new SheetLoginBinding((ConstraintLayout) view, btnLogin);
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the stored ID into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
