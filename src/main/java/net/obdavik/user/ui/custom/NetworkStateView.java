/*
 * An overlay that covers a list with a loading spinner, an empty message or an error with a retry
 * button, driven either by a paging adapter's load states or by one ApiEvent. The constructor
 * inflates the layout, checks the five required children and keeps four of them with the root in a
 * binding. bindAdapter stores the adapter, wires retry, hides the spinner and error, and registers
 * a load-state listener. That listener then shows one panel at a time, or hides the whole overlay
 * when items exist. setRetryAction and setState(ApiEvent) are the alternative path for screens
 * that do not page.
 */
package net.obdavik.user.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import ui.common.DiffListAdapter;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.databinding.LytNetworkStateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.R;

import app.store.ItemActionClickListener;

import app.snackbar.internal.FormClickListener;

import uiutil.ViewExtensionsKt;

public final class NetworkStateView extends ConstraintLayout {

    public static final int DEFAULT_VALUE;
    /**
     * Set by bindAdapter; reading it through getAdapter before then throws.
     */
    public DiffListAdapter<?, ?> adapter;
    /**
     * Null only if construction failed, in which case the constructor has already thrown.
     */
    public LytNetworkStateBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public NetworkStateView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.lyt_network_state, this);
        // i holds the id being checked so the exception below can name the missing view.
        int i = R.id.btn_retry;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_retry);
        if (button != null) {
            i = R.id.empty_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.empty_layout);
            if (linearLayout != null) {
                i = R.id.error_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.error_layout);
                if (linearLayout2 != null) {
                    i = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                    if (progressBar != null) {
                        i = R.id.tv_error;
                        // The error text view is required to exist but is not stored in the
                        // binding.
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_error)) != null) {
                            this.binding = new LytNetworkStateBinding((ConstraintLayout) inflate, button, linearLayout, linearLayout2, progressBar);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call registers a further load-state listener on the adapter, so binding the same
     * adapter twice makes two listeners update the same views.
     */
    public final void bindAdapter(final DiffListAdapter<?, ?> diffListAdapter) {
        Intrinsics.checkNotNullParameter(diffListAdapter, "adapter");
        this.setAdapter(diffListAdapter);
        LytNetworkStateBinding binding = this.binding;
        if (binding != null) {
            // The retry button gets a listener built from the adapter and this binding.
            binding.btnRetry.setOnClickListener(new FormClickListener(diffListAdapter, 2, binding));
            LinearLayout errorLayout = binding.errorLayout;
            Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
            errorLayout.setVisibility(View.GONE);
            ProgressBar progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            progressBar.setVisibility(View.GONE);
        }
        // Called last so the listener starts from a state where error and spinner are already
        // hidden.
        this.setState(diffListAdapter);
    }

    /**
     * Like bindAdapter but with an arbitrary retry action and no load-state listener; visibility
     * afterwards must be driven through setState(ApiEvent).
     */
    public final void setRetryAction(final Function0<Unit> retryAction) {
        LytNetworkStateBinding networkStateBinding = binding;
        if (networkStateBinding != null) {
            networkStateBinding.btnRetry.setOnClickListener(new ItemActionClickListener(retryAction, 3, networkStateBinding));
            LinearLayout errorLayout = networkStateBinding.errorLayout;
            Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
            errorLayout.setVisibility(View.GONE);
            ProgressBar progressBar = networkStateBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The listener captures diffListAdapter and reads the binding at each callback rather than
     * once.
     */
    private final void setState(final DiffListAdapter<?, ?> diffListAdapter) {
        // Switches between progress, empty and error layouts as the adapter's load state changes
        final class LoadStateListener extends Lambda<Unit> implements Function1<CombinedLoadStates, Unit> {

            LoadStateListener() {
                super(1);
            }

            @Override
            public final Unit invoke(CombinedLoadStates loadState) {
                Intrinsics.checkNotNullParameter(loadState, "loadState");
                LytNetworkStateBinding binding = NetworkStateView.this.binding;
                if (binding != null) {
                    DiffListAdapter<?, ?> adapter = diffListAdapter;
                    // Branches are tested in order and only the first match applies; a first load
                    // with no items shows the spinner alone.
                    if ((loadState.getRefresh() instanceof LoadState.Loading) && adapter.getItemCount() == 0) {
                        ConstraintLayout root = binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        ViewExtensionsKt.show(root);
                        ProgressBar progressBar = binding.progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        ViewExtensionsKt.show(progressBar);
                        LinearLayout errorLayout = binding.errorLayout;
                        Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
                        ViewExtensionsKt.hide(errorLayout);
                        LinearLayout emptyLayout = binding.emptyLayout;
                        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                        ViewExtensionsKt.hide(emptyLayout);
                    }
                    else if ((loadState.getSource().getRefresh() instanceof LoadState.NotLoading) && loadState.getAppend().getEndOfPaginationReached() && adapter.getItemCount() < 1) {
                        ConstraintLayout root = binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        ViewExtensionsKt.show(root);
                        ProgressBar progressBar = binding.progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        ViewExtensionsKt.hide(progressBar);
                        LinearLayout errorLayout = binding.errorLayout;
                        Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
                        ViewExtensionsKt.hide(errorLayout);
                        LinearLayout emptyLayout = binding.emptyLayout;
                        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                        ViewExtensionsKt.show(emptyLayout);
                    }
                    else if ((loadState.getRefresh() instanceof LoadState.Error) && adapter.getItemCount() == 0) {
                        ConstraintLayout root = binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        ViewExtensionsKt.show(root);
                        ProgressBar progressBar = binding.progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        ViewExtensionsKt.hide(progressBar);
                        LinearLayout errorLayout = binding.errorLayout;
                        Intrinsics.checkNotNullExpressionValue(errorLayout, "errorLayout");
                        ViewExtensionsKt.show(errorLayout);
                        LinearLayout emptyLayout = binding.emptyLayout;
                        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                        ViewExtensionsKt.hide(emptyLayout);
                    }
                    else if ((loadState.getRefresh() instanceof LoadState.NotLoading) && adapter.getItemCount() > 0) {
                        ConstraintLayout root = binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        ViewExtensionsKt.hide(root);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        diffListAdapter.addLoadStateListener(new LoadStateListener());
    }

    /**
     * Throws UninitializedPropertyAccessException when no adapter has been bound yet.
     */
    public final DiffListAdapter<?, ?> getAdapter() {
        DiffListAdapter<?, ?> adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final void setAdapter(final DiffListAdapter<?, ?> adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }

    /**
     * Drives the overlay from a single ApiEvent instead of paging states. The spinner follows the
     * loading flag, success hides the root, and failure shows the error layout.
     */
    public final void setState(final ApiEvent<?> apiEvent) {
        Intrinsics.checkNotNullParameter(apiEvent, "event");
        LytNetworkStateBinding binding = this.binding;
        if (binding != null) {
            ProgressBar progressBar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // Only the spinner is set directly; the root and error panel change only through the
            // two callbacks below, so this method never re-shows a hidden root or hides a shown
            // error.
            progressBar.setVisibility(apiEvent.isLoading() ? View.VISIBLE : View.GONE);
            apiEvent.getSuccess(new HideRootAction(binding));
            apiEvent.getFailureIfPresent(new ShowErrorAction(binding));
        }
    }
}
