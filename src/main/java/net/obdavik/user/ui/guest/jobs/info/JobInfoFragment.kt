/*
 * Fills the job info screen from the JobModel passed under "job" and gives the apply button a
 * ClickHandler with code 1 and this fragment.
 */
package net.obdavik.user.ui.guest.jobs.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.installation.ClickHandler
import net.obdavik.user.R
import net.obdavik.user.databinding.FragmentJobInfoBinding
import net.obdavik.user.model.dto.JobModel
import ui.common.BaseBindingFragment

/**
 * One job offer (argument "job"); the apply button opens the careers site.
 */
class JobInfoFragment : BaseBindingFragment<FragmentJobInfoBinding>() {

    companion object {
        const val defaultFlag = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentJobInfoBinding =
        FragmentJobInfoBinding::inflate

    override fun onViewCreated(view: View) {
        // The job is read as nullable, so with no job the title and note stay empty and null is
        // formatted into the location and experience strings.
        val job = requireArguments().getParcelable<JobModel>("job")
        binding.tvTitle.text = job?.title
        binding.tvLocation.text = getString(R.string.job_location, job?.location)
        binding.tvYoe.text = getString(R.string.year_of_experience, job?.years)
        binding.tvNote.text = job?.note
        binding.btnApply.setOnClickListener(ClickHandler(1, this))
    }
}
