/*
 * Fills the edit-profile form from a loaded UserInfo. First name, last name, phone and address are
 * written into their matching text fields on the fragment's current binding.
 */
package app.profile;

import net.obdavik.user.databinding.FragmentEditProfileBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.UserInfo;
import net.obdavik.user.ui.profile.edit.EditProfileFragment;

import kotlin.Unit;

public final class UserInfoBinder extends Lambda implements Function1 {
    public final EditProfileFragment fragment;

    @Override
    public final Object invoke(Object value) {
        UserInfo info = (UserInfo) value;
        Intrinsics.checkNotNullParameter(info, "response");
        // The binding is read from the fragment again for each field and null-checked each time.
        // This must therefore run while the fragment's view binding exists, or it throws.
        FragmentEditProfileBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.etFName.setText(info.getFirstname());
        FragmentEditProfileBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.etLName.setText(info.getLastname());
        FragmentEditProfileBinding binding3 = fragment.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.etPhone.setText(info.getPhone());
        FragmentEditProfileBinding binding4 = fragment.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.etAddress.setText(info.getAddress());
        return Unit.INSTANCE;
    }

    public UserInfoBinder(EditProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
