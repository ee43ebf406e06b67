/*
 * Dismiss callback that calls dismiss again on the same dialog and does nothing else.
 */
package app.home.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
