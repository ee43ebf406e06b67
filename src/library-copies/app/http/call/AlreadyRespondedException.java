package app.http.call;

/**
 * The message is built once from the call's string form.
 */
public final class AlreadyRespondedException extends IllegalStateException {
    public final String message;

    public AlreadyRespondedException(BodyConverter call) {
        // Uses the call's toString in the message.
        this.message = "Response already received: " + call;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
