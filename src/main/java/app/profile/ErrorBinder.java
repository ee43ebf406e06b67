/*
 * Shows a failed request on the edit-profile screen by passing the ResponseWrapper.Failure to
 * showFailure, with the binding's root layout as the view.
 */
package app.profile;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.obdavik.user.databinding.FragmentEditProfileBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.models.ResponseWrapper;

import kotlin.Unit;

import uiutil.ViewExtensionsKt;

public final class ErrorBinder extends Lambda implements Function1 {
    public final FragmentEditProfileBinding binding;

    @Override
    public final Object invoke(Object value) {
        ResponseWrapper.Failure failure = (ResponseWrapper.Failure) value;
        // "error" is only the label in the null-check message. A null failure throws before
        // anything is shown.
        Intrinsics.checkNotNullParameter(failure, "error");
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewExtensionsKt.showFailure(root, failure);
        return Unit.INSTANCE;
    }

    public ErrorBinder(FragmentEditProfileBinding binding) {
        super(1);
        this.binding = binding;
    }
}
