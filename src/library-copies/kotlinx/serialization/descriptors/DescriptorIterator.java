/*
 * Walks a descriptor's element names in index order by counting down how many names are left to
 * return.
 */
package kotlinx.serialization.descriptors;

import java.util.Iterator;

public final class DescriptorIterator implements Iterator, ge.KMappedMarker {
    public int remaining;
    public final SerialDescriptor source;

    public DescriptorIterator(SerialDescriptor descriptor) {
        this.source = descriptor;
        this.remaining = descriptor.getElementsCount();
    }

    @Override
    public final boolean hasNext() {
        return this.remaining > 0;
    }

    @Override
    public final Object next() {
        SerialDescriptor descriptor = this.source;
        // The index is the count minus remaining, read before the decrement. With 3 elements the
        // calls read indices 0, 1 and 2, and remaining ends at 0.
        return descriptor.getElementName(descriptor.getElementsCount() - this.remaining--);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
