package net.obdavik.user.ui.troubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.installation.ForwardingObserver
import app.store.TroubleStepAdapter
import app.troubleshooting.ManagerEventObserver
import app.troubleshooting.StepsPageObserver
import app.troubleshooting.TroubleShootingViewModel
import net.obdavik.user.databinding.FragmentTroubleShootingStepsBinding
import ui.common.BaseBindingFragment

/** Tips to try one after another; the last step shows the area manager's card. */
class TroubleShootingStepsFragment : BaseBindingFragment<FragmentTroubleShootingStepsBinding>() {

    val viewModel: TroubleShootingViewModel by viewModels()

    /** The progress bar's current value in percent, the start of the next progress animation. */
    @JvmField
    var currentStep = 0

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTroubleShootingStepsBinding =
        FragmentTroubleShootingStepsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation is the step taken from the arguments, defaulting to 0; after
        // recreation the view model keeps its own step.
        if (savedInstanceState == null) viewModel.currentStep.value = arguments?.getInt("step") ?: 0
    }

    override fun onViewCreated(view: View) {
        val adapter = TroubleStepAdapter()
        binding.viewPager.adapter = adapter
        // The pages follow the Next button only.
        binding.viewPager.isUserInputEnabled = false
        // The steps go to a new adapter on every view creation.
        adapter.submitList(viewModel.steps)
        viewModel.currentStep.observe(viewLifecycleOwner, ForwardingObserver(16, StepsPageObserver(this)))
        viewModel.managerEvent.observe(viewLifecycleOwner, ForwardingObserver(16, ManagerEventObserver(this)))
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
