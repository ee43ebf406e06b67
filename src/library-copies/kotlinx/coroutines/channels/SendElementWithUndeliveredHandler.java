/*
 * A pending send that also carries a handler for an element that never reaches a receiver. When
 * the node is removed from the list, the handler gets the element, and a failure in the handler is
 * reported through the continuation's context rather than thrown.
 */
package kotlinx.coroutines.channels;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class SendElementWithUndeliveredHandler<E> extends SendElement<E>
{
    /**
     * Gets pollResult when the element is dropped; set once in the constructor and never changed.
     */
    public final Function1<E, Unit> onUndeliveredElement;

    public SendElementWithUndeliveredHandler(Object element, ne.CancellableContinuationImpl continuation, Function1 onUndeliveredElement) {
        super(element, continuation);
        this.onUndeliveredElement = onUndeliveredElement;
    }

    @Override
    public final void undeliveredElement() {
        Function1<E, Unit> function1 = this.onUndeliveredElement;
        E element = this.pollResult;
        CoroutineContext context = this.cont.getContext();
        // A handler failure is not thrown. It goes to w6.CoroutineExceptionHandlerKt.handleCoroutineException together with the continuation's
        // context.
        UndeliveredElementException ex = OnUndeliveredElementKt.callUndeliveredElementCatchingException(function1, element, null);
        if (ex != null) {
            w6.CoroutineExceptionHandlerKt.handleCoroutineException(context, ex);
        }
    }

    @Override
    public final boolean remove() {
        // The handler runs only when super.remove() returns true.
        if (!super.remove()) {
            return false;
        }
        // undeliveredElement is also public, so it can be run without removing the node; here it
        // runs after a successful removal.
        undeliveredElement();
        return true;
    }
}
