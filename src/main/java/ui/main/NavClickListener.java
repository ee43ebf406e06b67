package ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import net.obdavik.user.R;
import net.obdavik.user.ui.main.MainActivity;
import net.obdavik.user.ui.profile.ProfileFragment;

import uiutil.NavigationHelper;

/**
 * Click listener whose type picks the navigation: 0 opens the troubleshooting start screen through
 * the MainActivity held in target, and any other value opens the about-us screen from the
 * ProfileFragment held in target.
 */
public final class NavClickListener implements View.OnClickListener {
        public final int type;
        public final Object target;

        public NavClickListener(int type, Object target) {
            this.type = type;
            this.target = target;
        }

        @Override
        public final void onClick(View view) {
            switch(this.type) {
                case 0:
                    // target must be a MainActivity for type 0, or this cast throws
                    // ClassCastException.
                    MainActivity activity = (MainActivity) target;
                    NavController navController = activity.navController;
                    // A navController that was never set throws
                    // UninitializedPropertyAccessException instead of a NullPointerException.
                    if (navController == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.navigate(R.id.action_global_troubleShootingStartFragment, new Bundle(), null, null);
                    break;
                default:
                    // Every non-zero type needs a ProfileFragment here.
                    ProfileFragment profileFragment = (ProfileFragment) target;
                    NavigationHelper.navigateTo(new androidx.navigation.ActionOnlyNavDirections(R.id.action_profileFragment_to_aboutUsFragment), profileFragment);
                    break;
            }
        }
}
