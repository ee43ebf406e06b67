/*
 * Turns a pair of strings into one "first: second" line ending in a newline, through one shared
 * instance.
 */
package io.ktor.client.call;

import ee.Function1;

import fe.Lambda;

public final class HeaderFormatter extends Lambda implements Function1 {
    public static final HeaderFormatter INSTANCE = new HeaderFormatter();

    public HeaderFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        sd.Pair pair = (sd.Pair) o;
        // For a pair ("Accept", "text/html") the result is "Accept: text/html\n".
        return ((String) pair.first) + ": " + ((String) pair.second) + "\n";
    }
}
