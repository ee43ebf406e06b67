package kotlinx.serialization.descriptors;

import ee.Function1;

import sd.o_2;

/**
 * Shared one-argument function. It passes its argument to fe.Intrinsics.checkNotNullParameter and always returns o_2.a.
 */
public final class UnitFunction extends fe.Lambda implements Function1 {
    public static final UnitFunction INSTANCE = new UnitFunction();

    public UnitFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        fe.Intrinsics.checkNotNullParameter((ze.ClassSerialDescriptorBuilder) obj, "$this$null");
        return o_2.a;
    }
}
