/*
 * Lets a list differ decide which jobs moved or changed. Two JobModels count as the same item when
 * their ids are equal, and their contents match only when the models themselves are equal.
 */
package app.store;

import androidx.recyclerview.widget.DiffUtil;

import net.obdavik.user.model.dto.JobModel;

public final class JobDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        JobModel oldItem = (JobModel) oldObject;
        JobModel newItem = (JobModel) newObject;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A job whose id matches but whose model is unequal is treated as the same row with new
        // content, so that row is bound again.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        JobModel oldItem = (JobModel) oldObject;
        JobModel newItem = (JobModel) newObject;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Ids are compared by equality, so two null ids also count as the same item.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
