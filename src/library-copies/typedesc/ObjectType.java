package typedesc;

/**
 * These kinds carry no state and are compared by identity. TypeBase overrides hashCode but not
 * equals, so a second instance of a kind would hash the same yet be unequal. Always use INSTANCE.
 */
public abstract class ObjectType extends TypeBase {

    public static final class ArrayType extends ObjectType {
        public static final ArrayType INSTANCE = new ArrayType();
    }

    public static final class BooleanType extends ObjectType {
        public static final BooleanType INSTANCE = new BooleanType();
    }

    public static final class DoubleType extends ObjectType {
        public static final DoubleType INSTANCE = new DoubleType();
    }

    public static final class FloatType extends ObjectType {
        public static final FloatType INSTANCE = new FloatType();
    }

    public static final class IntType extends ObjectType {
        public static final IntType INSTANCE = new IntType();
    }

    public static final class LongType extends ObjectType {
        public static final LongType INSTANCE = new LongType();
    }

    public static final class NullType extends ObjectType {
        public static final NullType INSTANCE = new NullType();
    }

    public static final class StringType extends ObjectType {
        public static final StringType INSTANCE = new StringType();
    }

    public static final class UnitType extends ObjectType {
        public static final UnitType INSTANCE = new UnitType();
    }

}
