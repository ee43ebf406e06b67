/*
 * Lists public service cards. Each view holder looks up its card views once when it is created,
 * and bind fills title, description and image from a PublicServiceModel and sets a click listener
 * for that item. PublicServiceDiffCallback decides item identity for list diffs by matching rows
 * on id.
 */
package app.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;
import net.obdavik.user.databinding.ItemPublicServiceBinding;

import kotlin.jvm.functions.Function2;

import app.imageload.ImageLoader;

import net.obdavik.user.R;
import net.obdavik.user.model.dto.PublicServiceModel;
import net.obdavik.user.ui.guest.services.OpenServiceInfo;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

import ui.common.BaseRecyclerAdapter;
import ui.common.DiffListAdapter;

public final class PublicServiceAdapter
        extends DiffListAdapter<PublicServiceModel, PublicServiceAdapter.PublicServiceViewHolder> {

    public PublicServiceAdapter() {
        super(new PublicServiceDiffCallback());
    }

    @Override
    public PublicServiceViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        int layout = R.layout.item_public_service;
        View view = DiffListAdapter.inflateView((RecyclerView) parent, layout);
        return new PublicServiceViewHolder(view);
    }

    public final Function2<PublicServiceModel, ItemPublicServiceBinding, Unit> onBind =
            OpenServiceInfo.INSTANCE;

    public final class PublicServiceViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        public static final int FLAG = 0;
        public final ItemPublicServiceBinding binding;

        public PublicServiceViewHolder(View view) {
            super(view);

            // Look up the item views, remembering which id is missing
            int missingId = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (ivIcon != null) {
                // The root is cast to MaterialCardView. view_gradient is only checked for
                // presence, not kept, because the binding takes just the card, icon, description
                // and title.
                MaterialCardView card = (MaterialCardView) view;
                missingId = R.id.tv_desc;
                TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                if (tvDesc != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        missingId = R.id.view_gradient;
                        if (ViewBindings.findChildViewById(view, R.id.view_gradient) != null) {
                            // The binding is resolved once per holder, so bind reuses it for every
                            // item the recycled holder shows.
                            binding = new ItemPublicServiceBinding(card, ivIcon, tvDesc, tvTitle);
                            return;
                        }
                    }
                }
            }
            // missingId holds the id of the first lookup that returned null; for example, it is
            // tv_title if the icon and description were found.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bind(Object boundItem) {
            PublicServiceModel data = (PublicServiceModel) boundItem;

            binding.tvTitle.setText(String.valueOf(data.getTitle()));
            binding.tvDesc.setText(String.valueOf(data.getDescription()));
            ImageLoader.loadImage(binding.ivIcon, data.getImage());
            // The icon's transition name comes from the model, so each row's image carries its own
            // name for a shared element transition.
            binding.ivIcon.setTransitionName(data.getTransitionName());

            // The listener receives the adapter, the item, this holder and the value 1. It is
            // replaced on every bind so it always refers to the current item.
            itemView.setOnClickListener(new ItemClickListener(PublicServiceAdapter.this, data, this, 1));

        }
    }
}
