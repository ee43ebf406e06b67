/*
 * Handles each API event on the services screen: it toggles the progress bar from the loading
 * flag, then hands any validation result to ValidatedResponseHandler and any error to
 * FailureHandler, both bound to the same fragment.
 */
package services.fragment.callbacks;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.models.Validated;
import net.obdavik.user.ui.service.list.ServicesFragment;

import net.obdavik.user.databinding.FragmentServiceBinding;

import androidx.viewbinding.ViewBinding;

public final class ApiEventHandler extends Lambda<Unit> implements Function1<ApiEvent<Validated>, Unit> {
    public final ServicesFragment fragment;

    @Override
    public final Unit invoke(ApiEvent<Validated> it) {
        ViewBinding binding = fragment.binding;
        // The fragment's binding must be non-null when an event arrives; otherwise this throws
        // before the bar or either handler is touched.
        Intrinsics.checkNotNull(binding);
        View view = ((FragmentServiceBinding) binding).progressBar;
        Intrinsics.checkNotNullExpressionValue(view, "progressBar");
        // The bar is shown only while
        // loading.
        view.setVisibility(it.isLoading() ? View.VISIBLE : View.GONE);
        it.getSuccessIfPresent(new ValidatedResponseHandler(fragment));
        it.getFailureIfPresent(new FailureHandler(fragment));
        return Unit.INSTANCE;
    }

    public ApiEventHandler(ServicesFragment servicesFragment) {
        // Arity 1 for the Kotlin Lambda base, matching the single event argument.
        super(1);
        this.fragment = servicesFragment;
    }

}
