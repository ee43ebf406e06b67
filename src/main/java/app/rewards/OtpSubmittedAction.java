/*
 * Success handler for the OTP submit. It publishes the fragment result "OTP_SUBMITTED" with update
 * set to true, then dismisses the fragment.
 */
package app.rewards;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.obdavik.models.Message;
import net.obdavik.user.ui.rewards.ConfirmOtpFragment;

public final class OtpSubmittedAction extends Lambda implements Function1 {
    public final ConfirmOtpFragment fragment;

    public OtpSubmittedAction(ConfirmOtpFragment confirmOtpFragment) {
        super(1);
        this.fragment = confirmOtpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Message) obj, "it");
        // The result is set before dismiss, and it uses the same "update" key that
        // UpdateResultListener checks.
        FragmentKt.setFragmentResult(this.fragment, "OTP_SUBMITTED", BundleKt.bundleOf(new Pair("update", Boolean.TRUE)));
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
