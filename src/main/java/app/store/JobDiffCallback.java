package app.store;

import androidx.recyclerview.widget.DiffUtil;

import net.obdavik.user.model.dto.JobModel;

public final class JobDiffCallback extends DiffUtil.ItemCallback<JobModel> {
    @Override
    public final boolean areContentsTheSame(JobModel oldItem, JobModel newItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(JobModel oldItem, JobModel newItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
