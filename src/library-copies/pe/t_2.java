package pe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class t_2<E> extends se.h_2 implements v_2<E>
{
    public abstract void C(m_2<?> closed);

    /**
     * This method is final, so every subclass answers ec.q.s.
     */
    @Override
    public final Object i() {
        return ec.q.s;
    }

    /**
     * By default there is no handler for e; subclasses may return one.
     */
    public Function1<Throwable, Unit> A(E e) {
        return null;
    }
}
