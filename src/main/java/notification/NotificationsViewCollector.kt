package notification

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import net.obdavik.user.model.misc.NotificationUiModel
import net.obdavik.user.ui.notification.NotificationsFragment

/**
 * Builds a fresh Pager on each call, so every collection starts paging from page 1 again.
 */
suspend fun NotificationsFragment.collect() {
    viewModel.value.apply {
        val notificationsUiFlow: Flow<PagingData<NotificationUiModel>> =
            Pager(PagingConfig(10)) {
                NotificationsPagingSource(repository.api)
            }.flow.cachedIn(viewModelScope).mapTo()
                .mapTo()

        // collectLatest drops an unfinished submission when a newer PagingData arrives.
        notificationsUiFlow.collectLatest {
            adapter.submitData(it)
        }
    }
}
