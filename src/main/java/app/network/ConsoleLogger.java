/*
 * Prints each HTTP client log message to standard output, one line per message.
 */
package app.network;

import io.ktor.client.plugins.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ConsoleLogger implements Logger {
    @Override
    public final void log(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        System.out.println(str);
    }
}
