/*
 * Callback that applies a RewardsExtraDataState to the add-info sheet. The full name, phone and
 * location inputs each get their error from the matching state field through setErrorRes.
 */
package app.rewards;

import com.google.android.material.textfield.TextInputLayout;
import net.obdavik.user.databinding.SheetAddInfoBinding;
import forms.state.RewardsExtraDataState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import uiutil.ViewExtensionsKt;

public final class BindFieldsAction extends Lambda implements Function1 {
    public final SheetAddInfoBinding binding;

    public BindFieldsAction(SheetAddInfoBinding addInfoBinding) {
        super(1);
        this.binding = addInfoBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        RewardsExtraDataState rewardsExtraDataState = (RewardsExtraDataState) obj;
        TextInputLayout tilFName = this.binding.tilFName;
        // Each view is null-checked before its error is set. A missing view throws and skips the
        // fields that follow it.
        Intrinsics.checkNotNullExpressionValue(tilFName, "tilFName");
        ViewExtensionsKt.setErrorRes(tilFName, rewardsExtraDataState.fullNameError);
        TextInputLayout tilPhone = this.binding.tilPhone;
        Intrinsics.checkNotNullExpressionValue(tilPhone, "tilPhone");
        ViewExtensionsKt.setErrorRes(tilPhone, rewardsExtraDataState.phoneError);
        TextInputLayout tilLocation = this.binding.tilLocation;
        Intrinsics.checkNotNullExpressionValue(tilLocation, "tilLocation");
        ViewExtensionsKt.setErrorRes(tilLocation, rewardsExtraDataState.locationError);
        // Unit is returned only because the function type needs a value; the work is all side
        // effects.
        return Unit.INSTANCE;
    }
}
