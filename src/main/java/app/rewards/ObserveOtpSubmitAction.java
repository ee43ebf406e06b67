/*
 * Observer for the OTP submit event. It sets the submit button's loading state from the event,
 * then passes an OtpSubmittedAction as the success handler and a ShowOtpFailureAction as the
 * failure handler.
 */
package app.rewards;

import com.google.android.material.button.MaterialButton;
import net.obdavik.user.databinding.SheetAddInfoOtpBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.R;
import net.obdavik.user.ui.rewards.ConfirmOtpFragment;
import uiutil.ViewExtensionsKt;

public final class ObserveOtpSubmitAction extends Lambda implements Function1 {
    public final SheetAddInfoOtpBinding binding;
    public final ConfirmOtpFragment fragment;

    public ObserveOtpSubmitAction(SheetAddInfoOtpBinding confirmOtpBinding, ConfirmOtpFragment confirmOtpFragment) {
        super(1);
        this.binding = confirmOtpBinding;
        this.fragment = confirmOtpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiEvent apiEvent = (ApiEvent) obj;
        MaterialButton btnSubmit = this.binding.btnSubmit;
        Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
        // The button label is read from the fragment's resources on each event and passed along
        // with the loading flag.
        ViewExtensionsKt.setLoading(btnSubmit, apiEvent.isLoading(), this.fragment.getString(R.string.submit));
        // New handler objects are built for every event. Each is given to the event, which decides
        // whether to call it.
        apiEvent.getSuccessIfPresent(new OtpSubmittedAction(this.fragment));
        apiEvent.getFailureIfPresent(new ShowOtpFailureAction(this.binding));
        return Unit.INSTANCE;
    }
}
