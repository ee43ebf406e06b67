/*
 * Streams the fragment's view-model job pages into the fragment's adapter, converting each item to
 * a JobModel.
 */
package app.jobs

import androidx.paging.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import net.obdavik.user.model.dto.JobModel
import net.obdavik.user.ui.guest.jobs.JobsListFragment

suspend fun CoroutineScope.collectJobs(jobsFragment: JobsListFragment) {
    val viewModel = jobsFragment.viewModel
    viewModel.jobs
        .collectLatest {
            jobsFragment.jobAdapter.submitData(it.map { job ->
                job.run {
                    JobModel(
                        created, createdAt, disabled, id, location,
                        note, title, updated, updatedAt, years, tags
                    )
                }
            })
        }
}
