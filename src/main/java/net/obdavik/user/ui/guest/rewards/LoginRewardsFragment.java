/*
 * Shows a SheetLoginBinding view as a bottom sheet. Its only behaviour is handing login-button
 * clicks to a LoginClickListener built with this fragment.
 */
package net.obdavik.user.ui.guest.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import ui.common.BaseBottomSheetFragment;

import net.obdavik.user.databinding.SheetLoginBinding;

public final class LoginRewardsFragment extends BaseBottomSheetFragment<SheetLoginBinding> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetLoginBinding> getBindingInflater() {
        // Returns SheetLoginBinding.inflate as the (inflater, parent, attach) function that
        // produces this sheet's binding.
        return SheetLoginBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view) {
        binding.btnLogin.setOnClickListener(new LoginClickListener(this));
    }
}
