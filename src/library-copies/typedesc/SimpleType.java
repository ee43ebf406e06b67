package typedesc;

public abstract class SimpleType extends TypeBase {

    /**
     * The argument is ignored; every subclass passes 0.
     */
    public SimpleType(int i) {
    }

    /**
     * Each kind is a stateless singleton. Use INSTANCE: TypeBase does not override equals, so a
     * new instance would hash the same but not be equal.
     */
    public static final class ByteArrayType extends SimpleType {
        public static final ByteArrayType INSTANCE = new ByteArrayType();

        public ByteArrayType() {
            super(0);
        }
    }

    public static final class ByteType extends SimpleType {
        public static final ByteType INSTANCE = new ByteType();

        public ByteType() {
            super(0);
        }
    }

    public static final class CharType extends SimpleType {
        public static final CharType INSTANCE = new CharType();

        public CharType() {
            super(0);
        }
    }

    public static final class ShortType extends SimpleType {
        public static final ShortType INSTANCE = new ShortType();

        public ShortType() {
            super(0);
        }
    }

}
