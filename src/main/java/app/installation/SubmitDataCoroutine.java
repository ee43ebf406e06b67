/*
 * Coroutine body that ClickHandler launches when validation fails: it writes the name, phone and
 * location error messages into the view model's formState as one FieldErrorsState. It has no
 * suspension points, so a single invokeSuspend call does all the work.
 */
package app.installation;


import forms.state.FieldErrorsState;
import forms.state.ValidationResult;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "net.obdavik.user.InstallationRequestViewModel$submitData$1", f = "InstallationRequestViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmitDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ValidationResult locationResult;
    public final ValidationResult nameResult;
    public final ValidationResult phoneResult;
    public final InstallationRequestViewModel viewModel;

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a fresh instance with the same captured results and the given completion, which
        // is how the coroutine machinery starts the body.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SubmitDataCoroutine(this.viewModel, this.nameResult, this.phoneResult, this.locationResult, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance from the scope and continuation, then runs it at once with Unit as
        // the resume value.
        return ((SubmitDataCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SubmitDataCoroutine(InstallationRequestViewModel installationRequestViewModel, ValidationResult nameValidation, ValidationResult phoneValidation, ValidationResult locationValidation, kotlin.coroutines.Continuation<? super SubmitDataCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = installationRequestViewModel;
        this.nameResult = nameValidation;
        this.phoneResult = phoneValidation;
        this.locationResult = locationValidation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine is resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        // LiveData.setValue requires the main thread. This holds because ClickHandler launches the
        // body in viewModelScope with an empty context, which keeps that scope's main dispatcher.
        this.viewModel.formState.setValue(new FieldErrorsState(this.nameResult.errorMessage, this.phoneResult.errorMessage, this.locationResult.errorMessage, 8));
        return Unit.INSTANCE;
    }
}
