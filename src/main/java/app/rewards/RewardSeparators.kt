package app.rewards

import net.obdavik.user.model.misc.RewardUiModel
import notification.sameDay

/** A date row above the first reward and wherever the day changes between two neighbours. */
fun rewardSeparatorBetween(before: RewardUiModel.RewardItem?, after: RewardUiModel.RewardItem?): RewardUiModel? {
    if (after == null) return null
    // A missing timestamp is treated as 0, both for the day comparison and for the separator's
    // date.
    val date = after.reward.createdAt ?: 0L
    if (before == null || !sameDay(before.reward.createdAt ?: 0L, date)) return RewardUiModel.DateSeparator(date)
    return null
}
