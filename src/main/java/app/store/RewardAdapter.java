/*
 * Shows rewards grouped under date separator rows, choosing the reward card layout or the
 * separator layout by row type. When the adapter is created it captures today and yesterday as
 * dd/MM/yyyy strings, and each separator shows a today or yesterday label, or else a day and
 * month. Reward rows show only a title and an image, and no click handling is attached to them.
 */
package app.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import ui.common.BaseRecyclerAdapter;
import ui.common.DiffListAdapter;

import net.obdavik.user.R;
import net.obdavik.user.model.misc.RewardUiModel;

import app.imageload.ImageLoader;

import app.util.DateFormats;

import androidx.viewbinding.ViewBindings;

public final class RewardAdapter
        extends DiffListAdapter<RewardUiModel, RewardAdapter.RewardViewHolder> {

    public RewardAdapter() {
        // Full equality in both callbacks means a changed reward is diffed as a removal plus an
        // insertion, not an in-place update.
        super(new DiffUtil.ItemCallback<RewardUiModel>() {
            @Override
            public boolean areContentsTheSame(
                    RewardUiModel oldItem, RewardUiModel newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(
                    RewardUiModel oldItem, RewardUiModel newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    /**
     * Fixed when the adapter is built, so the labels follow that day's date.
     */
    public final String today = DateFormats.format(
            System.currentTimeMillis(), "dd/MM/yyyy");
    public final String yesterday;

    {
        Calendar calendar = Calendar.getInstance();
        // Going back one day rolls over month ends; for example, 1 January becomes 31 December of
        // the year before.
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        // This changes the pattern of the shared formatter to "dd/MM/yyyy", so other code using it
        // afterwards sees that pattern.
        DateFormats.patternFormatter.applyPattern("dd/MM/yyyy");
        String yesterdayDate = "";
        try {
            // Formats with the shared formatter just configured, whereas today is produced through
            // DateFormats.format.
            yesterdayDate = DateFormats.patternFormatter.format(date);
        } catch (Exception e) {
            // yesterday stays empty when formatting fails
        }
        yesterday = yesterdayDate;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks separators and 1 marks rewards; onCreateViewHolder picks the layout from
        // exactly these values.
        return getItem(position) instanceof RewardUiModel.DateSeparator ? 0 : 1;
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Separators reuse the notification list's separator layout, whose root is a TextView.
        int layout = viewType == 1
                ? R.layout.item_rewards
                : R.layout.item_notification_seperator;
        View view = DiffListAdapter.inflateView((RecyclerView) parent, layout);
        return new RewardViewHolder(view);
    }

    public final class RewardViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        public final View itemView;

        public RewardViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bind(Object boundItem) {

            RewardUiModel data = (RewardUiModel) boundItem;

            if (data instanceof RewardUiModel.RewardItem) {
                RewardUiModel.RewardItem it = (RewardUiModel.RewardItem) data;
                View root = itemView;

                // Look up the item views, remembering which id is missing
                int missingId = R.id.iv;
                ImageView iv = (ImageView) ViewBindings.findChildViewById(root, R.id.iv);
                if (iv != null) {
                    // The root is cast to MaterialCardView, but only its children are written.
                    // view_gradient must exist even though nothing is set on it.
                    MaterialCardView card = (MaterialCardView) root;
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                    if (tvTitle != null) {
                        missingId = R.id.view_gradient;
                        if (ViewBindings.findChildViewById(root, R.id.view_gradient) != null) {
                            // String.valueOf turns a null title into the text null instead of
                            // throwing.
                            tvTitle.setText(String.valueOf(it.reward.getTitle()));

                            String icon = it.reward.getImage();
                            // A null image becomes an empty string before it is loaded.
                            ImageLoader.loadImage(iv, icon != null ? icon : "");
                            return;
                        }
                    }
                }
                // missingId names the first view not found; for example, it is tv_title when the
                // image view exists but the title does not.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            if (data instanceof RewardUiModel.DateSeparator) {
                RewardUiModel.DateSeparator it = (RewardUiModel.DateSeparator) data;
                View root = itemView;
                if (root == null) {
                    throw new NullPointerException("rootView");
                }

                TextView view = (TextView) root;
                String text = "";
                // Only the day is compared, because both sides use dd/MM/yyyy. A separator dated
                // earlier today shows the today string, and one two days back shows its dd/MMM
                // date.
                if (Objects.equals(today, DateFormats.format(it.date, "dd/MM/yyyy"))) {
                    text = view.getContext().getString(R.string.today);
                } else if (Objects.equals(yesterday, DateFormats.format(it.date, "dd/MM/yyyy"))) {
                    text = view.getContext().getString(R.string.yesterday);
                } else {
                    text = DateFormats.format(it.date, "dd/MMM");
                }
                view.setText(text);

            }

        }
    }


}
