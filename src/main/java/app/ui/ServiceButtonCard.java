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

import net.obdavik.user.databinding.LytServiceButtonBinding;

/**
 * Card for lyt_service_button; the constructor throws unless iv_end_icon, iv_icon, lyt_parent and
 * tv_title are all present.
 */
public final class ServiceButtonCard extends MaterialCardView {
    public static final int STABILITY;
    public LytServiceButtonBinding binding;

    static {
        STABILITY = 0;
    }

    public ServiceButtonCard(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.lyt_service_button, this);
        int i;
        // iv_end_icon must exist but is not stored in the binding; only iv_icon, lyt_parent and
        // tv_title are.
        View vIv_logo = ViewBindings.findChildViewById(this, R.id.iv_end_icon);
        if (vIv_logo != null) {
            View vIv_logo2 = ViewBindings.findChildViewById(this, R.id.iv_icon);
            if(vIv_logo2 != null) {
                ImageView imageView2 = (ImageView) vIv_logo2;
                View vLyt_parent = ViewBindings.findChildViewById(this, R.id.lyt_parent);
                if (vLyt_parent != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) vLyt_parent;
                    View vTv_title = ViewBindings.findChildViewById(this, R.id.tv_title);
                    if (vTv_title != null) {
                        TextView textView = (TextView) vTv_title;
                        this.binding = new LytServiceButtonBinding(this, imageView2, constraintLayout, textView);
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
        } else {
            i = R.id.iv_end_icon;
        }
        // Reached only on a failed lookup; the checks are nested, so i names the first missing id
        // in the order end icon, icon, parent, title.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
