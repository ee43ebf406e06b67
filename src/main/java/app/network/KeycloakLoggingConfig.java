/*
 * Configures Ktor request logging for the authentication client so that each call's lines are
 * printed through StdoutLogger.
 */
package app.network;

import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.Logging;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeycloakLoggingConfig extends Lambda implements Function1 {
    public static final KeycloakLoggingConfig INSTANCE = new KeycloakLoggingConfig();

    @Override
    public final Object invoke(Object obj) {
        Logging.Config loggingConfig = (Logging.Config) obj;
        // Logs everything.
        loggingConfig.setLevel(LogLevel.ALL);
        // StdoutLogger rather than ApiStdoutLogger is used here. Both print each message as one
        // line to standard output.
        loggingConfig.setLogger(new StdoutLogger());
        return Unit.INSTANCE;
    }

    public KeycloakLoggingConfig() { super(1); }
}
