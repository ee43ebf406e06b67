/*
 * Failure handler for the add-info submit. It shows the ResponseWrapper.Failure on the sheet's
 * root layout through showFailure.
 */
package app.rewards;

import androidx.constraintlayout.widget.ConstraintLayout;
import net.obdavik.user.databinding.SheetAddInfoBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.obdavik.models.ResponseWrapper;
import uiutil.ViewExtensionsKt;

public final class ShowFailureAction extends Lambda implements Function1 {
    public final SheetAddInfoBinding binding;

    public ShowFailureAction(SheetAddInfoBinding addInfoBinding) {
        super(1);
        this.binding = addInfoBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseWrapper.Failure failure = (ResponseWrapper.Failure) obj;
        // A null failure throws here instead of reaching showFailure.
        Intrinsics.checkNotNullParameter(failure, "error");
        ConstraintLayout root = this.binding.getRoot();
        // The root view is null-checked as well, and the failure is shown only after both checks
        // pass.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewExtensionsKt.showFailure(root, failure);
        return Unit.INSTANCE;
    }
}
