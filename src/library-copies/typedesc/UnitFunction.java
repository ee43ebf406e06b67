package typedesc;

import ee.l_2;

import sd.o_2;

/**
 * Shared one-argument function. It passes its argument to fe.i_2.e and always returns o_2.a.
 */
public final class UnitFunction extends fe.k_2 implements l_2 {
    public static final UnitFunction INSTANCE = new UnitFunction();

    public UnitFunction() {
        super(1);
    }

    @Override
    public final Object m(Object obj) {
        fe.i_2.e((ze.a_2) obj, "$this$null");
        return o_2.a;
    }
}
