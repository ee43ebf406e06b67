/*
 * Paging adapter base that binds each loaded item to a BaseViewHolder, with a helper for inflating
 * item layouts.
 */
package ui.common;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;

abstract public class DiffListAdapter<T, VH extends BaseRecyclerAdapter.BaseViewHolder> extends PagingDataAdapter<T, VH> {
    public DiffListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        T item = getItem(position);
        // A null item, such as an unloaded placeholder, throws here instead of reaching bind.
        kotlin.jvm.internal.Intrinsics.checkNotNull(item);
        holder.bind(item);
    }

    public static View inflateView(RecyclerView recyclerView, int layout)  {
        // attachToRoot is false so that RecyclerView adds the view itself.
        return LayoutInflater.from(recyclerView.getContext())
                .inflate(
                        layout,
                        recyclerView,
                        false
                );
    }
}
