package app.network;

import ec.d_2;

/**
 * Logger that writes every message to standard output.
 */
public final class StdoutLogger implements d_2 {
    @Override
    public final void a(String message) {
        // Each message is printed on its own line.
        System.out.println(message);
    }
}
