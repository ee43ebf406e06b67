package app.installation;

import ee.p_2;

import forms.state.FieldErrorsState;
import forms.state.ValidationResult;

import kotlin.Unit;

/**
 * Runs only when validation failed; it pushes each field's message, null for valid fields, into
 * the form state.
 */
@yd.e_2(c = "net.obdavik.user.InstallationRequestViewModel$submitData$1", f = "InstallationRequestViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmitDataCoroutine extends yd.i_2 implements p_2 {
    public final ValidationResult $email;
    public final ValidationResult $firstName;
    public final ValidationResult $phone;
    public final InstallationRequestViewModel this$0;

    @Override
    public final wd.d_2<Unit> a(Object obj, wd.d_2<?> continuation) {
        // Builds a fresh copy bound to the new continuation; the captured results are shared, not
        // copied.
        return (wd.d_2<Unit>) (wd.d_2) new SubmitDataCoroutine(this.this$0, this.$firstName, this.$phone, this.$email, (wd.d_2) continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((SubmitDataCoroutine) a(obj, (wd.d_2) obj2)).u(Unit.INSTANCE);
    }

    public SubmitDataCoroutine(InstallationRequestViewModel installationRequestViewModel, ValidationResult validationResult, ValidationResult validationResult2, ValidationResult validationResult3, wd.d_2<? super SubmitDataCoroutine> continuation) {
        super(2, (wd.d_2) continuation);
        this.this$0 = installationRequestViewModel;
        this.$firstName = validationResult;
        this.$phone = validationResult2;
        this.$email = validationResult3;
    }

    @Override
    public final Object u(Object obj) {
        c9.p_2.S(obj);
        // The last argument 8 differs from the 15 used when clearing errors, so the two states are
        // built differently.
        this.this$0.formState.setValue(new FieldErrorsState(this.$firstName.errorMessage, this.$phone.errorMessage, this.$email.errorMessage, 8));
        return Unit.INSTANCE;
    }
}
