/*
 * Unchecked exception that carries a message and its wrapped cause.
 */
package exceptions;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
