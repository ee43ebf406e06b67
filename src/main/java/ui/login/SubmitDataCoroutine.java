package ui.login;

import kotlin.ResultKt;

import forms.state.LoginFormState;
import forms.state.ValidationResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.obdavik.user.ui.login.LoginViewModel$submitData$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmitDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValidationResult firstResult;
    public final ValidationResult secondResult;
    public final ValidationResult thirdResult;
    public final LoginViewModel viewModel;

    public SubmitDataCoroutine(LoginViewModel viewModel, ValidationResult firstResult, ValidationResult secondResult, ValidationResult thirdResult, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
        this.thirdResult = thirdResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoginViewModel loginViewModel = this.viewModel;
        ValidationResult first = this.firstResult;
        ValidationResult second = this.secondResult;
        ValidationResult third = this.thirdResult;
        return (Continuation<Unit>) (Continuation) new SubmitDataCoroutine(loginViewModel, first, second, third, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Nothing here suspends, so it runs once to completion; throwOnFailure first rethrows a failed
    // result passed in.
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The three messages go into LoginFormState in first, second, third order, so swapping the
        // results moves errors to other fields; a null message means that field passed.
        this.viewModel.loginFormState.setValue(new LoginFormState(this.firstResult.errorMessage, this.secondResult.errorMessage, this.thirdResult.errorMessage));
        return Unit.INSTANCE;
    }
}
