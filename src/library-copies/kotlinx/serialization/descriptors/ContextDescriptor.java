/*
 * Gives a SerialDescriptor that reports the structure of another descriptor under a name extended
 * with a class. The constructor sets all three public fields once, and no method writes them
 * afterwards. A caller that walks elements gets the same kind, names, child descriptors and flags
 * as from original, so only getSerialName tells the two apart. Two instances built from the same
 * original and kClass compare equal, because equals never reads serialName.
 */
package kotlinx.serialization.descriptors;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Pairs a descriptor with a class. Every element and annotation query goes to original; only the
 * serialName, equality and hash also depend on kClass.
 */
public final class ContextDescriptor implements SerialDescriptor {

    /**
     * original arrives typed as ze.f, and its field a gives the name prefix. Neither argument is
     * null-checked, so a null kClass throws a NullPointerException at kClass.b() while the name is
     * being built.
     */
    public ContextDescriptor(ze.f original, ke.KClass kClass) {
        this.original = original;
        this.kClass = kClass;
        // The serialName is built once. If original.a is "Foo" and kClass.b() returns "Bar", the
        // serialName is "Foo<Bar>".
        this.serialName = original.a + "<" + kClass.b() + ">";
    }
    /**
     * Target of every forwarded query and one of the two values equals compares.
     */
    public final SerialDescriptor original;
    /**
     * Compared in equals, folded into hashCode and printed by toString.
     */
    public final ke.KClass<?> kClass;
    public final String serialName;

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final SerialKind getKind() {
        return this.original.getKind();
    }

    @Override
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return this.original.getElementName(i);
    }

    @Override
    public final int getElementIndex(String str) {
        // The name goes through fe.Intrinsics.checkNotNullParameter before it is passed to original.
        fe.Intrinsics.checkNotNullParameter(str, "name");
        return this.original.getElementIndex(str);
    }

    @Override // descriptors.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.original.getElementDescriptor(i);
    }

    @Override // descriptors.SerialDescriptor
    public final boolean isElementOptional(int i) {
        return this.original.isElementOptional(i);
    }

    @Override // descriptors.SerialDescriptor
    public final List<Annotation> getElementAnnotations(int i) {
        return this.original.getElementAnnotations(i);
    }

    @Override // descriptors.SerialDescriptor
    public final List<Annotation> getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override // descriptors.SerialDescriptor
    public final boolean isNullable() {
        return this.original.isNullable();
    }

    @Override // descriptors.SerialDescriptor
    public final boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other type, and null, becomes null here, so the cast below cannot throw and the
        // method returns false.
        if (!(obj instanceof ContextDescriptor)) {
            obj = null;
        }
        ContextDescriptor contextDescriptor = (ContextDescriptor) obj;
        // serialName is not compared. original and kClass are each passed to fe.Intrinsics.a, with
        // the argument order swapped for kClass.
        return contextDescriptor != null && fe.Intrinsics.a(this.original, contextDescriptor.original) && fe.Intrinsics.a(contextDescriptor.kClass, this.kClass);
    }

    @Override
    public final int hashCode() {
        // Worked case: if serialName hashes to 10 and kClass to 2, the result is 10 + 2 * 31 = 72.
        return this.serialName.hashCode() + (this.kClass.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text from a_2.b is followed by kClass, the text ", original: ", original and a
        // closing parenthesis.
        StringBuilder b = android.support.v4.media.a_2.b("ContextDescriptor(kClass: ");
        b.append(this.kClass);
        b.append(", original: ");
        b.append(this.original);
        b.append(')');
        return b.toString();
    }
}
