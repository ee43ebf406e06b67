/*
 * Handles a login tap by reading the username and password fields and the view model's network
 * type, then checking each with validateRequired. If any check fails, a SubmitDataCoroutine is
 * launched in the view model's scope with all three results and no request is sent. Otherwise the
 * form state is reset to no errors and login starts with the trimmed username.
 */
package ui.login;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.validation.ValidationHelpers;
import forms.state.LoginFormState;
import forms.state.ValidationResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import net.obdavik.user.ui.login.LoginActivity;

/**
 * The login button: checks that username, password and network type are filled, then signs in.
 */
public final class LoginButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginButtonClickListener(int kind, LoginActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginViewModel viewModel = activity.getLoginViewModel();
        String username = String.valueOf(activity.getBinding().etUsername.getText());
        String password = String.valueOf(activity.getBinding().etPassword.getText());
        ValidationResult usernameResult = ValidationHelpers.validateRequired(username);
        ValidationResult passwordResult = ValidationHelpers.validateRequired(password);
        ValidationResult typeResult = ValidationHelpers.validateRequired(viewModel.networkType);
        // All three checks run before this test, so one tap reports every missing field at once;
        // empty username and password both get messages.
        if (!usernameResult.successful || !passwordResult.successful || !typeResult.successful) {
            // On errors only the per-field messages are published; no request is sent.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SubmitDataCoroutine(viewModel, usernameResult, passwordResult, typeResult, null));
            return;
        }
        // Clears messages left over from an earlier failed tap before the request starts.
        viewModel.loginFormState.setValue(new LoginFormState(null, null, null));
        // Only the username is trimmed; the password is sent as typed, so surrounding spaces
        // count.
        LoginSessionKt.login(viewModel, username.trim(), password);
    }
}
