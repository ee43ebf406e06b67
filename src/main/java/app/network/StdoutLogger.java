/*
 * Ktor logger that prints each message as one line to standard output.
 */
package app.network;

import io.ktor.client.plugins.logging.Logger;

public final class StdoutLogger implements Logger {
    @Override
    public final void log(String message) {
        System.out.println(message);
    }
}
