package app.jobs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.network.MainNetwork

/**
 * The jobs list's state: the network its pages are read from, and the pages read so far.
 */
class JobsViewModel : ViewModel() {
    val network = MainNetwork()
    /**
     * Page size 10; the factory builds a fresh JobsPagingSource on every invalidation.
     */
    val jobs = Pager(PagingConfig(10)) { JobsPagingSource(network) }.flow.cachedIn(viewModelScope)
}
