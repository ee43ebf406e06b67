/*
 * Carries one nullable error code and a flag; both the no-argument and int constructors produce a
 * null error with hasError true.
 */
package forms.state;

public final class ErrorState {
    public final Integer error;

    public final boolean hasError;

    public ErrorState() {
        this(0);
    }

    public ErrorState(int mask) {
        this(null, true);
    }

    public ErrorState(Integer error, boolean hasError) {
        this.error = error;
        this.hasError = hasError;
    }
}
