/*
 * Menu provider for the profile screen. It inflates the profile menu and, for the logout item,
 * opens a confirmation dialog whose positive button hands off to DialogClickListener with code 1
 * and this fragment.
 */
package app.profile

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.installation.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.obdavik.user.R
import net.obdavik.user.ui.profile.ProfileFragment

/** The profile tab's menu: logout, after a confirmation. */
class ProfileMenuProvider(private val fragment: ProfileFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.profile_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false leaves other items to other providers or the host.
        if (menuItem.itemId != R.id.action_logout) return false
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.logout)
            .setMessage(R.string.logout_message)
            .setPositiveButton(R.string.logout, DialogClickListener(1, fragment))
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
        // The item counts as handled even though logout happens only if the user confirms.
        return true
    }
}
