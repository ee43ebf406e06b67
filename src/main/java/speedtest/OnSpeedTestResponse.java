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
        // The false argument keeps the match on no_issue case-sensitive.
        if (StringsKt.equals(troubleshootingMessage.getIssueType(), "no_issue", false)) {
            ViewBinding viewBinding = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ConstraintLayout root = ((FragmentSpeedTestBinding) viewBinding).root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            String message = troubleshootingMessage.getMessage();
            // A missing message is shown as an empty string rather than failing.
            if (message == null) {
                message = "";
            }
            ViewExtensionsKt.showSuccess(root, message, false, 6);
            // The button appears only after 300 ms, once the success message is already on screen.
            UiHelpersKt.runDelayed(300L, new ShowProceedButton(this.fragment));
            ViewBinding viewBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            View view = ((FragmentSpeedTestBinding) viewBinding2).btnProceed;
            // Action 1 makes proceed return to services rather than open troubleshooting.
            view.setOnClickListener(new SpeedTestClickListener(this.fragment, 1));
        } else {
            ViewBinding viewBinding3 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ConstraintLayout root2 = ((FragmentSpeedTestBinding) viewBinding3).root;
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            String message2 = troubleshootingMessage.getMessage();
            if (message2 == null) {
                message2 = "";
            }
            ViewExtensionsKt.showSnackbar(root2, message2, false, R.color.warning).show();
            ViewBinding viewBinding4 = this.fragment.binding;
            Intrinsics.checkNotNull(viewBinding4);
            MaterialButton materialButton = ((FragmentSpeedTestBinding) viewBinding4).btnProceed;
            Intrinsics.checkNotNullExpressionValue(materialButton, "btnProceed");
            // On a warning the button shows at once, but keeps whatever click listener it already
            // had.
            materialButton.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
