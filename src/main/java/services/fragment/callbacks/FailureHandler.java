/*
 * Shows an API failure on the services screen by passing the error to showFailure together with
 * the root view of the fragment's binding.
 */
package services.fragment.callbacks;

import androidx.core.widget.NestedScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.ResponseWrapper;
import net.obdavik.user.ui.service.list.ServicesFragment;

import uiutil.ViewExtensionsKt;

import net.obdavik.user.databinding.FragmentServiceBinding;

import androidx.viewbinding.ViewBinding;

public final class FailureHandler extends Lambda<Unit> implements Function1<ResponseWrapper.Failure, Unit> {
    public final ServicesFragment fragment;

    @Override
    public final Unit invoke(ResponseWrapper.Failure error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ViewBinding binding = fragment.binding;
        // The binding must be non-null when a failure arrives; otherwise this throws before
        // anything is shown.
        Intrinsics.checkNotNull(binding);
        // The binding is assumed to be a FragmentServiceBinding, and any other type throws
        // ClassCastException.
        NestedScrollView root = ((FragmentServiceBinding) binding).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewExtensionsKt.showFailure(root, error);
        return Unit.INSTANCE;
    }

    public FailureHandler(ServicesFragment servicesFragment) {
        // Arity 1 for the Kotlin Lambda base, matching the single error argument.
        super(1);
        this.fragment = servicesFragment;
    }

}
