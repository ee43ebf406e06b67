package ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

import net.obdavik.user.databinding.LytPagingPaceholderBinding;

import androidx.paging.LoadState;

import net.obdavik.user.R;

import kotlin.Unit;

/**
 * Footer adapter that shows progress, an error message and a retry button for the list's load
 * state.
 */
public final class LoadStateAdapter extends androidx.paging.LoadStateAdapter<LoadStateViewHolder> {

    public final kotlin.jvm.functions.Function0<Unit> retry;

    public LoadStateAdapter(kotlin.jvm.functions.Function0<Unit> retry) {
        this.retry = retry;
    }

    // binds the footer to the current load state
    @Override
    public final void onBindViewHolder(LoadStateViewHolder holder, LoadState loadState) {
        LoadStateViewHolder viewHolder = holder;
        boolean isError = loadState instanceof LoadState.Error;
        // The text is set only in the LoadState.Error state; in other states the message keeps its old
        // text but is hidden.
        if (isError) viewHolder.binding.errorMsg.setText(
                viewHolder.binding.errorMsg.getContext().getString(R.string.error_service_failure)
        );
        ProgressBar progressBar = viewHolder.binding.progressBar;
        // Progress shows only for LoadState.Loading, and the retry button and message only in the error
        // state, so any other state hides all three.
        progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        Button button = viewHolder.binding.retryButton;
        button.setVisibility(isError ? View.VISIBLE : View.GONE);
        TextView errorText = viewHolder.binding.errorMsg;
        errorText.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    // inflates the footer layout and builds its view holder
    @Override
    public final LoadStateViewHolder onCreateViewHolder(
            ViewGroup parent,
            LoadState loadState
    ) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lyt_paging_paceholder, parent, false);
        // missingId always holds the id looked up next, so the exception names the first view that
        // is absent.
        int missingId = R.id.error_msg;
        TextView errorMsg = (TextView) ViewBindings.findChildViewById(view, R.id.error_msg);
        if (errorMsg != null) {
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.retry_button;
                Button retryButton = (Button) ViewBindings.findChildViewById(view, R.id.retry_button);
                if (retryButton != null) {
                    // All three views must exist, and the inflated root must be a LinearLayout for
                    // this cast.
                    LytPagingPaceholderBinding binding = new LytPagingPaceholderBinding((LinearLayout) view, errorMsg, progressBar, retryButton);
                    return new LoadStateViewHolder(binding, retry);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the full resource name in package:type/entry form, e.g. ending in
        // id/retry_button.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
