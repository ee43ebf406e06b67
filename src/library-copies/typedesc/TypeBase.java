package typedesc;

public abstract class TypeBase {
    @Override
    public final int hashCode() {
        // The hash follows toString, which is the class name, so all instances of one subclass
        // hash alike.
        return toString().hashCode();
    }

    @Override
    public final String toString() {
        // The result depends only on the runtime class, never on instance state.
        String b = fe.v_2.a(getClass()).b();
        fe.i_2.b(b);
        return b;
    }

    public static final class ClassMarker extends TypeBase {
        public static final ClassMarker INSTANCE = new ClassMarker();
    }

    public static final class ObjectMarker extends TypeBase {
        public static final ObjectMarker INSTANCE = new ObjectMarker();
    }
}
