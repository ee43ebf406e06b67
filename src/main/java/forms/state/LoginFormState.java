package forms.state;

/**
 * Error message ids of the login form's fields; null where the field passed.
 */
public final class LoginFormState {

    public final Integer usernameError;

    public final Integer passwordError;

    public final Integer typeError;

    /**
     * Ids are boxed Integers so that null can mark a field without an error.
     */
    public LoginFormState(Integer usernameError, Integer passwordError, Integer typeError) {
        this.usernameError = usernameError;
        this.passwordError = passwordError;
        this.typeError = typeError;
    }
}
