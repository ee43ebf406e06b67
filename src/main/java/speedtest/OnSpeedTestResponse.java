/*
 * Handles a successful troubleshooting response from the speed test. An issue type of exactly
 * no_issue counts as healthy: the message is shown as a success, and the proceed button is
 * revealed through a delayed step and wired to go back to the services screen. Any other issue
 * type, including null, shows the message in a warning-colored snackbar and makes the proceed
 * button visible at once.
 */
package speedtest;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import net.obdavik.models.TroubleshootingMessage;
import net.obdavik.user.ui.service.speed.SpeedTestFragment;

import kotlin.text.StringsKt;
import kotlin.Unit;
import uiutil.UiHelpersKt;
import uiutil.ViewExtensionsKt;
import net.obdavik.user.R;
import net.obdavik.user.databinding.FragmentSpeedTestBinding;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnSpeedTestResponse extends Lambda implements Function1 {
    public final SpeedTestFragment fragment;

    public OnSpeedTestResponse(SpeedTestFragment speedTestFragment) {
        super(1);
        this.fragment = speedTestFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TroubleshootingMessage troubleshootingMessage = (TroubleshootingMessage) obj;
        Intrinsics.checkNotNullParameter(troubleshootingMessage, "response");
        // The comparison is case-sensitive, so No_Issue or NO_ISSUE take the warning branch; a
        // null issue type also goes there, since Kotlin's nullable equals returns false for null
        // against a non-null string.
        if (StringsKt.equals(troubleshootingMessage.getIssueType(), "no_issue", false)) {
            ViewBinding viewBinding = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ConstraintLayout root = ((FragmentSpeedTestBinding) viewBinding).root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            String message = troubleshootingMessage.getMessage();
            // A missing message becomes an empty string, so the display calls always get non-null
            // text.
            if (message == null) {
                message = "";
            }
            ViewExtensionsKt.showSuccess(root, message, false, 6);
            // The 300 given to runDelayed defers ShowProceedButton, while the click listener below
            // is set in this same call without waiting.
            UiHelpersKt.runDelayed(300L, new ShowProceedButton(this.fragment));
            ViewBinding proceedBinding = this.fragment.binding;
            Intrinsics.checkNotNull(proceedBinding);
            View view = ((FragmentSpeedTestBinding) proceedBinding).btnProceed;
            // Action code 1 selects the back-to-services branch of SpeedTestClickListener.
            view.setOnClickListener(new SpeedTestClickListener(this.fragment, 1));
        } else {
            ViewBinding warningBinding = this.fragment.binding;
            Intrinsics.checkNotNull(warningBinding);
            ConstraintLayout warningRoot = ((FragmentSpeedTestBinding) warningBinding).root;
            Intrinsics.checkNotNullExpressionValue(warningRoot, "getRoot(...)");
            String warningMessage = troubleshootingMessage.getMessage();
            if (warningMessage == null) {
                warningMessage = "";
            }
            ViewExtensionsKt.showSnackbar(warningRoot, warningMessage, false, R.color.warning).show();
            ViewBinding buttonBinding = this.fragment.binding;
            Intrinsics.checkNotNull(buttonBinding);
            MaterialButton materialButton = ((FragmentSpeedTestBinding) buttonBinding).btnProceed;
            Intrinsics.checkNotNullExpressionValue(materialButton, "btnProceed");
            materialButton.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
