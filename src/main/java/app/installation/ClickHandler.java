/*
 * Handles clicks for several screens with one listener type: the kind given at construction picks
 * a branch, and the target is cast to that branch's fragment. The installation branch reads the
 * form and validates name, phone and location. If any check fails it launches SubmitDataCoroutine
 * to publish the errors; otherwise it clears the form state and launches
 * InstallationRequestCoroutine, both in the view model's scope. The other branches open an
 * external page, open notification settings, navigate to rewards info, validate and confirm a
 * refill PIN, restart a speed test, start a troubleshooting check with an animation, or advance
 * the troubleshooting step.
 */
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

import app.troubleshooting.NetworkTypeCoroutine;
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
 * Kinds 0 to 6 each have their own branch, and any other value, negatives included, takes the last
 * one. The target must match the fragment type of the chosen branch, or the cast throws
 * ClassCastException at click time.
 */
public final class ClickHandler implements View.OnClickListener {
    public ClickHandler(int listenerKind, Object listenerTarget) {
        this.kind = listenerKind;
        this.target = listenerTarget;
    }

    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.viewbinding.ViewBinding viewBinding;
        int selectedKind = this.kind;
        if (selectedKind == 0) {
            InstallationRequestFragment installationFragment = (InstallationRequestFragment) this.target;
            int anyId = InstallationRequestFragment.ANY_ID;
            InstallationRequestViewModel viewModel = installationFragment.getViewModel();
            // All five inputs are read before any validation runs, so the request carries exactly
            // what was on screen at the moment of the click.
            String userName = String.valueOf(((FragmentInstallationRequestBinding) installationFragment.getBinding()).etUsername.getText());
            String phoneText = String.valueOf(((FragmentInstallationRequestBinding) installationFragment.getBinding()).etPhone.getText());
            String locationText = String.valueOf(((FragmentInstallationRequestBinding) installationFragment.getBinding()).etLocation.getText());
            String referralCode = String.valueOf(((FragmentInstallationRequestBinding) installationFragment.getBinding()).etReferral.getText());
            boolean isChecked = ((FragmentInstallationRequestBinding) installationFragment.getBinding()).switchRouter.isChecked();
            ValidationResult nameResult = ValidationHelpers.validateRequired(userName);
            // The phone number must be exactly 11 digits: 07, then a digit from 3 to 9, then eight
            // more. For example, 07912345678 passes, 07212345678 fails on its third digit, and the
            // 10-digit 0791234567 fails on length. The pattern is compiled again on every click.
            Pattern phonePattern = Pattern.compile("^07[3-9][0-9]{8}$");
            ValidationResult phoneResult;
            if (!phonePattern.matcher(phoneText).matches()) {
                phoneResult = new ValidationResult(Integer.valueOf(R.string.error_invalid_phone), false);
            } else {
                phoneResult = new ValidationResult();
            }
            ValidationResult locationResult = ValidationHelpers.validateRequired(locationText);
            // The results keep the fixed order name, phone, location, which is the same order the
            // error coroutine receives them in.
            List results = ValidationHelpers.toList(new ValidationResult[]{nameResult, phoneResult, locationResult});
            // a single failed field shows the errors instead of sending the request
            boolean hasErrors = false;
            Iterator iterator = results.iterator();
            // The loop stops at the first failed result, because a single failure is enough to
            // block the request.
            while (iterator.hasNext()) {
                if (!((ValidationResult) iterator.next()).successful) {
                    hasErrors = true;
                    break;
                }
            }
            if (hasErrors) {
                // All three results, passing ones included, go to the coroutine, which writes
                // their messages into formState together.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitDataCoroutine(viewModel, nameResult, phoneResult, locationResult, null));
            } else {
                // Sets a FieldErrorsState without messages for the three fields before the request
                // starts, so errors left from an earlier failed attempt are replaced at once.
                viewModel.formState.setValue(new FieldErrorsState(null, null, null, 15));
                // The referral code and the router switch are sent without any validation, so an
                // empty referral code goes through as is.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InstallationRequestCoroutine(viewModel, userName, phoneText, locationText, referralCode, isChecked, null));
            }
        } else if (selectedKind == 1) {
            JobInfoFragment jobInfoFragment = (JobInfoFragment) this.target;
            int jobInfoFlag = JobInfoFragment.defaultFlag;
            UiHelpersKt.openUrl(jobInfoFragment.requireContext(), "https://jobs.careers.example/");
        } else if (selectedKind == 2) {
            NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
            int notificationsDefault = NotificationsFragment.DEFAULT_VALUE;
            Intent addFlags = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context context = notificationsFragment.getContext();
            // If the fragment has no context, getContext returns null and the package extra is put
            // as null.
            Intent putExtra = addFlags.putExtra("android.provider.extra.APP_PACKAGE", context != null ? context.getPackageName() : null);
            notificationsFragment.startActivity(putExtra);
        } else if (selectedKind == 3) {
            RewardsFragment rewardsFragment = (RewardsFragment) this.target;
            int rewardsDefault = RewardsFragment.DEFAULT_VALUE;
            String string = rewardsFragment.getString(R.string.rewards);
            // The rewards title string resource is passed as the navigation action's argument.
            NavigationHelper.navigateTo(new ActionRewardsToAddInfo(string), rewardsFragment);
        } else if (selectedKind == 4) {
            RefillFragment refillFragment = (RefillFragment) this.target;
            int refillInitial = RefillFragment.INITIAL_VALUE;
            RefillViewModel refillViewModel = refillFragment.getViewModel();
            viewBinding = refillFragment.binding;
            String pinCode = String.valueOf(((SheetRefillBinding) viewBinding).etPin.getText());
            // Only an empty PIN fails this check, so a PIN made only of spaces passes.
            ValidationResult pinResult = pinCode.length() == 0 ? new ValidationResult(Integer.valueOf(R.string.error_field_empty), false) : new ValidationResult();
            // With a single element in the list, the loop below comes down to testing
            // pinResult.successful.
            List pinResults = ValidationHelpers.singletonList(pinResult);
            boolean pinInvalid = false;
            Iterator pinIterator = pinResults.iterator();
            while (pinIterator.hasNext()) {
                if (!((ValidationResult) pinIterator.next()).successful) {
                    pinInvalid = true;
                    break;
                }
            }
            if (pinInvalid) {
                // Posts the empty-field message resource with a true flag to the refill status,
                // and no dialog is shown.
                refillViewModel.status.setValue(new ErrorState(pinResult.errorMessage, true));
            } else {
                // ErrorState(0) clears the shown error; the pin is sent once the user confirms.
                refillViewModel.status.setValue(new ErrorState(0));
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(refillFragment.requireContext())
                        .setTitle(R.string.refill)
                        .setMessage(R.string.refill_confirm)
                        .setPositiveButton(R.string.submit, new DialogButtonClickListener(1, refillFragment))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        } else if (selectedKind == 5) {
            SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.target;
            int tagUnused = SpeedTestFragment.TAG_UNUSED;
            // The web view reload and the reset animation start together, and the new animator
            // replaces whatever reference the fragment held in its animator field.
            viewBinding = speedTestFragment.binding;
            ((FragmentSpeedTestBinding) viewBinding).webView.loadUrl(new NetworkConfigProvider().get("speedtest_url"));
            // Animates the displayed speed from its current level down to 0 over 500 ms while the
            // web page loads.
            speedTestFragment.animator = ValueAnimator.ofFloat(speedTestFragment.downloadSpeed, 0.0f);
            speedTestFragment.animator.setDuration(500L);
            speedTestFragment.animator.setInterpolator(new DecelerateInterpolator());
            // Each animation frame is handed to ViewUpdateListener kind 2, together with the
            // fragment.
            speedTestFragment.animator.addUpdateListener(new ViewUpdateListener(2, speedTestFragment));
            speedTestFragment.animator.start();
        } else if (selectedKind == 6) {
            TroubleShootingStartFragment startFragment = (TroubleShootingStartFragment) this.target;
            int startInitialIndex = TroubleShootingStartFragment.INITIAL_INDEX;
            TroubleShootingViewModel troubleShootingViewModel = startFragment.getViewModel();
            // The network-type check is launched before the animation starts, and the two then run
            // at the same time.
            new NetworkTypeCoroutine(troubleShootingViewModel).launch();
            // Spins one full turn, from 0 to 360, over 1000 ms with ease-in and ease-out; the
            // animator is held only in a local variable.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 360.0f);
            ofFloat.setDuration(1000L);
            ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
            ofFloat.addUpdateListener(new ProgressAnimatorListener(1, startFragment));
            ofFloat.start();
        } else {
            TroubleShootingStepsFragment stepsFragment = (TroubleShootingStepsFragment) this.target;
            int initialStep = TroubleShootingStepsFragment.INITIAL_STEP;
            MutableLiveData<Integer> currentStep = stepsFragment.getViewModel().currentStep;
            Integer stepIndex = currentStep.getValue();
            // Each click raises the step by one, so 2 becomes 3. No upper bound is checked here,
            // and a null step stays null.
            currentStep.setValue(stepIndex != null ? Integer.valueOf(stepIndex.intValue() + 1) : null);
        }
    }
}
