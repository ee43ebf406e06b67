/*
 * Helpers for the paged notifications list. One wraps a notification as a list item. The other
 * decides where a date separator goes between two neighbouring items, comparing calendar days in
 * the default time zone.
 */
package notification

import java.util.Calendar
import net.obdavik.models.Notification
import net.obdavik.user.model.misc.NotificationUiModel

fun Notification.asNotificationItem(): NotificationUiModel.NotificationItem = NotificationUiModel.NotificationItem(this)

/** A date row above the first item and wherever the day changes between two neighbours. */
fun separatorBetween(
    before: NotificationUiModel.NotificationItem?,
    after: NotificationUiModel.NotificationItem?,
): NotificationUiModel? {
    // When there is no item after, no separator is added.
    if (after == null) return null
    val date = after.notification.createdAt
    // For example, 23:50 and 00:10 on the next day are minutes apart but still get a separator.
    // The year is compared as well, so the same day of the year in two different years does not
    // count as the same day.
    if (before == null || !sameDay(before.notification.createdAt, date)) return NotificationUiModel.DateSeparator(date)
    return null
}

internal fun sameDay(first: Long, second: Long): Boolean {
    val a = Calendar.getInstance().apply { timeInMillis = first }
    val b = Calendar.getInstance().apply { timeInMillis = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
