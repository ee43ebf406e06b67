package app.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.common.BaseRecyclerAdapter;

import net.obdavik.user.R;
import net.obdavik.user.model.dto.StepItem;

import uiutil.ViewExtensionsKt;

import databinding.TroubleStepItemBinding;

import views.ViewFinder;

/**
 * Adapter for troubleshooting steps; it has a single row type with an icon and a title.
 */
public final class TroubleStepAdapter
        extends BaseRecyclerAdapter<StepItem, TroubleStepAdapter.TroubleStepViewHolder> {


    public final class TroubleStepViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public final TroubleStepItemBinding binding;

        /**
         * Views are looked up once when the holder is created, so a layout missing either of them
         * fails at creation and names the first id not found.
         */
        public TroubleStepViewHolder(View view) {
            super(view);
            // Look up the item views, remembering which id is missing
            int missingId = R.id.iv;
            ImageView iv = (ImageView) ViewFinder.findChildViewById(view, R.id.iv);
            if (iv != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    binding = new TroubleStepItemBinding((ConstraintLayout) view, iv, tvTitle, 1);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bind(Object _data) {
            StepItem data = (StepItem) _data;
            ((ImageView) binding.icon).setImageResource(data.getImage());
            // getTitle is passed straight to setText, which accepts either a string resource id or
            // text.
            binding.title.setText(data.getTitle());
        }
    }

    @Override
    public TroubleStepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ViewExtensionsKt.inflateView(parent, R.layout.item_trouble_step);
        return new TroubleStepViewHolder(view);
    }
}
