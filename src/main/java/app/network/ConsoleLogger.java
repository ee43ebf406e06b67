package app.network;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logger that writes each message on its own line to standard output.
 */
public final class ConsoleLogger implements ec.d_2 {
    @Override
    public final void a(String str) {
        // A null message fails here before anything is printed.
        Intrinsics.checkNotNullParameter(str, "message");
        System.out.println((Object) str);
    }
}
