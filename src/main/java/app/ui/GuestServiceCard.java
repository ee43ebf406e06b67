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

/**
 * Card holding the lyt_guest_service content; the constructor throws unless iv_icon, lyt_parent
 * and tv_title are all present.
 */
public final class GuestServiceCard extends MaterialCardView {
    public static final int STABILITY;
    public LytGuestServiceBinding binding;

    static {
        STABILITY = 0;
    }

    public GuestServiceCard(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.lyt_guest_service, this);
        int i;
        // Lookups run in a fixed order; the first one that returns null decides which id the
        // exception names.
        View vIv_logo = ViewBindings.findChildViewById(this, R.id.iv_icon);
        if (vIv_logo != null) {
            ImageView imageView = (ImageView) vIv_logo;
            View vLyt_parent = ViewBindings.findChildViewById(this, R.id.lyt_parent);
            if(vLyt_parent != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) vLyt_parent;
                View vTv_title = ViewBindings.findChildViewById(this, R.id.tv_title);
                if (vTv_title != null) {
                    TextView textView = (TextView) vTv_title;
                    this.binding = new LytGuestServiceBinding(this, imageView, constraintLayout, textView);
                    return;
                } else {
                    i = R.id.tv_title;
                }
            } else {
                i = R.id.lyt_parent;
            }
        } else {
            i = R.id.iv_icon;
        }
        // Only reached when a lookup failed, so i always holds an id assigned by one of the
        // branches above.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
