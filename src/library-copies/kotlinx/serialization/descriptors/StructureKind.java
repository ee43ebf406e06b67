package kotlinx.serialization.descriptors;

/**
 * ByteType, CharType and ShortType extend this class here rather than PrimitiveKind, so a check
 * for PrimitiveKind does not match them.
 */
public abstract class StructureKind extends SerialKind {

    /**
     * The argument is ignored; every subclass passes 0.
     */
    public StructureKind(int i) {
    }

    /**
     * Each kind is a stateless singleton. Use INSTANCE: SerialKind does not override equals, so a
     * new instance would hash the same but not be equal.
     */
    public static final class ByteArrayType extends StructureKind {
        public static final ByteArrayType INSTANCE = new ByteArrayType();

        public ByteArrayType() {
            super(0);
        }
    }

    public static final class ByteType extends StructureKind {
        public static final ByteType INSTANCE = new ByteType();

        public ByteType() {
            super(0);
        }
    }

    public static final class CharType extends StructureKind {
        public static final CharType INSTANCE = new CharType();

        public CharType() {
            super(0);
        }
    }

    public static final class ShortType extends StructureKind {
        public static final ShortType INSTANCE = new ShortType();

        public ShortType() {
            super(0);
        }
    }

}
