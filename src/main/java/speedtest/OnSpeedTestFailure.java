/*
 * Reacts to a failed speed test request by passing the failure to showFailure on the screen's root
 * layout and then scheduling a return to the services screen.
 */
package speedtest;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.obdavik.models.ResponseWrapper;
import net.obdavik.user.ui.service.speed.SpeedTestFragment;

import kotlin.Unit;
import uiutil.UiHelpersKt;
import uiutil.ViewExtensionsKt;
import net.obdavik.user.databinding.FragmentSpeedTestBinding;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnSpeedTestFailure extends Lambda implements Function1 {
    public final SpeedTestFragment fragment;

    public OnSpeedTestFailure(SpeedTestFragment speedTestFragment) {
        super(1);
        this.fragment = speedTestFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ResponseWrapper.Failure failure = (ResponseWrapper.Failure) obj;
        // The Kotlin parameter is named error; a null value throws here before any view is
        // touched.
        Intrinsics.checkNotNullParameter(failure, "error");
        ViewBinding viewBinding = this.fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ConstraintLayout root = ((FragmentSpeedTestBinding) viewBinding).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewExtensionsKt.showFailure(root, failure);
        // The 1000 given to runDelayed separates the failure display from the back navigation;
        // NavigateToServicesAction uses only the navigation controller, so the delayed step does
        // not read the binding.
        UiHelpersKt.runDelayed(1000L, new NavigateToServicesAction(this.fragment));
        return Unit.INSTANCE;
    }
}
