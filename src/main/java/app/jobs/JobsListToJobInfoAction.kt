/*
 * Navigation directions that pass one JobModel from the jobs list to the job info destination,
 * built into a fresh Bundle under key "job" on each read.
 */
package app.jobs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.obdavik.user.R
import net.obdavik.user.model.dto.JobModel

data class JobsListToJobInfoAction(
    private val job: JobModel
) : NavDirections {
    override val actionId: Int = R.id.action_jobsListFragment_to_jobInfoFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked first, so a type implementing both interfaces is stored as
            // Parcelable; neither interface makes the getter throw.
            when{
                Parcelable::class.java.isAssignableFrom(JobModel::class.java) -> {
                    putParcelable("job", job as Parcelable)
                }
                java.io.Serializable::class.java.isAssignableFrom(JobModel::class.java) -> {
                    putSerializable("job", job as java.io.Serializable)
                }
                else -> throw UnsupportedOperationException("${JobModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String = "ActionJobsListFragmentToJobInfoFragment(job=$job)"

}
