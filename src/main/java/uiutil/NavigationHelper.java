/*
 * Navigates from a fragment by action id, using one shared set of slide animations. The action is
 * looked up on the current destination, then on the graph. Nothing happens when neither has it, or
 * when its target is already shown.
 */
package uiutil;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;

public final class NavigationHelper {
  public static final NavOptions navOptions;

  static {
    // Forward moves slide in from the right and out to the left, and pop moves run the reverse.
    navOptions = new NavOptions.Builder()
         .setEnterAnim(R.anim.slide_in_right)
         .setExitAnim(R.anim.slide_out_left)
         .setPopEnterAnim(R.anim.slide_in_left)
         .setPopExitAnim(R.anim.slide_out_right).build();
  }

  public static final void navigateTo(NavDirections directions, Fragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    int actionId = directions.getActionId();
    NavController navController = NavHostFragment.findNavController(fragment);
    NavDestination currentDestination = navController.getCurrentDestination();
    NavAction action = null;
    if (currentDestination != null) {
      action = currentDestination.getAction(actionId);
    }

    if (action == null) {
      action = navController.getGraph().getAction(actionId);
    }

    if (action != null) {
      boolean isCurrent = false;
      if (currentDestination != null) {
        // If the current destination is already the action's target, a repeated call does not
        // stack the same screen again.
        if (currentDestination.getId() == action.getDestinationId()) {
          isCurrent = true;
        }
      }

      if (!isCurrent) {
        navController.navigate(directions.getActionId(), directions.getArguments(), navOptions, null);
      }
    }

  }
}
