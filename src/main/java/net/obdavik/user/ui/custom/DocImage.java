/*
 * A card view that inflates an icon and a title, fills them from XML attributes, and can later
 * switch into an error look. The constructor checks both children, builds a binding in which the
 * root card doubles as the stroke card, and applies the attributes once. setError then reuses that
 * binding to replace the title and turn the text and card stroke red.
 */
package net.obdavik.user.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.databinding.LytDocImageBinding;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;

public final class DocImage extends MaterialCardView {

    /**
     * Its root and strokeCard entries refer to the same inflated card, so stroke changes in
     * setError act on the root.
     */
    public LytDocImageBinding binding;

    public DocImage(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.lyt_doc_image, this);
        // i tracks the id currently being looked up so the failure message can name it.
        int i = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_icon);
        if (imageView != null) {
            MaterialCardView materialCardView = (MaterialCardView) inflate;
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
            if (textView != null) {
                // The same card is passed twice, as the root and as the stroke card.
                this.binding = new LytDocImageBinding(materialCardView, imageView, materialCardView, textView);
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.DocImage, 0, 0);
                try {
                    // Index 0 is the icon and index 1 the title string within
                    // R.styleable.DocImage.
                    int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                    int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
                    LytDocImageBinding docImageBinding = binding;
                    if (docImageBinding != null) {
                        docImageBinding.ivIcon.setImageResource(resourceId);
                        // String.valueOf turns a null string into the text "null" instead of
                        // passing null to setText.
                        docImageBinding.tvTitle.setText(String.valueOf(context.getString(resourceId2)));
                    }
                } finally {
                    // Recycled in finally so the TypedArray is released even if a lookup throws.
                    obtainStyledAttributes.recycle();
                }
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * position is used as a string resource id, not an index; a null argument, or a view without a
     * binding, leaves the card unchanged.
     */
    public final void setError(Integer position) {
        LytDocImageBinding docImageBinding = binding;
        if (docImageBinding == null || position == null) {
            return;
        }
        docImageBinding.tvTitle.setText(String.valueOf(getContext().getString(position.intValue())));
        docImageBinding.tvTitle.setTextColor(getContext().getColor(R.color.rejected_red));
        // The stroke is recoloured through strokeCard, which is this card itself, so the whole
        // outline turns red along with the title.
        docImageBinding.strokeCard.setStrokeColor(ContextCompat.getColor(getContext(), R.color.rejected_red));
    }
}
