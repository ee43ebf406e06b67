/*
 * Zero-argument callback that starts a troubleshooting run for a fragment. On each invoke it
 * fetches the fragment's view model and launches a new StartTroubleShootingCoroutine on it, so
 * every call starts a fresh coroutine.
 */
package app.troubleshooting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.obdavik.user.ui.troubleshooting.TroubleShootingFragment;

public final class LaunchTroubleshootingJob extends Lambda implements Function0 {
    public final TroubleShootingFragment fragment;

    public LaunchTroubleshootingJob(TroubleShootingFragment troubleShootingFragment) {
        super(0);
        this.fragment = troubleShootingFragment;
    }

    @Override
    public final Object invoke() {
        TroubleShootingFragment troubleShootingFragment = this.fragment;
        TroubleShootingViewModel viewModel = troubleShootingFragment.getViewModel();
        new StartTroubleShootingCoroutine(viewModel).launch();
        return Unit.INSTANCE;
    }
}
