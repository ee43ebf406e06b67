/*
 * Lists usage statistics grouped by month: separator rows show a month and year, and stat rows
 * show a date with upload and download amounts formatted as file sizes. The row type decides the
 * layout. Each bind looks up its views again from the row's root and throws with the missing
 * view's resource name if the layout lacks one.
 */
package app.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import util.FileSizeFormatter;

import java.util.Objects;

import ui.common.BaseRecyclerAdapter;
import ui.common.DiffListAdapter;

import net.obdavik.user.R;
import net.obdavik.user.model.misc.StatUiModel;

import app.util.DateFormats;

import androidx.viewbinding.ViewBindings;

public final class StatAdapter extends DiffListAdapter<StatUiModel, StatAdapter.StatViewHolder> {

    public StatAdapter() {
        // Both callbacks compare whole models, so any change to a stat is diffed as the old row
        // removed and a new one inserted.
        super(new DiffUtil.ItemCallback<StatUiModel>() {
            @Override
            public boolean areContentsTheSame(
                    StatUiModel oldItem, StatUiModel newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(
                    StatUiModel oldItem, StatUiModel newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks month separators and 1 marks stat rows; onCreateViewHolder depends on these
        // values.
        return getItem(position) instanceof StatUiModel.DateSeparator ? 0 : 1;
    }

    @Override
    public StatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Separators here use item_seperator, not the separator layout of the notification and
        // reward lists; its root is a ConstraintLayout that holds tv_date.
        int layout = viewType == 1
                ? R.layout.item_stat
                : R.layout.item_seperator;
        View view = DiffListAdapter.inflateView((RecyclerView) parent, layout);
        return new StatViewHolder(view);
    }

    public final class StatViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        public final View itemView;

        public StatViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bind(Object boundItem) {
            StatUiModel data = (StatUiModel) boundItem;

            // Id reported when a required view is missing
            int missingId = R.id.tv_date;
            if (data instanceof StatUiModel.StatItem) {
                StatUiModel.StatItem it = (StatUiModel.StatItem) data;
                View root = itemView;
                // A stat row whose root is not a LinearLayout fails here with ClassCastException,
                // before any lookup.
                LinearLayout layout = (LinearLayout) root;
                TextView tvDate = (TextView) ViewBindings.findChildViewById(root, R.id.tv_date);
                if (tvDate != null) {
                    // missingId is advanced before each later lookup; for example, it names
                    // tv_upload when the date and download views were found.
                    missingId = R.id.tv_download;
                    TextView tvDownload = (TextView) ViewBindings.findChildViewById(root, R.id.tv_download);
                    if (tvDownload != null) {
                        missingId = R.id.tv_upload;
                        TextView tvUpload = (TextView) ViewBindings.findChildViewById(root, R.id.tv_upload);
                        if (tvUpload != null) {
                            // The stat date goes through DateFormats.formatDate, a different
                            // helper from the format calls used for separators, with a
                            // day-month-year pattern.
                            tvDate.setText(DateFormats.formatDate(it.stat.getDate(), "dd-MM-yyyy"));
                            Long upload = it.stat.getUpload();
                            // Null upload or download totals are shown as the size of 0 bytes
                            // instead of failing.
                            tvUpload.setText(FileSizeFormatter.format(upload != null ? upload : 0L));
                            Long download = it.stat.getDownload();
                            tvDownload.setText(FileSizeFormatter.format(download != null ? download : 0L));
                            return;
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            if (data instanceof StatUiModel.DateSeparator) {
                StatUiModel.DateSeparator it = (StatUiModel.DateSeparator) data;
                View root = itemView;
                // The separator root must be a ConstraintLayout, otherwise the cast throws before
                // tv_date is looked up.
                ConstraintLayout layout = (ConstraintLayout) root;
                TextView tvDate = (TextView) ViewBindings.findChildViewById(root, R.id.tv_date);
                if (tvDate == null) {
                    String resourceName = root.getResources().getResourceName(R.id.tv_date);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Separators show only the month and year, so every stat row below one shares that
                // month heading.
                tvDate.setText(DateFormats.format(it.date, "MMM-yyyy"));
            }

        }
    }
}
