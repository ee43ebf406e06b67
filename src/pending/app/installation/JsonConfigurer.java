package app.installation;

import ee.l_2;

import fe.k_2;

import sd.o_2;

public final class JsonConfigurer extends k_2 implements l_2 {
    public static final JsonConfigurer instance = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    /**
     * The flag set on the received builder is its only effect; it returns the unit value.
     */
    @Override
    public final Object m(Object obj) {
        cf.c_2 Json = (cf.c_2) obj;
        Json.c = true;
        return o_2.a;
    }
}
