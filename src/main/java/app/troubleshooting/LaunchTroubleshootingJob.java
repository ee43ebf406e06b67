package app.troubleshooting;

import coroutines.CoroutineLaunchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.obdavik.user.ui.troubleshooting.TroubleShootingFragment;
import viewmodels.ViewModelScopes;

/**
 * Kotlin-style lambda that starts the troubleshooting run on the view model's coroutine scope, so
 * the job is tied to the view model and not to the fragment's view.
 */
public final class LaunchTroubleshootingJob extends Lambda implements Function0 {
    public final TroubleShootingFragment fragment;

    public LaunchTroubleshootingJob(TroubleShootingFragment troubleShootingFragment) {
        super(0);
        this.fragment = troubleShootingFragment;
    }

    @Override
    public final Object invoke() {
        TroubleShootingFragment troubleShootingFragment = this.fragment;
        int initialIndex = TroubleShootingFragment.INITIAL_INDEX;
        TroubleShootingViewModel viewModel = troubleShootingFragment.getViewModel();
        viewModel.getClass();
        // The trailing 3 is a default-argument mask, so the null context and 0 start mode are
        // placeholders filled with defaults.
        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(viewModel), null, 0, new StartTroubleShootingLambda(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
