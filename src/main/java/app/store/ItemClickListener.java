/*
 * Passes a row click on to its adapter's callback with the clicked item and the row's binding.
 * Kind 0 expects a CardAdapter, a Card and a CardViewHolder. Any other kind expects a
 * PublicServiceAdapter, a PublicServiceModel and a PublicServiceViewHolder. All fields are final,
 * so the listener always reports the item it was built with.
 */
package app.store;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.obdavik.user.model.dto.Card;
import net.obdavik.user.model.dto.PublicServiceModel;

import ui.common.BaseRecyclerAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Parcelable item;
    public final BaseRecyclerAdapter.BaseViewHolder holder;

    /**
     * kind is the last argument here, whereas ItemActionClickListener takes it second. CardAdapter
     * passes 0.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, Parcelable item, BaseRecyclerAdapter.BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // kind selects the adapter this listener was created for
        switch (this.kind) {
            case 0:
                CardAdapter cardAdapter = (CardAdapter) this.adapter;
                Card card = (Card) this.item;
                CardAdapter.CardViewHolder cardViewHolder = (CardAdapter.CardViewHolder) this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardViewHolder, "this$1");
                // The callback gets the holder's binding, so it can reach the row's views, such as
                // the card container that carries the transition name.
                cardAdapter.onCardClick.invoke(card, cardViewHolder.binding);
                return;
            // Every kind other than 0 takes this branch, so a listener built for another adapter
            // fails at these casts.
            default:
                PublicServiceAdapter publicServiceAdapter = (PublicServiceAdapter) this.adapter;
                PublicServiceModel publicServiceModel = (PublicServiceModel) this.item;
                PublicServiceAdapter.PublicServiceViewHolder publicServiceViewHolder = (PublicServiceAdapter.PublicServiceViewHolder) this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publicServiceAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publicServiceModel, "$data");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publicServiceViewHolder, "this$1");
                publicServiceAdapter.onBind.invoke(publicServiceModel, publicServiceViewHolder.binding);
                return;
        }
    }
}
