/*
 * Material card that inflates the service button layout into itself and builds a
 * LytServiceButtonBinding from its icon ImageView, parent ConstraintLayout and title TextView. The
 * end icon must exist but is not passed to the binding. The lookups are nested, so a later view is
 * searched only after every earlier one was found. Any missing view aborts construction with a
 * NullPointerException carrying its resource name, which leaves binding set only for complete
 * layouts.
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

import net.obdavik.user.databinding.LytServiceButtonBinding;

public final class ServiceButtonCard extends MaterialCardView {
    public LytServiceButtonBinding binding;

    public ServiceButtonCard(Context context) {
        super(context, null, 0);
        // Inflating with this as root attaches the children, so the lookups below search this
        // card's tree.
        LayoutInflater.from(getContext()).inflate(R.layout.lyt_service_button, this);
        int missingId;
        View endIconView = ViewBindings.findChildViewById(this, R.id.iv_end_icon);
        // The end icon is checked first but only for presence; its View is never cast or stored.
        if (endIconView != null) {
            View iconView = ViewBindings.findChildViewById(this, R.id.iv_icon);
            if(iconView != null) {
                ImageView imageView = (ImageView) iconView;
                View parentView = ViewBindings.findChildViewById(this, R.id.lyt_parent);
                if (parentView != null) {
                    // Each cast assumes the layout declares the id with that view type; otherwise
                    // a ClassCastException is thrown instead of the missing-view error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) parentView;
                    View titleView = ViewBindings.findChildViewById(this, R.id.tv_title);
                    if (titleView != null) {
                        TextView textView = (TextView) titleView;
                        this.binding = new LytServiceButtonBinding(this, imageView, constraintLayout, textView);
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
        } else {
            missingId = R.id.iv_end_icon;
        }
        // Reached only on a failed lookup; the checks are nested, so missingId names the first missing id
        // in the order end icon, icon, parent, title.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
