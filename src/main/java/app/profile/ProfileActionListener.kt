package app.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.navigation.ActionOnlyNavDirections
import net.obdavik.user.R
import net.obdavik.user.ui.profile.ProfileFragment
import uiutil.NavigationHelper

/**
 * Click listener for profile action buttons
 *
 * @property fragment Fragment on which the actions are performed.
 * @property action 0 copies the referral code to the clipboard, any other value opens the FAQ.
 */
class ProfileActionListener(private val fragment: ProfileFragment, private val action: Int ):
    View.OnClickListener {
    /**
     * Runs inside the fragment's scope so requireContext() and viewModel resolve against it;
     * requireContext() throws if the fragment is detached.
     */
    override fun onClick(view: View?) {
        with(fragment) {
            when (action) {
                0 -> {
                    val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies whatever referralCode currently holds, which stays empty until a
                    // referral code request succeeds.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", viewModel.referralCode))
                    Toast.makeText(requireContext(), R.string.copied, Toast.LENGTH_SHORT).show()
                }
                else -> NavigationHelper.navigateTo(ActionOnlyNavDirections(R.id.action_profileFragment_to_faqFragment), this)
            }

        }
    }
}
