/*
 * Base for serial kinds whose text and hash both come from the runtime class's simple name, so all
 * instances of one subclass print and hash alike.
 */
package kotlinx.serialization.descriptors;

public abstract class SerialKind {
    @Override
    public final int hashCode() {
        // ClassMarker hashes as the String "ClassMarker" does, so the value depends only on the
        // class name.
        return toString().hashCode();
    }

    @Override
    public final String toString() {
        String simpleName = fe.Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // Kotlin reflection gives no simple name for anonymous classes, so such a subclass throws
        // here.
        fe.Intrinsics.checkNotNull(simpleName);
        return simpleName;
    }

    public static final class ClassMarker extends SerialKind {
        public static final ClassMarker INSTANCE = new ClassMarker();
    }

    public static final class ObjectMarker extends SerialKind {
        public static final ObjectMarker INSTANCE = new ObjectMarker();
    }
}
