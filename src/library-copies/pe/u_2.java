package pe;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

/**
 * B and u suspend; each delivers its result through the given Continuation.
 */
public interface u_2<E>
{
    void k(CancellationException cause);

    k_2<E> iterator();

    Object B(Continuation<? super E> continuation);

    Object u(Continuation<? super l_2<? extends E>> continuation);
}
