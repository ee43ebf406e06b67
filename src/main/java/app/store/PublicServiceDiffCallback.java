/*
 * Tells DiffUtil that two public services are the same row when their ids match, and that the row
 * needs rebinding when the models differ by equals.
 */
package app.store;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import net.obdavik.user.model.dto.PublicServiceModel;

public final class PublicServiceDiffCallback extends DiffUtil.ItemCallback<PublicServiceModel> {

    @Override
    public boolean areContentsTheSame(
            PublicServiceModel oldItem, PublicServiceModel newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(
            PublicServiceModel oldItem, PublicServiceModel newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }
}
