/*
 * A settings-style row that inflates an icon, a title, an end icon, a status spinner and a
 * divider, then sets the icon, the title and divider visibility from XML attributes. The
 * constructor checks all five children and keeps the root, divider, icon and title in a binding.
 * It applies the styled attributes once, and any missing child aborts construction with that
 * child's id.
 */
package net.obdavik.user.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.databinding.LytProfileButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;

public final class ProfileButton extends ConstraintLayout {

    /**
     * Holds the root, divider, icon and title; the end icon and status spinner are not reachable
     * through it.
     */
    public LytProfileButtonBinding binding;

    public ProfileButton(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.lyt_profile_button, this);
        // i follows each id as it is checked, so the exception names the first missing one.
        int i = R.id.divider;
        View divider = ViewBindings.findChildViewById(inflate, R.id.divider);
        if (divider != null) {
            i = R.id.iv_end_icon;
            // The end icon and status spinner are only checked for presence and keep their layout
            // defaults.
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_end_icon)) != null) {
                i = R.id.iv_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.pb_status;
                    if (((ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_status)) != null) {
                        i = R.id.tv_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView != null) {
                            this.binding = new LytProfileButtonBinding(constraintLayout, divider, imageView, textView);
                            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProfileButton, 0, 0);
                            try {
                                int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                                int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
                                // Index 0 is the icon and 1 the title string; the divider flag at
                                // 2 defaults to true, so rows show a divider unless XML turns it
                                // off.
                                boolean showDivider = obtainStyledAttributes.getBoolean(2, true);
                                LytProfileButtonBinding binding = this.binding;
                                if (binding != null) {
                                    binding.ivIcon.setImageResource(resourceId);
                                    binding.tvTitle.setText((CharSequence)context.getString(resourceId2));
                                    View dividerView = binding.divider;
                                    Intrinsics.checkNotNullExpressionValue(dividerView, "divider");
                                    // GONE rather than INVISIBLE, so a hidden divider also frees
                                    // its space in the layout.
                                    dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
                                }
                            }
                            finally {
                                // Recycled in finally so the TypedArray is released even if a
                                // lookup throws.
                                obtainStyledAttributes.recycle();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required child was not found.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
