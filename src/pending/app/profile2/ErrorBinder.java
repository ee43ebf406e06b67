package app.profile2;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.EditProfileBinding;

import ee.Function1;

import fe.Intrinsics;
import fe.Lambda;

import net.obdavik.models.ResponseWrapper;

import sd.Unit;

import uiutil.ViewExtensionsKt;

public final class ErrorBinder extends Lambda implements Function1 {
    public final EditProfileBinding binding;

    @Override
    public final Object invoke(Object value) {
        ResponseWrapper.Failure failure = (ResponseWrapper.Failure) value;
        Intrinsics.e(failure, "error");
        ConstraintLayout root = binding.rootView;
        Intrinsics.d(root, "getRoot(...)");
        // The failure is shown against the binding's root layout rather than a single field.
        ViewExtensionsKt.showFailure(root, failure);
        return Unit.INSTANCE;
    }

    public ErrorBinder(EditProfileBinding binding) {
        super(1);
        this.binding = binding;
    }
}
