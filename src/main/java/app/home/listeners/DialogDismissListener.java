package app.home.listeners;

import android.content.DialogInterface;

import net.obdavik.user.ui.home.HomeFragment;

/**
 * Dismiss callback that just dismisses the dialog again.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultFlags = HomeFragment.DEFAULT_FLAGS;
        dialogInterface.dismiss();
    }
}
