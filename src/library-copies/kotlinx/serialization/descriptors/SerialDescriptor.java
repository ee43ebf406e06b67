/*
 * Declares what a descriptor answers: its name, kind, nullability, inline flag and annotations,
 * plus each element's name, index, descriptor, optionality and annotations looked up by position.
 */
package kotlinx.serialization.descriptors;

import java.lang.annotation.Annotation;
import java.util.List;

public interface SerialDescriptor {

    String getSerialName();

    SerialKind getKind();

    int getElementsCount();

    String getElementName(int i);

    int getElementIndex(String str);

    SerialDescriptor getElementDescriptor(int i);

    boolean isElementOptional(int i);

    List<Annotation> getElementAnnotations(int i);

    List<Annotation> getAnnotations();

    boolean isNullable();

    boolean isInline();
}
