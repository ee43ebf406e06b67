/*
 * Adapter base that keeps its own item list and updates the RecyclerView through DiffUtil when
 * submitList replaces that list. DiffCallback compares the adapter's current items with the
 * incoming list by reference, and each holder binds the item at its position.
 */
package ui.common;

import android.view.View;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public final ArrayList<T> items = new ArrayList<>();

    public final void submitList(List<? extends T> newList) {
        // A null list is ignored, so the current items and views stay as they are.
        if (newList == null) {
            return;
        }
        // The diff must be calculated before items is cleared, because DiffCallback reads the old
        // list straight from items; clearing first would make the old size equal the new one.
        final DiffCallback callback = new DiffCallback(newList);
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        items.clear();
        items.addAll(newList);
        result.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Integer.hashCode returns the value itself, so the id is the position, e.g. 4 for
        // position 4.
        return Integer.valueOf(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        holder.bind(items.get(position));
    }

    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(View item) {
            super(item);
        }

        public abstract void bind(T data);
    }

    public final class DiffCallback extends DiffUtil.Callback {

        public final List<T> newItems;

        public DiffCallback(List<? extends T> newItems) {
            this.newItems = (List<T>) newItems;
        }

        // size of the current list
        @Override
        public final int getOldListSize() {
            return items.size();
        }

        // size of the incoming list
        @Override
        public final int getNewListSize() {
            return newItems.size();
        }

        // same item in both lists
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items match only when they are the same object; an equal but newly created object
            // counts as a removal plus an insertion.
            return items.get(oldItemPosition) == newItems.get(newItemPosition);
        }

        // same contents in both lists
        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final T oldItem = items.get(oldItemPosition);
            final T newItem = newItems.get(newItemPosition);
            // Also compared by reference, so a pair that passes areItemsTheSame always passes here and is
            // never rebound as changed.
            return oldItem == newItem;
        }
    }

}
