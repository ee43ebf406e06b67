package app.home.listeners;

import android.content.DialogInterface;

import net.obdavik.user.ui.home.HomeFragment;

/**
 * Negative button listener that only dismisses the dialog.
 */
public final class DialogCancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultFlags = HomeFragment.DEFAULT_FLAGS;
        dialogInterface.dismiss();
    }
}
