package typedesc;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Pairs a descriptor with a class. Every element and annotation query goes to original; only the
 * signature, equality and hash also depend on kClass.
 */
public final class ContextDescriptor implements Descriptor {

    public ContextDescriptor(ze.f original, ke.c_2 kClass) {
        this.original = original;
        this.kClass = kClass;
        // The signature is built once. If original.a is "Foo" and kClass.b() returns "Bar", the
        // signature is "Foo<Bar>".
        this.signature = original.a + "<" + kClass.b() + ">";
    }
    public final Descriptor original;
    public final ke.c_2<?> kClass;
    public final String signature;

    @Override
    public final String getSignature() {
        return this.signature;
    }

    @Override
    public final TypeBase getKind() {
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
        // The name goes through fe.i_2.e before it is passed to original.
        fe.i_2.e(str, "name");
        return this.original.getElementIndex(str);
    }

    @Override // typedesc.Descriptor
    public final Descriptor getElementDescriptor(int i) {
        return this.original.getElementDescriptor(i);
    }

    @Override // typedesc.Descriptor
    public final boolean isElementOptional(int i) {
        return this.original.isElementOptional(i);
    }

    @Override // typedesc.Descriptor
    public final List<Annotation> getElementAnnotations(int i) {
        return this.original.getElementAnnotations(i);
    }

    @Override // typedesc.Descriptor
    public final List<Annotation> getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override // typedesc.Descriptor
    public final boolean isNullable() {
        return this.original.isNullable();
    }

    @Override // typedesc.Descriptor
    public final boolean isInlineClass() {
        return this.original.isInlineClass();
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other type, and null, becomes null here, so the cast below cannot throw and the
        // result is false.
        if (!(obj instanceof ContextDescriptor)) {
            obj = null;
        }
        ContextDescriptor contextDescriptor = (ContextDescriptor) obj;
        return contextDescriptor != null && fe.i_2.a(this.original, contextDescriptor.original) && fe.i_2.a(contextDescriptor.kClass, this.kClass);
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode() + (this.kClass.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder b = android.support.v4.media.a_2.b("ContextDescriptor(kClass: ");
        b.append(this.kClass);
        b.append(", original: ");
        b.append(this.original);
        b.append(')');
        return b.toString();
    }
}
