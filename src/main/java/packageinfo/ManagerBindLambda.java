/*
 * Kotlin one-argument function object that fills the package info screen's manager section from a
 * Manager. It writes the first name, sets or hides the phone text, shows the call button only when
 * a phone exists, and wires that button to a shared click listener carrying the fragment and
 * manager. It needs the fragment's binding to be non-null for the whole call.
 */
package packageinfo;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.snackbar.internal.FormClickListener;

import net.obdavik.user.databinding.FragmentPackageInfoBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.Manager;
import net.obdavik.user.ui.service.packages.info.PackageInfoFragment;

import uiutil.ViewExtensionsKt;

public final class ManagerBindLambda extends Lambda implements Function1 {
    public final PackageInfoFragment fragment;

    public ManagerBindLambda(PackageInfoFragment packageInfoFragment) {
        super(1);
        this.fragment = packageInfoFragment;
    }

    @Override
    public final Object invoke(final Object obj) {
        final Manager manager = (Manager) obj;
        // A null argument fails here with an exception naming "manager", before any view is
        // touched.
        Intrinsics.checkNotNullParameter(manager, "manager");
        // The fragment's binding is re-read and null-checked before each view access, rather than
        // held in one local.
        ViewBinding nameBinding = this.fragment.binding;
        Intrinsics.checkNotNull(nameBinding);
        TextView tvManagerName = ((FragmentPackageInfoBinding) nameBinding).tvManagerName;
        Intrinsics.checkNotNullExpressionValue(tvManagerName, "tvManagerName");
        tvManagerName.setText(String.valueOf(manager.getFirstname()));
        ViewBinding phoneBinding = this.fragment.binding;
        Intrinsics.checkNotNull(phoneBinding);
        TextView tvPhone = ((FragmentPackageInfoBinding) phoneBinding).tvPhone;
        Intrinsics.checkNotNullExpressionValue(tvPhone, "tvPhone");
        String phone = manager.getPhone();
        // Null is mapped to an empty string so that setTextOrHide always receives a non-null
        // value.
        if (phone == null) {
            phone = "";
        }
        ViewExtensionsKt.setTextOrHide(tvPhone, phone);
        ViewBinding callBinding = this.fragment.binding;
        Intrinsics.checkNotNull(callBinding);
        View btnCall = ((FragmentPackageInfoBinding) callBinding).btnCall;
        Intrinsics.checkNotNullExpressionValue(btnCall, "btnCall");
        // The check is on null only, so an empty phone
        // string still shows the button.
        btnCall.setVisibility(manager.getPhone() != null ? View.VISIBLE : View.GONE);
        ViewBinding listenerBinding = this.fragment.binding;
        Intrinsics.checkNotNull(listenerBinding);
        // This is the same btnCall view whose visibility was just set, so the listener is attached
        // even when the button is hidden.
        View callButton = ((FragmentPackageInfoBinding) listenerBinding).btnCall;
        // 6 selects the call button's handler in the shared listener
        callButton.setOnClickListener(new FormClickListener(this.fragment, 6, manager));
        return Unit.INSTANCE;
    }
}
