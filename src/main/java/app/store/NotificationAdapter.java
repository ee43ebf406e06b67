/*
 * Shows a notification list that mixes date separator rows with notification rows, choosing a
 * layout by row type and binding each row in its view holder. When the adapter is constructed it
 * captures today's and yesterday's dates as dd/MM/yyyy strings. Separator rows compare their own
 * date against these to show a today or yesterday label, or else a short day and month.
 * Notification rows fill in title, body, time and icon, tint unseen entries, and attach an
 * ActionClickListener of kind 0, which opens the notification's link.
 */
package app.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ui.common.BaseRecyclerAdapter;
import ui.common.DiffListAdapter;

import net.obdavik.user.databinding.ItemNotificationBinding;

import app.util.DateFormats;

import app.imageload.ImageLoader;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import net.obdavik.user.R;
import net.obdavik.user.model.misc.NotificationUiModel;

import androidx.viewbinding.ViewBindings;

public final class NotificationAdapter
        extends DiffListAdapter<NotificationUiModel, NotificationAdapter.NotificationViewHolder> {

    public NotificationAdapter() {
        // Both callbacks use full equality, so DiffUtil treats a notification whose fields change
        // as a removed row plus an inserted row, not as an update of the same row.
        super(new DiffUtil.ItemCallback<NotificationUiModel>() {
            @Override
            public boolean areContentsTheSame(
                    NotificationUiModel oldItem, NotificationUiModel newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(
                    NotificationUiModel oldItem, NotificationUiModel newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    /**
     * Fixed at construction, so the labels follow the date on which the adapter was built.
     */
    public final String today =
            DateFormats.format(System.currentTimeMillis(), "dd/MM/yyyy");
    public final String yesterday;

    {
        Calendar calendar = Calendar.getInstance();
        // Subtracting one day rolls over month and year boundaries; for example, 1 March becomes
        // the last day of February.
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        // Sets the pattern on the shared DateFormats formatter, and any later user of that
        // formatter sees it.
        DateFormats.patternFormatter.applyPattern("dd/MM/yyyy");
        String yesterdayDate = "";
        try {
            yesterdayDate = DateFormats.patternFormatter.format(date);
        } catch (Exception e) {
            // yesterday stays empty when formatting fails
        }
        yesterday = yesterdayDate;
    }


    @Override
    public int getItemViewType(int position) {
        // Separators map to type 0 and everything else to 1; onCreateViewHolder relies on exactly
        // these values to choose the layout.
        return getItem(position) instanceof NotificationUiModel.DateSeparator ? 0 : 1;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1
                ? R.layout.item_notification
                : R.layout.item_notification_seperator;
        View view = DiffListAdapter.inflateView((RecyclerView) parent, layout);
        return new NotificationViewHolder(view);
    }

    public final class NotificationViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        public final View itemView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bind(Object boundItem) {

            NotificationUiModel data = (NotificationUiModel) boundItem;

            if (data instanceof NotificationUiModel.NotificationItem) {
                NotificationUiModel.NotificationItem it = (NotificationUiModel.NotificationItem) data;
                View root = itemView;

                // Look up the item views, remembering which id is missing
                int missingId = R.id.iv_icon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_icon);
                if (ivIcon != null) {
                    // The root is cast directly to ConstraintLayout. missingId is advanced before
                    // each following lookup so the thrown message names the first absent view; for
                    // example, it names tv_date when icon and content are found but the date view
                    // is not.
                    ConstraintLayout layout = (ConstraintLayout) root;
                    missingId = R.id.tv_content;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(root, R.id.tv_content);
                    if (tvContent != null) {
                        missingId = R.id.tv_date;
                        TextView tvDate = (TextView) ViewBindings.findChildViewById(root, R.id.tv_date);
                        if (tvDate != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                            if (tvTitle != null) {
                                // The binding is built only to hand to the click listener, which
                                // reads its root to get a Context.
                                ItemNotificationBinding binding =
                                        new ItemNotificationBinding(layout, ivIcon, tvContent, tvDate, tvTitle);

                                tvTitle.setText(String.valueOf(it.notification.getTitle()));
                                tvContent.setText(String.valueOf(it.notification.getBody()));
                                // The row shows only the time in hh:mm a form; the day appears on
                                // the separator rows.
                                tvDate.setText(DateFormats.format(it.notification.getCreatedAt(), "hh:mm a"));


                                String icon = it.notification.getIcon();
                                // A null icon is replaced by an empty string before loading.
                                ImageLoader.loadImage(ivIcon, icon != null ? icon : "");

                                // A seen flag that is exactly true gives a white tint; false or
                                // null gives the light orange tint.
                                layout.setBackgroundTintList(layout.getContext().getColorStateList(
                                        Objects.equals(it.notification.getSeen(), true) ? R.color.white
                                                : R.color.obdavik_orange_light_100));


                                // A new listener is attached on every bind, so a recycled row
                                // always opens the link of the notification it currently shows.
                                layout.setOnClickListener(new ActionClickListener(it, 0, binding));
                                return;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns missingId into
                // its full resource name for the message.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // A model that is neither a NotificationItem nor a DateSeparator leaves the row as it
            // was.
            if (data instanceof NotificationUiModel.DateSeparator) {
                NotificationUiModel.DateSeparator it = (NotificationUiModel.DateSeparator) data;
                View root = itemView;
                if (root == null) {
                    throw new NullPointerException("rootView");
                }

                // The separator layout's root is itself the TextView, so no child lookup is
                // needed.
                final TextView view = (TextView) root;

                String text = "";
                // Both sides use the dd/MM/yyyy pattern, so only the calendar day is compared. A
                // separator dated yesterday evening matches yesterday and shows the yesterday
                // string; older dates fall through to the dd/MMM label.
                if (Objects.equals(today,
                        DateFormats.format(it.date, "dd/MM/yyyy"))) {
                    text = view.getContext().getString(R.string.today);
                } else if (Objects.equals(yesterday,
                        DateFormats.format(it.date, "dd/MM/yyyy"))) {
                    text = view.getContext().getString(R.string.yesterday);
                } else {
                    text = DateFormats.format(it.date, "dd/MMM");
                }
                view.setText(text);

            }

        }
    }
}
