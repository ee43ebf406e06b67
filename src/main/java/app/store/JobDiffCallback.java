package app.store;

import androidx.recyclerview.widget.q;

import net.obdavik.user.model.dto.JobModel;

public final class JobDiffCallback extends q.e_2 {
    @Override
    public final boolean a(Object obj, Object obj2) {
        JobModel oldItem = (JobModel) obj;
        JobModel newItem = (JobModel) obj2;
        fe.i_2.e(oldItem, "oldItem");
        fe.i_2.e(newItem, "newItem");
        return fe.i_2.a(oldItem, newItem);
    }

    @Override
    public final boolean b(Object obj, Object obj2) {
        JobModel oldItem = (JobModel) obj;
        JobModel newItem = (JobModel) obj2;
        fe.i_2.e(oldItem, "oldItem");
        fe.i_2.e(newItem, "newItem");
        return fe.i_2.a(oldItem.getId(), newItem.getId());
    }
}
