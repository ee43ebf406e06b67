package speedtest;

import com.google.android.material.button.MaterialButton;

import net.obdavik.user.ui.service.speed.SpeedTestFragment;

import sd.Unit;

import databinding.FragmentSpeedTestBinding;

import c2.ViewBinding;
import ee.Function0;
import fe.Intrinsics;
import fe.Lambda;
import uiutil.ViewExtensionsKt;

/**
 * Deferred action that reveals the proceed button once the delay has passed.
 */
public final class ShowProceedButton extends Lambda implements Function0 {
    public final SpeedTestFragment fragment;

    public ShowProceedButton(SpeedTestFragment speedTestFragment) {
        super(0);
        this.fragment = speedTestFragment;
    }

    @Override // ee.Function0
    public final Object invoke() {
        ViewBinding viewBinding = this.fragment.binding;
        // This runs after a delay, so the binding can already be null; checkNotNull then throws
        // instead of touching a torn-down view.
        Intrinsics.checkNotNull(viewBinding);
        MaterialButton materialButton = ((FragmentSpeedTestBinding) viewBinding).btnProceed;
        Intrinsics.d(materialButton, "btnProceed");
        ViewExtensionsKt.show(materialButton);
        return Unit.INSTANCE;
    }
}
