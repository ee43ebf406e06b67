package app.rewards;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.obdavik.models.Message;
import net.obdavik.user.ui.rewards.ConfirmOtpFragment;

/**
 * Success callback for OTP submission.
 */
public final class OtpSubmittedAction extends Lambda implements Function1 {
    public final ConfirmOtpFragment fragment;

    public OtpSubmittedAction(ConfirmOtpFragment confirmOtpFragment) {
        super(1);
        this.fragment = confirmOtpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Message) obj, "it");
        ConfirmOtpFragment confirmOtpFragment = this.fragment;
        Pair[] pairArr = new Pair[1];
        pairArr[0] = new Pair("update", Boolean.TRUE);
        // OTP_SUBMITTED is posted with update set to true before dismissing. A listener checking
        // the update flag therefore sees true.
        c9.p_2.M(confirmOtpFragment, "OTP_SUBMITTED", d9.a1_2.j(pairArr));
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
