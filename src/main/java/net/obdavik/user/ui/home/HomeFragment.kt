package net.obdavik.user.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.home.listeners.HomeActionClickListener
import app.home.listeners.HomeEventHandler
import app.home.listeners.HomeViewModel
import app.home.listeners.RefreshHomeAction
import app.home.listeners.UpdateResultHandler
import app.installation.ForwardingObserver
import app.prefs.AuthPreferences
import com.google.android.material.snackbar.Snackbar
import com.onesignal.OneSignal
import net.obdavik.user.databinding.FragmentHomeBinding
import ui.common.BaseBindingFragment

/**
 * Home tab: the subscription dashboard, lend me and the refill button.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {

    val viewModel: HomeViewModel by viewModels()

    /** Asks for the notifications permission; the user's tags are sent whatever the answer. */
    @JvmField
    val resultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { sendUserTags() }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding =
        FragmentHomeBinding::inflate

    override fun onViewCreated(view: View) {
        viewModel.homeEvents.observe(viewLifecycleOwner, ForwardingObserver(2, HomeEventHandler(this)))
        viewModel.lendMeEvents.observe(viewLifecycleOwner) { event ->
            event.getSuccessIfPresent {
                Snackbar.make(binding.root, it.message.orEmpty(), Snackbar.LENGTH_LONG).show()
                // After a successful lend me the dashboard loads again, with true unlike the first
                // load, and eligibility is checked again so the button follows the new state.
                viewModel.loadHome(true)
                viewModel.checkLendMe()
            }
            // A failure only shows its message; nothing is reloaded and the button keeps its
            // state.
            event.getFailureIfPresent { Snackbar.make(binding.root, it.msg, Snackbar.LENGTH_LONG).show() }
        }
        // Lend me is offered only while the subscription is eligible for it.
        viewModel.validityEvents.observe(viewLifecycleOwner) { event ->
            event.getSuccessIfPresent { binding.btnLendMe.isEnabled = it.eligible == true }
        }
        val refreshHomeAction = RefreshHomeAction(this)
        // Retry from the network state view runs the same RefreshHomeAction for every retry.
        binding.networkStateView.setRetryAction { refreshHomeAction.invoke() }
        binding.btnLendMe.setOnClickListener(HomeActionClickListener(this, 0))
        // The refill sheet answers with "update" once a voucher is activated.
        val updateResultHandler = UpdateResultHandler(this)
        // The key must match the one RefillMessageCallback sets, or no refresh arrives after a
        // refill.
        setFragmentResultListener("UPDATE_RESULT") { key, bundle -> updateResultHandler.invoke(key, bundle) }
        // Both calls run on every view creation, so returning to this tab loads the dashboard and
        // eligibility again.
        viewModel.loadHome(false)
        viewModel.checkLendMe()
    }

    /** Tags this device with the user's connection type for notifications. */
    fun sendUserTags() {
        // The value is read from preferences at each call, so a changed connection type is sent on
        // the next call.
        OneSignal.sendTag("type", AuthPreferences().connectionType())
    }
}
