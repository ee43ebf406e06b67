package app.troubleshooting;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import net.obdavik.user.R;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStepsFragment;

/**
 * "Done" on the last troubleshooting step: back to the services screen, which stays on the back
 * stack.
 */
public final class DoneClickListener implements View.OnClickListener {
    public final TroubleShootingStepsFragment fragment;

    public DoneClickListener(TroubleShootingStepsFragment troubleShootingStepsFragment) {
        this.fragment = troubleShootingStepsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Pops every destination above servicesFragment and keeps servicesFragment itself. If it
        // is not on the back stack, nothing is popped.
        NavHostFragment.findNavController(this.fragment).popBackStack(R.id.servicesFragment, false);
    }
}
