/*
 * Callback that copies the OTP error from each OtpFormState into the tilOtp input of the OTP sheet
 * through setErrorRes.
 */
package app.rewards;

import com.google.android.material.textfield.TextInputLayout;
import net.obdavik.user.databinding.SheetAddInfoOtpBinding;
import forms.state.OtpFormState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import uiutil.ViewExtensionsKt;

public final class BindOtpAction extends Lambda implements Function1 {
    public final SheetAddInfoOtpBinding binding;

    public BindOtpAction(SheetAddInfoOtpBinding confirmOtpBinding) {
        super(1);
        this.binding = confirmOtpBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        OtpFormState otpFormState = (OtpFormState) obj;
        TextInputLayout tilOtp = this.binding.tilOtp;
        // A null tilOtp view throws here, before any error is applied.
        Intrinsics.checkNotNullExpressionValue(tilOtp, "tilOtp");
        ViewExtensionsKt.setErrorRes(tilOtp, otpFormState.otpError);
        return Unit.INSTANCE;
    }
}
