/*
 * Puts form validation state onto the edit-profile screen. Each of the four text input layouts
 * (first name, last name, address and phone) gets its matching error field from
 * AddCustomerFormState through setErrorRes.
 */
package app.profile;

import com.google.android.material.textfield.TextInputLayout;

import net.obdavik.user.databinding.FragmentEditProfileBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import forms.state.AddCustomerFormState;

import kotlin.Unit;

import uiutil.ViewExtensionsKt;

public final class InputLayoutsBinder extends Lambda implements Function1 {
    public final FragmentEditProfileBinding binding;

    @Override
    public final Object invoke(Object value) {
        // The cast requires that only AddCustomerFormState values reach this callback.
        AddCustomerFormState state = (AddCustomerFormState) value;
        TextInputLayout tilFName = binding.tilFName;
        Intrinsics.checkNotNullExpressionValue(tilFName, "tilFName");
        // Every field is written again on each new state, so each layout shows the error from the
        // latest state and not one left over from an earlier state.
        ViewExtensionsKt.setErrorRes(tilFName, state.firstNameError);
        TextInputLayout tilLName = binding.tilLName;
        Intrinsics.checkNotNullExpressionValue(tilLName, "tilLName");
        ViewExtensionsKt.setErrorRes(tilLName, state.lastNameError);
        TextInputLayout tilAddress = binding.tilAddress;
        Intrinsics.checkNotNullExpressionValue(tilAddress, "tilAddress");
        ViewExtensionsKt.setErrorRes(tilAddress, state.addressError);
        TextInputLayout tilPhone = binding.tilPhone;
        Intrinsics.checkNotNullExpressionValue(tilPhone, "tilPhone");
        ViewExtensionsKt.setErrorRes(tilPhone, state.phoneError);
        return Unit.INSTANCE;
    }

    public InputLayoutsBinder(FragmentEditProfileBinding binding) {
        super(1);
        this.binding = binding;
    }
}
