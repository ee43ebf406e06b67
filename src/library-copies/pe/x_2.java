package pe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface x_2<E>
{
    /**
     * e takes a cause, w takes an element without suspending, and x suspends.
     */
    boolean e(Throwable cause);

    Object w(E element);

    Object x(E element, Continuation<? super Unit> continuation);
}
