package app.http.call;

import ee.l_2;

import fe.k_2;

/**
 * Shared stateless instance that formats one header pair.
 */
public final class HeaderFormatter extends k_2 implements l_2 {
    public static final HeaderFormatter INSTANCE = new HeaderFormatter();

    public HeaderFormatter() {
        super(1);
    }

    @Override
    public final Object m(Object o) {
        sd.i_2 pair = (sd.i_2) o;
        // Casts both parts to String, e.g. ("Accept", "text/plain") gives "Accept: text/plain\n".
        return ((String) pair.l) + ": " + ((String) pair.m) + "\n";
    }
}
