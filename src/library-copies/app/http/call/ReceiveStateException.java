package app.http.call;

/**
 * Message is only the string passed in.
 */
public final class ReceiveStateException extends IllegalStateException {
    // The second argument does not change the message.
    public ReceiveStateException(String str, int i) {
        super(str);
    }
}
