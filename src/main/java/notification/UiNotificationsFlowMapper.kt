/*
 * Inserts a separator wherever separatorBetween returns one for two neighbouring notification
 * items, widening the item type to the base UI model.
 */
package notification

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.obdavik.user.model.misc.NotificationUiModel

fun Flow<PagingData<NotificationUiModel.NotificationItem>>.withDateSeparators(): Flow<PagingData<NotificationUiModel>> {
    return map { notificationPagingData ->
        notificationPagingData.insertSeparators { before, after -> separatorBetween(before, after) }
    }
}
