/*
 * A compound row view that inflates a fixed layout with an icon, a title, a subtitle and an arrow,
 * and fills the icon, its background tint and the title from XML attributes. The constructor first
 * confirms that every required child exists. It keeps only the root, the icon and the title in a
 * binding, then applies the styled attributes once. If any child is missing, construction fails
 * with the id of the first absent view.
 */
package net.obdavik.user.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.databinding.LytAboutButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;

public final class AboutButton extends ConstraintLayout {

    /**
     * Holds the root, icon and title once construction succeeds; later code reads the views
     * through it.
     */
    public LytAboutButtonBinding binding;

    public AboutButton(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.lyt_about_button, this);
        // i always holds the id being looked up, so the exception at the end can name the exact
        // child that was missing.
        int i = R.id.iv_arrow;
        // The arrow and subtitle are only checked for presence and are not kept in the binding, so
        // their content stays as the layout defines it.
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_arrow)) != null) {
            i = R.id.iv_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.tv_subtitle;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_subtitle)) != null) {
                    i = R.id.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                    if (textView != null) {
                        this.binding = new LytAboutButtonBinding(constraintLayout, imageView, textView);
                        // Attribute indexes 0, 1 and 2 are read as icon, tint colour and title
                        // string, in the order they appear in R.styleable.AboutButton.
                        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AboutButton, 0, 0);
                        try {
                            // getResourceId returns the default 0 for any attribute not set in
                            // XML.
                            int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                            int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
                            int resourceId3 = obtainStyledAttributes.getResourceId(2, 0);
                            LytAboutButtonBinding buttonBinding = binding;
                            if (buttonBinding != null) {
                                buttonBinding.ivIcon.setImageResource(resourceId);
                                // The tint is applied to the icon's background rather than to the
                                // image, so the colour shows behind the drawable.
                                buttonBinding.ivIcon.setBackgroundTintList(ContextCompat.getColorStateList(context, resourceId2));
                                buttonBinding.tvTitle.setText(context.getString(resourceId3));
                            }
                        } finally {
                            // Recycling in finally returns the TypedArray to the framework even if
                            // reading or applying a value throws.
                            obtainStyledAttributes.recycle();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when one of the findChildViewById checks above returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
