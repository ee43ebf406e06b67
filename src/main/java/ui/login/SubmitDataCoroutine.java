/*
 * Coroutine body that publishes the outcome of login form validation. It captures the view model
 * and the username, password and type ValidationResults. When run, it writes a LoginFormState
 * built from their three error codes to loginFormState, finishing in one step without suspending.
 */
package ui.login;

import kotlin.ResultKt;

import forms.state.LoginFormState;
import forms.state.ValidationResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "net.obdavik.user.ui.login.LoginViewModel$submitData$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmitDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValidationResult usernameResult;
    public final ValidationResult passwordResult;
    public final ValidationResult typeResult;
    public final LoginViewModel viewModel;

    public SubmitDataCoroutine(LoginViewModel viewModel, ValidationResult usernameResult, ValidationResult passwordResult, ValidationResult typeResult, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.usernameResult = usernameResult;
        this.passwordResult = passwordResult;
        this.typeResult = typeResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoginViewModel loginViewModel = this.viewModel;
        ValidationResult first = this.usernameResult;
        ValidationResult second = this.passwordResult;
        ValidationResult third = this.typeResult;
        return (Continuation<Unit>) (Continuation) new SubmitDataCoroutine(loginViewModel, first, second, third, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once on a new copy, passing Unit as the resume value.
        return ((SubmitDataCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any state is published.
        ResultKt.throwOnFailure(obj);
        // MutableLiveData.setValue must run on the main thread, so this coroutine has to be
        // launched on a main-thread dispatcher. The error codes go in username, password, type
        // order.
        this.viewModel.loginFormState.setValue(new LoginFormState(this.usernameResult.errorMessage, this.passwordResult.errorMessage, this.typeResult.errorMessage));
        return Unit.INSTANCE;
    }
}
