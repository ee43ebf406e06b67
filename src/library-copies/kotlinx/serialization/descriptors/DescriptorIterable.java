/*
 * Exposes a descriptor's element names as an Iterable, and each iterator() call starts a new walk
 * from the first element.
 */
package kotlinx.serialization.descriptors;

import java.util.Iterator;

public final class DescriptorIterable implements Iterable<String>, ge.KMappedMarker {
    public final SerialDescriptor source;

    public DescriptorIterable(SerialDescriptor descriptor) {
        this.source = descriptor;
    }

    @Override
    public final Iterator<String> iterator() {
        return new DescriptorIterator(this.source);
    }
}
