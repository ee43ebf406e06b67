/*
 * Holds the paging footer's binding and wires its retry button to the given retry function through
 * an ActionClickListener with RETRY_ACTION.
 */
package ui.common;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.obdavik.user.databinding.LytPagingPaceholderBinding;

import kotlin.Unit;

public final class LoadStateViewHolder extends RecyclerView.ViewHolder {

    public final LytPagingPaceholderBinding binding;
    public static final int RETRY_ACTION = 0;
    public LoadStateViewHolder(LytPagingPaceholderBinding binding, kotlin.jvm.functions.Function0<Unit> retry) {
        // binding.root is cast to LinearLayout, so the footer layout's root must be one.
        super((LinearLayout) binding.root);
        this.binding = binding;
        ((Button) binding.retryButton).setOnClickListener(new ActionClickListener(retry, RETRY_ACTION));
    }

}
