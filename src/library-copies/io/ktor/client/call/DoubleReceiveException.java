/*
 * Signals a second receive of the same call, with a message built from the call's string form.
 */
package io.ktor.client.call;

public final class DoubleReceiveException extends IllegalStateException {
    public final String message;

    public DoubleReceiveException(HttpClientCall call) {
        this.message = "Response already received: " + call;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
