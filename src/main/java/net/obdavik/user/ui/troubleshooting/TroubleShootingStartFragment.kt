/*
 * Starts troubleshooting. The start button is handled by ClickHandler code 6, the network type
 * event goes to StartButtonObserver and the ONT IP event goes to OntIpEventObserver, each observed
 * for the lifetime of the view. navigateToTroubleShooting then moves to the troubleshooting screen
 * with whatever bundle it is given.
 */
package net.obdavik.user.ui.troubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.installation.ClickHandler
import app.installation.ForwardingObserver
import app.installation.FragmentObserver
import app.troubleshooting.OntIpEventObserver
import app.troubleshooting.StartButtonObserver
import app.troubleshooting.TroubleShootingViewModel
import net.obdavik.user.R
import net.obdavik.user.databinding.FragmentTroubleShootingStartBinding
import ui.common.BaseBindingFragment

/** Start of troubleshooting: finds the connection type, then opens the troubleshooting screen. */
class TroubleShootingStartFragment : BaseBindingFragment<FragmentTroubleShootingStartBinding>() {

    /**
     * viewModels() scopes this view model to this fragment alone, so it is not shared with other
     * screens.
     */
    val viewModel: TroubleShootingViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTroubleShootingStartBinding =
        FragmentTroubleShootingStartBinding::inflate

    override fun onViewCreated(view: View) {
        binding.btnStart.setOnClickListener(ClickHandler(6, this))
        viewModel.networkTypeEvent.observe(viewLifecycleOwner, ForwardingObserver(15, StartButtonObserver(this)))
        viewModel.ontIpEvent.observe(viewLifecycleOwner, FragmentObserver(14, OntIpEventObserver(this)))
    }

    /** args carries "ONT_IP" on fibre connections, or is null. */
    fun navigateToTroubleShooting(args: Bundle?) {
        // A null bundle navigates with no arguments. navigate throws IllegalArgumentException if
        // the current destination does not know the action id.
        findNavController().navigate(R.id.action_troubleShootingStartFragment_to_troubleShootingFragment, args)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
