/*
 * Click listener for rows of the profile screen: on each click it picks a navigation action id
 * from the action code and navigates from the fragment.
 */
package app.profile

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import net.obdavik.user.R
import net.obdavik.user.ui.profile.ProfileFragment
import uiutil.NavigationHelper

/** 0 opens the edit-profile screen, any other value the language sheet. */
class ProfileMenuClickListener(private val fragment: ProfileFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val actionId = if (action == 0) R.id.action_profileFragment_to_editProfileFragment else R.id.action_profileFragment_to_languageSheet
        // ActionOnlyNavDirections carries just the action id, with no arguments.
        NavigationHelper.navigateTo(ActionOnlyNavDirections(actionId), fragment)
    }
}
