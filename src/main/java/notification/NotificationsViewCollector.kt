/*
 * Builds the notification paging stream on the fragment's view model, maps it to list items with
 * date separators, and submits each result to the adapter.
 */
package notification

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.network.MainNetwork
import net.obdavik.user.model.misc.NotificationUiModel
import net.obdavik.user.ui.notification.NotificationsFragment

suspend fun NotificationsFragment.collectNotifications() {
    viewModel.apply {
        val notificationsUiFlow: Flow<PagingData<NotificationUiModel>> =
            Pager(PagingConfig(10)) {
                // Caching comes before the mappings, so loaded pages stay in the view model scope
                // while the mapping runs again for each collector.
                NotificationsPagingSource(repository.api as MainNetwork)
            }.flow.cachedIn(viewModelScope).toNotificationItems()
                .withDateSeparators()

        // collectLatest cancels a pending submission when a newer PagingData arrives.
        notificationsUiFlow.collectLatest {
            adapter.submitData(it)
        }
    }
}

/** Starts [collectNotifications] in the fragment's lifecycle scope. */
fun NotificationsFragment.launchCollectNotifications() = lifecycleScope.launch { collectNotifications() }
