/*
 * Handles a click with one of seven actions chosen by the type code, casting target and extra to
 * the types that action needs. Type 0 dismisses a snackbar, 1 requests an in-app review, and 2
 * retries a list. Type 3 and the default dial a phone number. Types 4 and 5 validate a rewards
 * form or a one-time code. They then either launch an error-reporting coroutine in the view model
 * scope, or set a new form state and start the submission. A type paired with the wrong objects
 * fails with a ClassCastException when clicked.
 */
package app.snackbar.internal;

import app.rewards.SubmitExtraDataAction;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.regex.Pattern;


import net.obdavik.models.Home;
import net.obdavik.models.Manager;
import net.obdavik.user.R;
import net.obdavik.user.ui.about.AboutUsFragment;
import net.obdavik.user.ui.home.HomeFragment;
import net.obdavik.user.ui.rewards.AddInfoSheet;
import net.obdavik.user.ui.rewards.ConfirmOtpFragment;
import net.obdavik.user.ui.service.packages.info.PackageInfoFragment;

import ui.common.DiffListAdapter;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import net.obdavik.user.databinding.SheetAddInfoBinding;
import net.obdavik.user.databinding.SheetAddInfoOtpBinding;
import net.obdavik.user.databinding.LytNetworkStateBinding;

import forms.state.OtpFormState;
import forms.state.RewardsExtraDataState;
import forms.state.ValidationResult;

import androidx.lifecycle.ViewModelKt;
import app.rewards.ExtraDataErrorsAction;
import app.rewards.OtpErrorCoroutine;
import app.rewards.OtpSubmitCoroutineKt;
import app.rewards.RewardsViewModel;
import app.rewards.SubmitExtraDataActionKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import uiutil.UiHelpersKt;

// Click listener shared by several screens; the type selects the action.
public final class FormClickListener implements View.OnClickListener {

  /**
   * Selects the branch in onClick. Any value outside 0 to 5 falls through to the default dial
   * action.
   */
  public final int type;
  public final Object target;
  public final Object extra;

  /**
   * The arguments come in the order target, type, extra. The casts in onClick fix which objects
   * each type expects.
   */
  public FormClickListener(
    final Object target,
    final int type,
    final Object extra
  ) {
    this.type = type;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0:
        final Snackbar snackbar = (Snackbar) target;
        final View.OnClickListener listener = (View.OnClickListener) extra;
        // The caller's listener runs before the snackbar is dismissed.
        listener.onClick(view);
        snackbar.dismiss();
        break;
      case 1:
        final ReviewManager manager = (ReviewManager) target;
        final AboutUsFragment aboutUsFragment = (AboutUsFragment) extra;
        // Request the in-app review flow and continue in the callback
        final Task<ReviewInfo> task = manager.requestReviewFlow();
        // A failed request is ignored; the flow launches only on success. requireActivity() throws
        // if the fragment is detached by the time the callback runs.
        task.addOnCompleteListener(request -> {
          if (request.isSuccessful()) {
            manager.launchReviewFlow(aboutUsFragment.requireActivity(), request.getResult());
          }
        });
        break;
      case 2:
        final DiffListAdapter adapter = (DiffListAdapter) this.target;
        final LytNetworkStateBinding networkStateBinding = (LytNetworkStateBinding) extra;
        adapter.retry();
        final View errorLayout = networkStateBinding.errorLayout;
        // The error layout is hidden after adapter.retry() is called.
        errorLayout.setVisibility(View.GONE);
        break;
      case 3:
        final Fragment homeFragment = (HomeFragment) this.target;
        final Home home = (Home) extra;
        // When the home has no reseller, null is passed as the number.
        UiHelpersKt.dial(
          homeFragment.requireActivity(),
          home.getReseller() != null
            ? home.getReseller().getPhone()
            : null
        );
        break;
      case 4:
        final AddInfoSheet addInfoSheet = (AddInfoSheet) this.target;
        final SheetAddInfoBinding addInfoBinding = (SheetAddInfoBinding) extra;
        RewardsViewModel extraDataViewModel = addInfoSheet.viewModel.getValue();
        String location = String.valueOf(
          addInfoBinding.etLocation.getText()
        );
        final String phone = String.valueOf(
          addInfoBinding.etPhone.getText()
        );
        final String name = String.valueOf(
          addInfoBinding.etFName.getText()
        );

        // Validate input fields
        final ValidationResult locationResult = StringsKt.isBlank(location)
          ? new ValidationResult(R.string.error_email_empty, false)
          : new ValidationResult();

        // Accepts exactly 11 digits: "07", a digit from 3 to 9, then eight digits. For example
        // "07912345678" matches, while "07212345678" fails on its third digit.
        final Pattern phonePattern = Pattern.compile("^07[3-9][0-9]{8}$");

        final ValidationResult phoneResult = !phonePattern.matcher(phone).matches()
          ? new ValidationResult(R.string.error_invalid_phone, false)
          : new ValidationResult();

        // Unlike the location check, this check rejects only an empty string, so a name made of
        // spaces passes.
        final ValidationResult nameResult = name.length() == 0
          ? new ValidationResult(R.string.error_field_empty, false)
          : new ValidationResult();

        // All three checks run before the results are combined, so the error action gets every
        // field's result, not just the first failure.
        boolean hasErrors = CollectionsKt.listOf(new ValidationResult[]{
          locationResult,
          phoneResult,
          nameResult
        }).stream().anyMatch(result -> !result.successful);

        if (hasErrors) {
          // Report the validation errors
          BuildersKt.launch(
            ViewModelKt.getViewModelScope(extraDataViewModel),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new ExtraDataErrorsAction(
              extraDataViewModel,
              nameResult,
              phoneResult,
              locationResult,
              null
            )
          );
        } else {
          // Submit extra data
          extraDataViewModel.extraDataState.setValue(
            new RewardsExtraDataState(
              null,
              null,
              null,
              15
            )
          );
          // Submission starts only after the state above is set. It receives the raw field text,
          // untrimmed.
          SubmitExtraDataActionKt.startSubmitExtraData(
            extraDataViewModel,
            name,
            phone,
            location
          );
        }
        break;
      case 5:
        final ConfirmOtpFragment confirmOtpFragment = (ConfirmOtpFragment) target;
        final SheetAddInfoOtpBinding otpBinding = (SheetAddInfoOtpBinding) extra;
        RewardsViewModel otpViewModel = confirmOtpFragment.viewModel.getValue();
        final String otp = String.valueOf(
          otpBinding.etOtp.getText()
        );

        // Validate input fields
        final ValidationResult otpResult = otp.length() == 0
          ? new ValidationResult(R.string.error_field_empty, false)
          : new ValidationResult();

        // With a single check, this is the same as testing !otpResult.successful.
        boolean otpHasErrors = CollectionsKt.listOf(otpResult).stream().anyMatch(result -> !result.successful);

        if (otpHasErrors) {
          // Report the validation errors
          BuildersKt.launch(
            ViewModelKt.getViewModelScope(otpViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpErrorCoroutine(
              otpViewModel, otpResult, null
            )
          );
        } else {
          // Submit the code
          otpViewModel.otpFormState.setValue(
            new OtpFormState(3, null)
          );
          // The code is submitted as typed; the only check was for emptiness.
          OtpSubmitCoroutineKt.submitOtp(otpViewModel, otp);
        }
        break;
      default:
        // Reached for every type outside 0 to 5, so a bad type code paired with other objects
        // fails on this cast.
        final PackageInfoFragment packageInfoFragment = (PackageInfoFragment) this.target;
        final Manager accountManager = (Manager) extra;
        UiHelpersKt.dial(
          packageInfoFragment.requireActivity(),
          accountManager.getPhone()
        );
        break;
    }
  }
}
