package kotlinx.serialization.descriptors;

/**
 * These kinds carry no state and are compared by identity. SerialKind overrides hashCode but not
 * equals, so a second instance of a kind would hash the same yet be unequal. Always use INSTANCE.
 */
public abstract class PrimitiveKind extends SerialKind {

    /**
     * ArrayType extends PrimitiveKind here, while ByteArrayType extends StructureKind.
     */
    public static final class ArrayType extends PrimitiveKind {
        public static final ArrayType INSTANCE = new ArrayType();
    }

    public static final class BooleanType extends PrimitiveKind {
        public static final BooleanType INSTANCE = new BooleanType();
    }

    public static final class DoubleType extends PrimitiveKind {
        public static final DoubleType INSTANCE = new DoubleType();
    }

    public static final class FloatType extends PrimitiveKind {
        public static final FloatType INSTANCE = new FloatType();
    }

    /**
     * toString gives the simple class name, so IntType.INSTANCE prints IntType and hashes as
     * "IntType".hashCode().
     */
    public static final class IntType extends PrimitiveKind {
        public static final IntType INSTANCE = new IntType();
    }

    public static final class LongType extends PrimitiveKind {
        public static final LongType INSTANCE = new LongType();
    }

    public static final class NullType extends PrimitiveKind {
        public static final NullType INSTANCE = new NullType();
    }

    public static final class StringType extends PrimitiveKind {
        public static final StringType INSTANCE = new StringType();
    }

    public static final class UnitType extends PrimitiveKind {
        public static final UnitType INSTANCE = new UnitType();
    }

}
