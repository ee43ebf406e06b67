/*
 * Click handler for two home-screen actions, chosen by the kind code. Kind 0 builds and shows a
 * centered lend-me confirmation dialog, and any other value navigates from home to the refill
 * sheet. In that dialog the positive button is a DialogButtonClickListener of kind 0, which
 * triggers the lend request, and the negative button is a DialogCancelClickListener.
 */
package app.home.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.obdavik.user.R;
import net.obdavik.user.ui.home.HomeFragment;

import uiutil.NavigationHelper;

public final class HomeActionClickListener implements View.OnClickListener {

    public final int kind;

    public final HomeFragment homeFragment;

    /**
     * The fragment comes first and the kind second, which is the reverse of
     * DialogButtonClickListener's constructor.
     */
    public HomeActionClickListener(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeActionClickListener.showLendMeDialog(this.homeFragment, view);
                break;
            default:
                HomeActionClickListener.openRefillSheet(this.homeFragment, view);
                break;
        }
    }

    private static void showLendMeDialog(HomeFragment homeFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A theme override of 0 means the builder uses the context's default alert dialog theme.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(homeFragment.requireContext(), 0);
        String title = homeFragment.getString(R.string.lend_me_internet);
        builder.setTitle(title);
        String message = homeFragment.getString(R.string.lend_me_alert_message);
        builder.setMessage(message);
        builder.setOnDismissListener(new DialogDismissListener());
        builder.setPositiveButton(homeFragment.getString(R.string.lend_me), new DialogButtonClickListener(0, homeFragment));
        builder.setNegativeButton(homeFragment.getString(R.string.cancel), new DialogCancelClickListener());
        // The dialog is created before show so that its window can be adjusted first.
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // getWindow may return null, so gravity is set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
    }

    private static void openRefillSheet(HomeFragment homeFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Navigation uses a fixed action id with no arguments, so the refill sheet opens with
        // nothing passed to it.
        NavigationHelper.navigateTo(new androidx.navigation.ActionOnlyNavDirections(R.id.action_homeFragment_to_refillSheet), homeFragment);
    }
}
