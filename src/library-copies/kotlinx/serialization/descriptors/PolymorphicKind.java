/*
 * Declares the polymorphic branch of SerialKind, with one stateless kind, TaggedSingleton, reached
 * through its shared INSTANCE.
 */
package kotlinx.serialization.descriptors;

public abstract class PolymorphicKind extends SerialKind {

    public PolymorphicKind(int i) {
    }

    public static final class TaggedSingleton extends PolymorphicKind {
        public static final TaggedSingleton INSTANCE = new TaggedSingleton();

        public TaggedSingleton() {
            super(0);
        }
    }

}
