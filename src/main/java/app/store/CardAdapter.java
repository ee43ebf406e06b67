/*
 * Shows cards in a RecyclerView, one item_package row each. onCreateViewHolder inflates the row,
 * and the holder constructor binds its image, title and card container. bind fills the image,
 * title, colours and transition name, then attaches an ItemClickListener of kind 0. On a tap that
 * listener hands the card and the holder's binding to onCardClick. The callback is the adapter's
 * only field.
 */
package app.store;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;


import net.obdavik.user.R;
import net.obdavik.user.model.dto.Card;

import kotlin.Unit;

import uiutil.ViewExtensionsKt;

import net.obdavik.user.databinding.ItemPackageBinding;

import app.imageload.ImageLoader;

import ui.common.BaseRecyclerAdapter;

public final class CardAdapter extends BaseRecyclerAdapter<Card, CardAdapter.CardViewHolder> {
    /**
     * Receives the tapped card and the row binding, and is read by ItemClickListener on every
     * click.
     */
    public final kotlin.jvm.functions.Function2<Card, ItemPackageBinding, Unit> onCardClick;

    public CardAdapter(kotlin.jvm.functions.Function2<Card, ItemPackageBinding, Unit> onCardClick) {
        this.onCardClick = onCardClick;
    }

    @Override
    public final CardAdapter.CardViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast requires the parent to be a RecyclerView, and any other ViewGroup throws a
        // ClassCastException.
        return new CardAdapter.CardViewHolder(ViewExtensionsKt.inflateView((RecyclerView) parent, R.layout.item_package));
    }

    public final class CardViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public final ItemPackageBinding binding;

        /**
         * Binds the required views by ID. The card root serves as both the root and the card
         * container. If a view is missing, missingId holds the ID of the first one not found, and the
         * exception names it.
         */
        public CardViewHolder(View itemView) {
            super(itemView);
            View rootView = itemView;
            int missingId = R.id.iv_card;
            ImageView ivCard = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_card);
            if (ivCard != null) {
                MaterialCardView root = (MaterialCardView) itemView;
                missingId = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                if (tvName != null) {
                    this.binding = new ItemPackageBinding(root, ivCard, root, tvName);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        @Override
        public final void bind(Object item) {
            Card data = (Card) item;
            Intrinsics.checkNotNullParameter(data, "data");
            ItemPackageBinding binding = this.binding;
            ImageView ivCard = binding.ivCard;
            Intrinsics.checkNotNullExpressionValue(ivCard, "ivCard");
            ImageLoader.loadImage(ivCard, data.getImage());
            TextView tvName = binding.tvName;
            Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
            // String.valueOf turns a null title into the text null instead of throwing.
            tvName.setText(String.valueOf(data.getTitle()));
            // Color.parseColor throws IllegalArgumentException on text it cannot read, for example
            // "#12". The empty catch then skips the remaining colour steps, so the row keeps
            // whatever colours its views already had, and bind goes on.
            try {
                TextView tvName2 = binding.tvName;
                String fontColor = data.getFontColor();
                if (fontColor == null) {
                    // A missing font colour falls back to opaque black, and so does a missing
                    // secondary colour below.
                    fontColor = "#000000";
                }
                tvName2.setTextColor(Color.parseColor(fontColor));
                // setOutlineSpotShadowColor exists only from API 28, so older devices skip the
                // shadow tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    FrameLayout frameLayout = binding.lytCard;
                    String secondaryColor = data.getSecondaryColor();
                    if (secondaryColor == null) {
                        secondaryColor = "#000000";
                    }
                    frameLayout.setOutlineSpotShadowColor(Color.parseColor(secondaryColor));
                }
            } catch (Exception e) {
            }
            // This sits outside the try, so it runs even when a colour fails to parse.
            binding.lytCard.setTransitionName(data.getTransitionName());
            // A new listener on each bind captures the current card, so a recycled row reports the
            // card it shows now, not an earlier one.
            itemView.setOnClickListener(new ItemClickListener(CardAdapter.this, data, this, 0));
        }
    }
}
