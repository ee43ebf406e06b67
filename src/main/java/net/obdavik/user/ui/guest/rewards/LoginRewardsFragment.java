package net.obdavik.user.ui.guest.rewards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import lf.BaseBottomSheetFragment;

import xf.SheetLoginBinding;

import y8.LoginClickListener;

/**
 * Bottom sheet shown to guests who pick Rewards. Its only action is the login button.
 */
public final class LoginRewardsFragment extends BaseBottomSheetFragment<SheetLoginBinding> {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetLoginBinding> getInflater() {
        return LoginBindingInflater.INSTANCE;
    }

    @Override
    public final void onViewReady(View view) {
        binding.btnLogin.setOnClickListener(new LoginClickListener(3, this));
    }
}
