/*
 * Shows job offers in a vertical list and opens the tapped job's info screen with that job as the
 * argument. The state layout is bound to the same adapter as the list, so it reflects the list's
 * loading state.
 */
package net.obdavik.user.ui.guest.jobs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.jobs.collectJobs
import app.jobs.JobsListToJobInfoAction
import app.jobs.JobsViewModel
import app.store.JobAdapter
import kotlinx.coroutines.launch
import net.obdavik.user.databinding.FragmentJobsListBinding
import ui.common.BaseBindingFragment
import uiutil.NavigationHelper

/**
 * Paged job offers; a tap opens the job's info.
 */
class JobsListFragment : BaseBindingFragment<FragmentJobsListBinding>() {

    val viewModel by viewModels<JobsViewModel>()

    val jobAdapter = JobAdapter { job -> NavigationHelper.navigateTo(JobsListToJobInfoAction(job), this) }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentJobsListBinding =
        FragmentJobsListBinding::inflate

    override fun onViewCreated(view: View) {
        binding.rvJobs.layoutManager = LinearLayoutManager(requireContext())
        binding.rvJobs.adapter = jobAdapter
        binding.lytState.bindAdapter(jobAdapter)
        // The collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch { collectJobs(this@JobsListFragment) }
    }
}
