/*
 * Converts each notification inside every paged emission into its list-item UI form, keeping the
 * page structure unchanged.
 */
package notification

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.obdavik.models.Notification
import net.obdavik.user.model.misc.NotificationUiModel

fun Flow<PagingData<Notification>>.toNotificationItems(): Flow<PagingData<NotificationUiModel.NotificationItem>> {
    return map { it.map { entry -> entry.asNotificationItem() } }
}
