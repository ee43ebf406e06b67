package typedesc;

public abstract class TaggedType extends TypeBase {

    /**
     * The argument is ignored; the only subclass passes 0.
     */
    public TaggedType(int i) {
    }

    public static final class TaggedSingleton extends TaggedType {
        public static final TaggedSingleton INSTANCE = new TaggedSingleton();

        public TaggedSingleton() {
            super(0);
        }
    }

}
