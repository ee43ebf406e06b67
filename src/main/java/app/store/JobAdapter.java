/*
 * Lists jobs in a RecyclerView, one item_job row each, and lets JobDiffCallback decide which rows
 * changed. The holder constructor binds the row's views and stops at the first missing ID. bind
 * writes the title, location, experience and date, sends row taps through ItemActionClickListener
 * kind 0 to onJobClick, and rebuilds the tag chips. The chips are laid out by a new Flow helper
 * inside the tags ConstraintLayout on every bind, so the previous chips and helper are removed
 * first.
 */
package app.store;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import net.obdavik.user.R;
import net.obdavik.user.model.dto.JobModel;

import kotlin.Unit;

import net.obdavik.user.databinding.ItemJobBinding;

import ui.common.DiffListAdapter;
import ui.common.BaseRecyclerAdapter;

import uiutil.ViewExtensionsKt;

import app.util.DateFormats;

public final class JobAdapter extends DiffListAdapter<JobModel, JobAdapter.JobViewHolder> {
    /**
     * Called with the tapped JobModel by ItemActionClickListener.
     */
    public final kotlin.jvm.functions.Function1<JobModel, Unit> onJobClick;

    public JobAdapter(kotlin.jvm.functions.Function1<JobModel, Unit> onJobClick) {
        // JobDiffCallback matches jobs by id and treats content as unchanged only when the models
        // are equal.
        super(new JobDiffCallback());
        this.onJobClick = onJobClick;
    }

    @Override
    public final JobAdapter.JobViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast requires the parent to be a RecyclerView.
        return new JobAdapter.JobViewHolder(ViewExtensionsKt.inflateView((RecyclerView) parent, R.layout.item_job));
    }

    public final class JobViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public final ItemJobBinding binding;

        /**
         * Views are looked up in a fixed order, and missingId moves to the next ID just before
         * each lookup, so the exception names the first view not found. view3 must exist but is
         * not kept in the binding.
         */
        public JobViewHolder(View itemView) {
            super(itemView);
            View rootView = itemView;
            int missingId = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon != null) {
                // The inflated root must itself be a MaterialCardView, or this cast throws.
                MaterialCardView root = (MaterialCardView) itemView;
                missingId = R.id.tags;
                ConstraintLayout tags = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tags);
                if (tags != null) {
                    missingId = R.id.tv_date;
                    TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
                    if (tvDate != null) {
                        missingId = R.id.tv_location;
                        TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_location);
                        if (tvLocation != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                            if (tvTitle != null) {
                                missingId = R.id.tv_yoe;
                                TextView tvYoe = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_yoe);
                                if (tvYoe != null) {
                                    missingId = R.id.view3;
                                    if (ViewBindings.findChildViewById(rootView, R.id.view3) != null) {
                                        this.binding = new ItemJobBinding(root, tags, tvDate, tvLocation, tvTitle, tvYoe);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any failed lookup ends here, and getResourceName turns the ID into its resource name
            // for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        @Override
        public final void bind(Object item) {
            JobModel data = (JobModel) item;
            ConstraintLayout constraintLayout;
            Intrinsics.checkNotNullParameter(data, "data");
            ItemJobBinding binding = this.binding;
            binding.tvTitle.setText(data.getTitle());
            // getString fills the placeholder in R.string.job_location with getLocation();
            // experience below is filled the same way from getYears().
            binding.tvLocation.setText(binding.root.getContext().getString(R.string.job_location, data.getLocation()));
            binding.tvYoe.setText(binding.root.getContext().getString(R.string.year_of_experience, data.getYears()));
            // dd/MM/yyyy gives day, month and four-digit year, with day and month padded to two
            // digits.
            binding.tvDate.setText(DateFormats.formatDate(data.getCreated(), "dd/MM/yyyy"));
            // A new listener on each bind captures this row's JobModel, so a recycled row reports
            // its current job.
            binding.root.setOnClickListener(new ItemActionClickListener(JobAdapter.this, 0, data));
            // Clearing first drops the chips and the Flow from the previous bind; without it, a
            // recycled row would pile up chips.
            binding.tags.removeAllViews();
            final androidx.constraintlayout.helper.widget.Flow flow = new androidx.constraintlayout.helper.widget.Flow(binding.getRoot().getContext());
            // A ConstraintLayout refers to its children by ID, so the Flow and each chip get a
            // generated one.
            flow.setId(View.generateViewId());
            flow.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
            flow.setHorizontalBias(0.0f);
            Resources resources = binding.root.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // 8 dp becomes pixels using the display density. At density 2.0 the gap is 16 px, and
            // the int cast drops any fraction.
            flow.setHorizontalGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()));
            Resources resources2 = binding.root.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
            flow.setVerticalGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources2.getDisplayMetrics()));
            // A packed chain with WRAP_CHAIN puts chips side by side and starts a new line when
            // the width runs out, and a horizontal bias of 0 keeps them at the start.
            flow.setHorizontalStyle(Flow.CHAIN_PACKED);
            flow.setWrapMode(Flow.WRAP_CHAIN);
            // The Flow joins the container before any chip, so each chip is a sibling of it when
            // it is registered below.
            binding.tags.addView(flow);
            Iterable<String> tags = data.getTags();
            // A null tag list leaves only the empty Flow in the container.
            if (tags != null) {
                for (String s : tags) {
                    constraintLayout = binding.tags;
                    final AppCompatTextView tagTextView = new AppCompatTextView(binding.root.getContext(), null);
                    tagTextView.setId(View.generateViewId());
                    final Context context = tagTextView.getContext();
                    tagTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.service_blue));
                    tagTextView.setText(s);
                    // The text size is 25 raw pixels, so unlike the gaps and padding it does not
                    // scale with density.
                    tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25.0f);
                    tagTextView.setBackground(androidx.core.content.ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.bg_round_16));
                    tagTextView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.service_blue_light));
                    final Resources tagResources = binding.root.getResources();
                    Intrinsics.checkNotNullExpressionValue(tagResources, "getResources(...)");
                    final int tagPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, tagResources.getDisplayMetrics());
                    final Resources resources3 = binding.root.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources3, "getResources(...)");
                    // Left and right padding are 8 dp each, and top and bottom are 0.
                    tagTextView.setPadding(tagPadding, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources3.getDisplayMetrics()), 0);
                    // The chip joins the container before the checks below, so it already has a
                    // parent when it is handed to the Flow.
                    constraintLayout.addView(tagTextView);

                    // The tag is added to the flow only when the view has an id and a parent.
                    // Otherwise an error is logged and the tag stays in the container without
                    // being passed to the helper.
                    if (tagTextView.getId() == View.NO_ID) {
                        Log.e("ConstraintHelper", "Views added to a ConstraintHelper need to have an id");
                    } else if (tagTextView.getParent() != null) {
                        flow.addView(tagTextView);
                        flow.requestLayout();
                    } else {
                        Log.e("ConstraintHelper", "Views added to a ConstraintHelper need to have a parent");
                    }

                }
            }
        }

    }
}
