/*
 * Renders each TroubleShootStatus on the troubleshooting screen's gauge. Three result types each
 * fill one band of the gauge and show their latency in milliseconds on a matching label. A
 * completed status schedules navigation to the ping results after two seconds. Every other status,
 * null included, leaves the screen unchanged. The branches are independent checks, so a repeated
 * result simply redraws its band.
 */
package app.troubleshooting;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.obdavik.user.model.dto.TroubleShootStatus;
import net.obdavik.user.ui.troubleshooting.TroubleShootingFragment;

import uiutil.UiHelpersKt;

import net.obdavik.user.databinding.FragmentTroubleShootingBinding;

public final class TroubleShootStatusRenderer extends Lambda implements Function1 {
    public final TroubleShootingFragment fragment;

    public TroubleShootStatusRenderer(TroubleShootingFragment troubleShootingFragment) {
        super(1);
        this.fragment = troubleShootingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TroubleShootStatus troubleShootStatus = (TroubleShootStatus) obj;
        // Idle is matched by equality with its single instance; a null status fails this and every
        // later test, reaching the final return with nothing drawn.
        if (Intrinsics.areEqual(troubleShootStatus, TroubleShootStatus.IdleStatus.INSTANCE)) {
            return Unit.INSTANCE;
        }
        // Each latency result fills its own section of the gauge and reveals its label.
        if (troubleShootStatus instanceof TroubleShootStatus.ErrorCodeStatus) {
            // ErrorCodeStatus takes the top band, 60 to 100, and writes to tvGlobal; a code of 45
            // shows as "45 ms".
            ViewBinding viewBinding = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((FragmentTroubleShootingBinding) viewBinding).gauge.animateProgress(60.0f, 100.0f);
            ViewBinding viewBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            TextView globalText = ((FragmentTroubleShootingBinding) viewBinding2).tvGlobal;
            Intrinsics.checkNotNullExpressionValue(globalText, "tvGlobal");
            globalText.setText(String.valueOf(((TroubleShootStatus.ErrorCodeStatus) troubleShootStatus).code + " ms"));
            ViewBinding viewBinding3 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            TextView globalLabel = ((FragmentTroubleShootingBinding) viewBinding3).tvGlobal;
            Intrinsics.checkNotNullExpressionValue(globalLabel, "tvGlobal");
            // The text is set before the label is revealed.
            globalLabel.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(troubleShootStatus, TroubleShootStatus.CancelledStatus.INSTANCE)) {
            // Cancelled, timeout and pending statuses each return early, so no band or label
            // changes for them.
            return Unit.INSTANCE;
        } else {
            if (troubleShootStatus instanceof TroubleShootStatus.ProgressStatus) {
                // ProgressStatus takes the middle band, 28 to 60, and writes its latency to the
                // middle label.
                ViewBinding viewBinding4 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((FragmentTroubleShootingBinding) viewBinding4).gauge.animateProgress(28.0f, 60.0f);
                ViewBinding viewBinding5 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding5);
                TextView obdavikText = ((FragmentTroubleShootingBinding) viewBinding5).tvObdavik;
                Intrinsics.checkNotNullExpressionValue(obdavikText, "tvObdavik");
                obdavikText.setText(String.valueOf(((TroubleShootStatus.ProgressStatus) troubleShootStatus).code + " ms"));
                ViewBinding viewBinding6 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding6);
                TextView obdavikLabel = ((FragmentTroubleShootingBinding) viewBinding6).tvObdavik;
                Intrinsics.checkNotNullExpressionValue(obdavikLabel, "tvObdavik");
                obdavikLabel.setVisibility(View.VISIBLE);
            } else if (Intrinsics.areEqual(troubleShootStatus, TroubleShootStatus.TimeoutStatus.INSTANCE)) {
                return Unit.INSTANCE;
            } else {
                if (troubleShootStatus instanceof TroubleShootStatus.FailureCodeStatus) {
                    // FailureCodeStatus takes the first band, 0 to 28, and writes to tvRouter;
                    // together the three bands span 0 to 100 with no gap.
                    ViewBinding viewBinding7 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    ((FragmentTroubleShootingBinding) viewBinding7).gauge.animateProgress(0.0f, 28.0f);
                    ViewBinding viewBinding8 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding8);
                    TextView routerText = ((FragmentTroubleShootingBinding) viewBinding8).tvRouter;
                    Intrinsics.checkNotNullExpressionValue(routerText, "tvRouter");
                    routerText.setText(String.valueOf(((TroubleShootStatus.FailureCodeStatus) troubleShootStatus).code + " ms"));
                    ViewBinding viewBinding9 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBinding9);
                    TextView routerLabel = ((FragmentTroubleShootingBinding) viewBinding9).tvRouter;
                    Intrinsics.checkNotNullExpressionValue(routerLabel, "tvRouter");
                    routerLabel.setVisibility(View.VISIBLE);
                } else if (Intrinsics.areEqual(troubleShootStatus, TroubleShootStatus.PendingStatus.INSTANCE)) {
                    return Unit.INSTANCE;
                } else {
                    if (troubleShootStatus instanceof TroubleShootStatus.UnknownStatus) {
                        // UnknownStatus returns at once; any status that matches no branch reaches
                        // the final return in the same way.
                        return Unit.INSTANCE;
                    }
                    if (troubleShootStatus instanceof TroubleShootStatus.CompletedStatus) {
                        // NavigatePingResults reads the view model's ping list when the callback
                        // runs, not when it is scheduled, so results added during the two-second
                        // delay are included.
                        UiHelpersKt.runDelayed(2000, new NavigatePingResults(this.fragment));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
