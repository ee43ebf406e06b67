/*
 * Opens LoginActivity from the fragment's activity and then finishes that activity. CLEAR_TOP
 * together with SINGLE_TOP reuses a LoginActivity already lower in the task and removes the
 * activities above it, instead of stacking a new copy.
 */
package net.obdavik.user.ui.guest.rewards;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.obdavik.user.ui.login.LoginActivity;

/**
 * The sheet's login button: back to the login screen, closing the guest area.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginRewardsFragment fragment;

    public LoginClickListener(LoginRewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.requireActivity();
        activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
    }
}
