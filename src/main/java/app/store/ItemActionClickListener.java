/*
 * Handles clicks from several screens through one View.OnClickListener. kind picks the branch and
 * decides how receiver and argument are cast, so whoever builds the listener must pass a pair that
 * fits the kind, or onClick throws a ClassCastException. Kinds 0 to 3 pass a job, store, FAQ
 * category or retry click on to a callback. Kind 4 checks the edit-profile form and either shows
 * the errors or starts the save. Any other kind marks the Arabic button as selected, stores its
 * tag as the language and recreates the activity.
 */
package app.store;

import android.app.Activity;
import android.view.View;


import com.google.android.material.button.MaterialButton;


import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import app.prefs.AuthPreferences;

import events.StoreEvent;

import forms.state.AddCustomerFormState;
import forms.state.ValidationResult;

import net.obdavik.models.FaqCategory;
import net.obdavik.models.Store;
import net.obdavik.user.R;
import net.obdavik.user.model.dto.JobModel;
import net.obdavik.user.ui.profile.edit.EditProfileFragment;
import net.obdavik.user.ui.profile.language.LanguageSheet;

import app.profile.ProfileViewModel;

import app.validation.ValidationHelpers;

import net.obdavik.user.databinding.FragmentEditProfileBinding;
import net.obdavik.user.databinding.SheetLanguageBinding;
import net.obdavik.user.databinding.LytNetworkStateBinding;

public final class ItemActionClickListener implements View.OnClickListener {
    /**
     * 0 job row, 1 store row, 2 FAQ category, 3 network retry, 4 profile save; any other value
     * takes the language branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ItemActionClickListener(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // kind selects the screen this listener was created for
        switch (this.kind) {
            case 0:
                // JobAdapter.bind creates this kind with the adapter and that row's JobModel.
                JobAdapter jobAdapter = (JobAdapter) this.receiver;
                JobModel jobModel = (JobModel) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jobAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jobModel, "$data");
                jobAdapter.onJobClick.invoke(jobModel);
                return;
            case 1:
                // Kind 1 is a store row. The store is wrapped in an OpenMaps event.
                StoreAdapter storeAdapter = (StoreAdapter) this.receiver;
                Store store = (Store) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "$data");
                storeAdapter.getOnItemClick().invoke(new StoreEvent.OpenMaps(store));
                return;
            case 2:
                // Here receiver is the callback itself rather than an adapter.
                kotlin.jvm.functions.Function1 onCategoryClick = (kotlin.jvm.functions.Function1) this.receiver;
                FaqCategory faqCategory = (FaqCategory) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCategoryClick, "$click");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(faqCategory, "$category");
                onCategoryClick.invoke(faqCategory);
                return;
            case 3:
                kotlin.jvm.functions.Function0 onRetry = (kotlin.jvm.functions.Function0) this.receiver;
                LytNetworkStateBinding networkBinding = (LytNetworkStateBinding) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRetry, "$retry");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkBinding, "$this_apply");
                // The error layout is hidden only after onRetry returns, so if the callback
                // throws, the layout stays visible.
                onRetry.invoke();
                View errorView = networkBinding.errorLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorView, "errorLayout");
                errorView.setVisibility(View.GONE);
                return;
            case 4:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.receiver;
                FragmentEditProfileBinding editBinding = (FragmentEditProfileBinding) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editBinding, "$this_apply");
                ProfileViewModel viewModel = editProfileFragment.getViewModel();
                // String.valueOf turns a null getText() into the text null, so each of the four
                // fields always yields a String.
                String firstName = String.valueOf(editBinding.etFName.getText());
                String lastName = String.valueOf(editBinding.etLName.getText());
                String phone = String.valueOf(editBinding.etPhone.getText());
                String email = String.valueOf(editBinding.etAddress.getText());
                ValidationResult firstNameResult = ValidationHelpers.validateRequired(firstName);
                ValidationResult lastNameResult = ValidationHelpers.validateRequired(lastName);
                // The pattern accepts exactly 11 digits: 07, then one digit from 3 to 9, then
                // eight more digits. 07712345678 passes; 07212345678 fails on its third digit, and
                // +447712345678 fails at the start.
                Pattern phonePattern = Pattern.compile("^07[3-9][0-9]{8}$");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(phonePattern, "compile(pattern)");
                boolean matches = phonePattern.matcher(phone).matches();
                ValidationResult phoneResult;
                // A failed match carries R.string.error_invalid_phone and successful false, and a
                // passing number uses the no-argument ValidationResult.
                if (!matches) {
                    phoneResult = new ValidationResult(Integer.valueOf(R.string.error_invalid_phone), false);
                } else {
                    phoneResult = new ValidationResult();
                }
                ValidationResult emailResult = ValidationHelpers.validateRequired(email);
                // The list keeps field order, and the loop stops at the first result whose
                // successful is false.
                List results = kotlin.collections.CollectionsKt.listOf(new ValidationResult[]{firstNameResult, lastNameResult, phoneResult, emailResult});
                boolean hasInvalid = false;
                Iterator it = results.iterator();
                while (it.hasNext()) {
                    if (!((ValidationResult) it.next()).successful) {
                        hasInvalid = true;
                        break;
                    }
                }
                // If any field is invalid, the four results are published as form errors and no
                // save starts.
                if (hasInvalid) {
                    // All four results are passed, valid ones included, so each field's error can
                    // be set or cleared together.
                    viewModel.showFormErrors(firstNameResult, lastNameResult, phoneResult, emailResult);
                } else {
                    // The form state is replaced with one built from four nulls before saveProfile
                    // runs.
                    viewModel.formState.setValue(new AddCustomerFormState(null, null, null, null, 31));
                    viewModel.saveProfile(firstName, lastName, phone, email);
                }
                return;
            default:
                // Every kind other than 0 to 4 ends up here, so a listener built with the wrong
                // pair fails at these casts.
                LanguageSheet languageSheet = (LanguageSheet) this.receiver;
                SheetLanguageBinding languageSheetBinding = (SheetLanguageBinding) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageSheet, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageSheetBinding, "$this_apply");
                MaterialButton arabicButton = languageSheetBinding.btnAr;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arabicButton, "btnAr");
                languageSheet.styleSelected(arabicButton);
                MaterialButton englishButton = languageSheetBinding.btnEn;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(englishButton, "btnEn");
                languageSheet.styleUnselected(englishButton);
                // The stored language is the Arabic button's tag text, and a button without a tag
                // throws a NullPointerException at toString.
                String languageTag = languageSheetBinding.btnAr.getTag().toString();
                AuthPreferences authPreferences = languageSheet.languagePrefs;
                // The value is written before recreate, so it is already stored when the activity
                // is rebuilt.
                authPreferences.putString(authPreferences.langKeyName, languageTag);
                Activity activity = languageSheet.getActivity();
                // getActivity is null once the sheet is detached; then nothing is recreated, but
                // the sheet is still dismissed.
                if (activity != null) {
                    activity.recreate();
                }
                languageSheet.dismiss();
                return;
        }
    }
}
