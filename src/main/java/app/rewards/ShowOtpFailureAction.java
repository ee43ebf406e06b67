/*
 * Failure handler for the OTP submit. It shows the ResponseWrapper.Failure on the OTP sheet's root
 * layout through showFailure.
 */
package app.rewards;

import androidx.constraintlayout.widget.ConstraintLayout;
import net.obdavik.user.databinding.SheetAddInfoOtpBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.obdavik.models.ResponseWrapper;
import uiutil.ViewExtensionsKt;

public final class ShowOtpFailureAction extends Lambda implements Function1 {
    public final SheetAddInfoOtpBinding binding;

    public ShowOtpFailureAction(SheetAddInfoOtpBinding confirmOtpBinding) {
        super(1);
        this.binding = confirmOtpBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseWrapper.Failure failure = (ResponseWrapper.Failure) obj;
        // A null failure throws here, so showFailure is never called with null.
        Intrinsics.checkNotNullParameter(failure, "error");
        ConstraintLayout root = this.binding.getRoot();
        // The root view from the binding must also be non-null before the failure is displayed.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewExtensionsKt.showFailure(root, failure);
        return Unit.INSTANCE;
    }
}
