/*
 * Material card that inflates the guest service layout into itself and binds its icon ImageView,
 * parent ConstraintLayout and title TextView into a LytGuestServiceBinding. Lookups run in the
 * order icon, parent, title. The first one returning null stops the chain, and the constructor
 * throws NullPointerException with that view's resource name, so no card is built without a
 * complete binding.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.R;

import net.obdavik.user.databinding.LytGuestServiceBinding;

public final class GuestServiceCard extends MaterialCardView {
    public LytGuestServiceBinding binding;

    public GuestServiceCard(Context context) {
        super(context, null, 0);
        // Inflating with this as root makes the looked-up children descendants of this card.
        LayoutInflater.from(getContext()).inflate(R.layout.lyt_guest_service, this);
        int missingId;
        View iconView = ViewBindings.findChildViewById(this, R.id.iv_icon);
        if (iconView != null) {
            // The casts assume each id is declared with this view type; any other type throws
            // ClassCastException.
            ImageView imageView = (ImageView) iconView;
            View parentView = ViewBindings.findChildViewById(this, R.id.lyt_parent);
            if(parentView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parentView;
                View titleView = ViewBindings.findChildViewById(this, R.id.tv_title);
                if (titleView != null) {
                    TextView textView = (TextView) titleView;
                    this.binding = new LytGuestServiceBinding(this, imageView, constraintLayout, textView);
                    return;
                } else {
                    missingId = R.id.tv_title;
                }
            } else {
                missingId = R.id.lyt_parent;
            }
        } else {
            missingId = R.id.iv_icon;
        }
        // Only reached when a lookup failed, so missingId always holds an id assigned by one of the
        // branches above.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
