/*
 * Handles each API event for the speed test screen: it mirrors the event's loading flag on the
 * progress bar, then hands the event to a success handler and a failure handler built fresh around
 * the same fragment. Which of them runs is decided by the event's getSuccessIfPresent and
 * getFailureIfPresent, not here.
 */
package speedtest;

import android.view.View;

import net.obdavik.core.model.models.events.ApiEvent;
import net.obdavik.user.ui.service.speed.SpeedTestFragment;

import kotlin.Unit;
import net.obdavik.user.databinding.FragmentSpeedTestBinding;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnSpeedTestEvent extends Lambda implements Function1 {
    public final SpeedTestFragment fragment;

    public OnSpeedTestEvent(SpeedTestFragment speedTestFragment) {
        super(1);
        this.fragment = speedTestFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiEvent apiEvent = (ApiEvent) obj;
        ViewBinding viewBinding = this.fragment.binding;
        // The binding must be non-null; an event arriving while there is no view throws here.
        Intrinsics.checkNotNull(viewBinding);
        View progressBar = ((FragmentSpeedTestBinding) viewBinding).pb;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pb");
        // GONE, so the bar takes up no space when not loading.
        progressBar.setVisibility(apiEvent.isLoading() ? View.VISIBLE : View.GONE);
        apiEvent.getSuccessIfPresent(new OnSpeedTestResponse(this.fragment));
        apiEvent.getFailureIfPresent(new OnSpeedTestFailure(this.fragment));
        return Unit.INSTANCE;
    }
}
