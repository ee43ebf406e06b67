/*
 * Zero-argument callback that reveals the fragment's proceed button through the show view
 * extension; it serves as the deferred step after a no_issue speed test result. The binding is
 * read when the callback runs, not when it is created, so a binding that has become null by then
 * throws at the null check.
 */
package speedtest;

import com.google.android.material.button.MaterialButton;

import net.obdavik.user.ui.service.speed.SpeedTestFragment;

import kotlin.Unit;

import net.obdavik.user.databinding.FragmentSpeedTestBinding;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import uiutil.ViewExtensionsKt;

public final class ShowProceedButton extends Lambda implements Function0 {
    public final SpeedTestFragment fragment;

    public ShowProceedButton(SpeedTestFragment speedTestFragment) {
        super(0);
        this.fragment = speedTestFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewBinding viewBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        MaterialButton materialButton = ((FragmentSpeedTestBinding) viewBinding).btnProceed;
        Intrinsics.checkNotNullExpressionValue(materialButton, "btnProceed");
        ViewExtensionsKt.show(materialButton);
        return Unit.INSTANCE;
    }
}
