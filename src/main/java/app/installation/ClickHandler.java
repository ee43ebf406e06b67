package app.installation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.MutableLiveData;

import animation.listeners.ProgressAnimatorListener;
import animation.listeners.ViewUpdateListener;

import net.obdavik.user.databinding.FragmentInstallationRequestBinding;
import net.obdavik.user.databinding.SheetRefillBinding;
import net.obdavik.user.databinding.FragmentSpeedTestBinding;

import app.home.listeners.DialogButtonClickListener;
import refill.RefillViewModel;

import app.rewards.ActionRewardsToAddInfo;

import app.troubleshooting.NetworkTypeLambda;
import app.troubleshooting.TroubleShootingViewModel;
import app.network.NetworkConfigProvider;

import app.validation.ValidationHelpers;



import forms.state.ErrorState;
import forms.state.FieldErrorsState;
import forms.state.ValidationResult;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import net.obdavik.user.InstallationRequestFragment;
import net.obdavik.user.R;
import net.obdavik.user.ui.guest.jobs.info.JobInfoFragment;
import net.obdavik.user.ui.notification.NotificationsFragment;
import net.obdavik.user.ui.rewards.RewardsFragment;
import net.obdavik.user.ui.service.refill.RefillFragment;
import net.obdavik.user.ui.service.speed.SpeedTestFragment;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStartFragment;
import net.obdavik.user.ui.troubleshooting.TroubleShootingStepsFragment;

import uiutil.NavigationHelper;
import uiutil.UiHelpersKt;

/**
 * Shared click listener; kind selects the screen and target must be that screen's object, or the
 * cast fails with ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.viewbinding.ViewBinding viewBinding;
        int i = this.kind;
        if (i == 0) {
            InstallationRequestFragment this$0 = (InstallationRequestFragment) this.target;
            int i2 = InstallationRequestFragment.ANY_ID;
            InstallationRequestViewModel viewModel = this$0.getViewModel();
            String valueOf = String.valueOf(((FragmentInstallationRequestBinding) this$0.getBinding()).etUsername.getText());
            String valueOf2 = String.valueOf(((FragmentInstallationRequestBinding) this$0.getBinding()).etPhone.getText());
            String valueOf3 = String.valueOf(((FragmentInstallationRequestBinding) this$0.getBinding()).etLocation.getText());
            // Last name and the terms box are passed along but not validated here.
            String valueOf4 = String.valueOf(((FragmentInstallationRequestBinding) this$0.getBinding()).etReferral.getText());
            boolean isChecked = ((FragmentInstallationRequestBinding) this$0.getBinding()).switchRouter.isChecked();
            ValidationResult firstName = ValidationHelpers.validateRequired(valueOf);
            // Accepts exactly 11 digits starting with 07 and a third digit 3 to 9, such as
            // 07712345678; spaces or a leading +964 fail.
            Pattern compile = Pattern.compile("^07[3-9][0-9]{8}$");
            ValidationResult phone;
            if (!compile.matcher(valueOf2).matches()) {
                phone = new ValidationResult(Integer.valueOf((int) R.string.error_invalid_phone), false);
            } else {
                phone = new ValidationResult();
            }
            ValidationResult email = ValidationHelpers.validateRequired(valueOf3);
            List results = ValidationHelpers.toList(new ValidationResult[]{firstName, phone, email});
            // a single failed field shows the errors instead of sending the request
            boolean hasErrors = false;
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                if (!((ValidationResult) iterator.next()).successful) {
                    hasErrors = true;
                    break;
                }
            }
            // On errors the coroutine only publishes the per-field messages; no request is sent.
            if (hasErrors) {
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitDataCoroutine(viewModel, firstName, phone, email, null));
            } else {
                // Errors are cleared before sending so stale messages from a previous attempt
                // disappear.
                viewModel.formState.setValue(new FieldErrorsState(null, null, null, 15));
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AuthDataSource(viewModel, valueOf, valueOf2, valueOf3, valueOf4, isChecked, null));
            }
        } else if (i == 1) {
            JobInfoFragment this$03 = (JobInfoFragment) this.target;
            int i4 = JobInfoFragment.defaultFlag;
            UiHelpersKt.openUrl(this$03.requireContext(), "https://jobs.careers.example/");
        } else if (i == 2) {
            NotificationsFragment this$04 = (NotificationsFragment) this.target;
            int i5 = NotificationsFragment.DEFAULT_VALUE;
            // 268435456 is FLAG_ACTIVITY_NEW_TASK. A null context yields a null package extra.
            Intent addFlags = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456);
            Context context = this$04.getContext();
            Intent putExtra = addFlags.putExtra("android.provider.extra.APP_PACKAGE", context != null ? context.getPackageName() : null);
            this$04.startActivity(putExtra);
        } else if (i == 3) {
            RewardsFragment this$05 = (RewardsFragment) this.target;
            int i6 = RewardsFragment.DEFAULT_VALUE;
            String string = this$05.getString(R.string.rewards);
            NavigationHelper.navigateTo(new ActionRewardsToAddInfo(string), this$05);
        } else if (i == 4) {
            RefillFragment this$06 = (RefillFragment) this.target;
            int i7 = RefillFragment.INITIAL_VALUE;
            RefillViewModel viewModel2 = this$06.getViewModel();
            viewBinding = this$06.binding;
            String input = String.valueOf(((SheetRefillBinding) viewBinding).etPin.getText());
            // Only emptiness is checked; any non-empty text, numeric or not, passes.
            ValidationResult validationResult = input.length() == 0 ? new ValidationResult(Integer.valueOf((int) R.string.error_field_empty), false) : new ValidationResult();
            List results2 = ValidationHelpers.singletonList(validationResult);
            boolean hasErrors2 = false;
            Iterator iterator2 = results2.iterator();
            while (iterator2.hasNext()) {
                if (!((ValidationResult) iterator2.next()).successful) {
                    hasErrors2 = true;
                    break;
                }
            }
            if (hasErrors2) {
                viewModel2.status.setValue(new ErrorState(validationResult.errorMessage, true));
            } else {
                // ErrorState(0) clears the shown error; the pin is sent once the user confirms.
                viewModel2.status.setValue(new ErrorState(0));
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$06.requireContext())
                        .setTitle(R.string.refill)
                        .setMessage(R.string.refill_confirm)
                        .setPositiveButton(R.string.submit, new DialogButtonClickListener(1, this$06))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        } else if (i == 5) {
            SpeedTestFragment this$07 = (SpeedTestFragment) this.target;
            int i8 = SpeedTestFragment.TAG_UNUSED;
            viewBinding = this$07.binding;
            ((FragmentSpeedTestBinding) viewBinding).webView.loadUrl(new NetworkConfigProvider().get("speedtest_url"));
            // Animates the displayed speed from its current value down to 0 over 500 ms while the
            // web page loads.
            this$07.animator = ValueAnimator.ofFloat(this$07.downloadSpeed, 0.0f);
            this$07.animator.setDuration(500L);
            this$07.animator.setInterpolator(new DecelerateInterpolator());
            this$07.animator.addUpdateListener(new ViewUpdateListener(2, this$07));
            this$07.animator.start();
        } else if (i == 6) {
            TroubleShootingStartFragment this$08 = (TroubleShootingStartFragment) this.target;
            int i9 = TroubleShootingStartFragment.INITIAL_INDEX;
            TroubleShootingViewModel troubleShootingViewModel = this$08.getViewModel();
            // The network-type check starts before the 360 degree spin, so the animation does not
            // wait for it.
            new NetworkTypeLambda(troubleShootingViewModel).launch();
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 360.0f);
            ofFloat.setDuration(1000L);
            ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
            ofFloat.addUpdateListener(new ProgressAnimatorListener(1, this$08));
            ofFloat.start();
        } else {
            TroubleShootingStepsFragment this$09 = (TroubleShootingStepsFragment) this.target;
            int i10 = TroubleShootingStepsFragment.INITIAL_STEP;
            MutableLiveData<Integer> currentStep = this$09.getViewModel().currentStep;
            Integer value = currentStep.getValue();
            // A null step stays null rather than restarting at 0; there is no upper bound on the
            // step.
            currentStep.setValue(value != null ? Integer.valueOf(value.intValue() + 1) : null);
        }
    }
}
