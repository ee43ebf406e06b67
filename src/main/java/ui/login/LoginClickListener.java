/*
 * One click listener class reused for several login-screen buttons; it chooses its behaviour from
 * the action code given at construction.
 */
package ui.login;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.InstallationRequestFragment;
import net.obdavik.user.ui.guest.GuestActivity;
import net.obdavik.user.ui.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LoginActivity loginActivity = this.activity;
        // Code 0 calls loadAccounts and 1 opens GuestActivity. Any other code, negatives included,
        // starts an Intent aimed at InstallationRequestFragment.
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.loadAccounts();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.startActivity(new Intent(loginActivity, GuestActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.startActivity(new Intent(loginActivity, InstallationRequestFragment.class));
                return;
        }
    }
}
