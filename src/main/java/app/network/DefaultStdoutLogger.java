package app.network;

import ec.d_2;

/**
 * Logger for the default client that writes every message to standard output.
 */
public final class DefaultStdoutLogger implements d_2 {
    @Override
    public final void a(String message) {
        System.out.println(message);
    }
}
