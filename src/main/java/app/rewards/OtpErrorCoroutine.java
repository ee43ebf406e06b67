/*
 * A two-argument suspend block that replaces viewModel.otpFormState with a new OtpFormState
 * carrying otpResult's error message. create builds a fresh copy bound to the given continuation.
 * invoke runs that copy immediately. invokeSuspend finishes in one step without suspending.
 */
package app.rewards;

import forms.state.OtpFormState;
import forms.state.ValidationResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs only when the code failed validation; it puts the message into the OTP form state.
 */
public final class OtpErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardsViewModel viewModel;
    public final ValidationResult otpResult;

    public OtpErrorCoroutine(RewardsViewModel viewModel, ValidationResult otpResult, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.otpResult = otpResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OtpErrorCoroutine(viewModel, otpResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OtpErrorCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so the OTP form state is left unchanged in that
        // case.
        ResultKt.throwOnFailure(obj);
        viewModel.otpFormState.setValue(new OtpFormState(0, otpResult.errorMessage));
        return Unit.INSTANCE;
    }
}
