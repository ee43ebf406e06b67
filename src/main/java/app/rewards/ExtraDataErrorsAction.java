/*
 * A two-argument suspend block that writes the three validation results' error messages into
 * viewModel.extraDataState as one new RewardsExtraDataState. create copies the captured view model
 * and results into a fresh instance bound to the given continuation. invoke runs that copy at
 * once. invokeSuspend does the work in one step without suspending.
 */
package app.rewards;

import forms.state.RewardsExtraDataState;
import forms.state.ValidationResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs only when validation failed; it puts each field's message, null for valid fields, into the
 * add-info form state.
 */
public final class ExtraDataErrorsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardsViewModel viewModel;
    public final ValidationResult nameResult;
    public final ValidationResult phoneResult;
    public final ValidationResult locationResult;

    public ExtraDataErrorsAction(RewardsViewModel viewModel, ValidationResult nameResult, ValidationResult phoneResult, ValidationResult locationResult, Continuation continuation) {
        // The 2 is the arity, which matches invoke's two arguments.
        super(2, continuation);
        this.viewModel = viewModel;
        this.nameResult = nameResult;
        this.phoneResult = phoneResult;
        this.locationResult = locationResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExtraDataErrorsAction(viewModel, nameResult, phoneResult, locationResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExtraDataErrorsAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failed resume result, so in that case the form state is not
        // written.
        ResultKt.throwOnFailure(obj);
        // The three messages go in name, phone, location order, matching the constructor's
        // arguments.
        viewModel.extraDataState.setValue(new RewardsExtraDataState(nameResult.errorMessage, phoneResult.errorMessage, locationResult.errorMessage, 0));
        return Unit.INSTANCE;
    }
}
