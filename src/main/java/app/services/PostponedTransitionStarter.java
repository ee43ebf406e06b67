/*
 * Runnable that, when run, starts the postponed enter transition of the ServicesListFragment given
 * at construction.
 */
package app.services;

import android.view.ViewGroup;

import net.obdavik.user.ui.guest.services.ServicesListFragment;

public final class PostponedTransitionStarter implements Runnable {
  public final ServicesListFragment fragment;

  public PostponedTransitionStarter(ViewGroup group, ServicesListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.startPostponedEnterTransition();
  }
}
