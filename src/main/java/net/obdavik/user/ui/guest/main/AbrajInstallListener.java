/*
 * Copies split-install progress into MainFragment's downloadProgress and downloadPaused, and
 * ignores updates from other sessions. The session id lives in a shared Ref.IntRef and is read on
 * every update, so an id that AbrajSessionHolder stores after the listener is registered applies
 * to the updates that follow.
 */
package net.obdavik.user.ui.guest.main;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import kotlin.jvm.internal.Ref;

/**
 * Follows the install session of the "abraj" module and keeps the fragment's progress and paused
 * flag up to date.
 */
public final class AbrajInstallListener implements SplitInstallStateUpdatedListener {
    public final Ref.IntRef sessionId;
    public final MainFragment fragment;

    public AbrajInstallListener(Ref.IntRef sessionId, MainFragment fragment) {
        this.sessionId = sessionId;
        this.fragment = fragment;
    }

    @Override
    public final void onStateUpdate(SplitInstallSessionState state) {
        // Until an id has been stored, the ref keeps its initial value and updates that do not
        // match it are dropped.
        if (state.sessionId() != sessionId.element) {
            return;
        }
        switch (state.status()) {
            case SplitInstallSessionStatus.DOWNLOADING:
                long total = state.totalBytesToDownload();
                // The percentage is computed in long arithmetic before dividing, so 30 of 120
                // bytes gives 3000 / 120 = 25. A total of zero or less gives 0 and avoids dividing
                // by zero.
                fragment.downloadProgress = total > 0 ? state.bytesDownloaded() * 100 / total : 0;
                break;
            case SplitInstallSessionStatus.INSTALLED:
                fragment.downloadProgress = 100;
                break;
            case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION:
                fragment.downloadPaused = true;
                break;
            default:
                break;
        }
    }
}
