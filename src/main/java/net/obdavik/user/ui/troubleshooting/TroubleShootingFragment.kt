/*
 * Shows the troubleshooting screen. It slides in as a shared-element move and puts the active
 * network's first DNS server and the ONT_IP argument into a view model. After a delay it starts
 * the troubleshooting job and draws each status update while the view exists. Back navigation
 * returns to the services screen.
 */
package net.obdavik.user.ui.troubleshooting

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import ui.common.BaseBindingFragment
import net.obdavik.user.R
import net.obdavik.user.databinding.FragmentTroubleShootingBinding
import app.troubleshooting.LaunchTroubleshootingJob
import app.troubleshooting.TroubleShootStatusRenderer
import app.troubleshooting.TroubleShootingViewModel
import uiutil.UiHelpersKt

class TroubleShootingFragment : BaseBindingFragment<FragmentTroubleShootingBinding>() {
    companion object{
        /**
         * Index into the DNS server list; 0 picks the first server.
         */
        const val DEFAULT_INDEX = 0
    }
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTroubleShootingBinding =
        FragmentTroubleShootingBinding::inflate

    private val owner by lazy(LazyThreadSafetyMode.NONE) {
        this
    }
    /**
     * Owner is this fragment, so the view model lives in the fragment's own store and is built
     * with its default extras and factory; it lasts as long as the fragment, not the activity.
     */
    val viewModel: TroubleShootingViewModel by createViewModelLazy(
        TroubleShootingViewModel::class, { owner.viewModelStore }, {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }, {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onViewCreated(view: View) {
        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netActive = connectivityManager.activeNetwork
        val linkProperties = connectivityManager.getLinkProperties(netActive)
        // Falls back to an empty string when there is no active network, no link properties or no
        // DNS server.
        viewModel.ontIp = linkProperties?.dnsServers?.getOrNull(DEFAULT_INDEX)?.hostAddress ?: ""
        // The ONT address comes with the start screen's arguments on fibre connections only.
        viewModel.networkType = arguments?.getString("ONT_IP") ?: ""
        // Both view model values are assigned before the job is scheduled, and the job starts 1500
        // ms later.
        UiHelpersKt.runDelayed(1500L, LaunchTroubleshootingJob(this)::invoke)
        // Bound to the view lifecycle, so rendering stops when the view is destroyed even if the
        // fragment itself remains.
        viewModel.troubleShootStatus.observe(viewLifecycleOwner, TroubleShootStatusRenderer(this)::invoke)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Pops back to servicesFragment without removing it, so that screen is shown next.
        findNavController().popBackStack(R.id.servicesFragment, false)
    }
}
