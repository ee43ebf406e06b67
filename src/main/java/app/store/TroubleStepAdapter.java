/*
 * Shows troubleshooting steps, each an image and a title, in a list built on BaseRecyclerAdapter
 * rather than the diffing adapter the other lists use; rows share one layout and have no click
 * handling.
 */
package app.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ui.common.BaseRecyclerAdapter;

import net.obdavik.user.R;
import net.obdavik.user.model.dto.StepItem;

import uiutil.ViewExtensionsKt;

import net.obdavik.user.databinding.ItemTroubleStepBinding;

public final class TroubleStepAdapter
        extends BaseRecyclerAdapter<StepItem, TroubleStepAdapter.TroubleStepViewHolder> {


    public final class TroubleStepViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public final ItemTroubleStepBinding binding;

        /**
         * Views are looked up once here and kept in the binding, so bind only writes values;
         * missingId names the first lookup that failed.
         */
        public TroubleStepViewHolder(View view) {
            super(view);
            // Look up the item views, remembering which id is missing
            int missingId = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
            if (iv != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    binding = new ItemTroubleStepBinding((ConstraintLayout) view, iv, tvTitle);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bind(Object boundItem) {
            StepItem data = (StepItem) boundItem;
            // getImage is passed directly to setImageResource, so each step supplies an image
            // resource id.
            binding.iv.setImageResource(data.getImage());
            binding.tvTitle.setText(data.getTitle());
        }
    }

    @Override
    public TroubleStepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through ViewExtensionsKt.inflateView rather than DiffListAdapter.inflateView;
        // viewType is ignored because every row uses item_trouble_step.
        final View view = ViewExtensionsKt.inflateView((RecyclerView) parent, R.layout.item_trouble_step);
        return new TroubleStepViewHolder(view);
    }
}
