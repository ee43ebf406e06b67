package pe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ne.f0_2;

public class y_2<E> extends w_2
{
    public final ne.i_2<Unit> p;
    public final E o;

    public y_2(Object element, ne.j_2 continuation) {
        this.o = (E) element;
        this.p = continuation;
    }

    @Override
    public final E C() {
        return this.o;
    }

    @Override
    public final se.t_2 E() {
        // Returns null when p.l yields null, otherwise the fb.c_2.q marker.
        return this.p.l(Unit.INSTANCE, null) == null ? null : fb.c_2.q;
    }

    @Override
    public final void D(m_2<?> closed) {
        Continuation<Unit> continuation = this.p;
        Throwable th = closed.o;
        // A close with no cause is reported as an o_2 carrying a fixed message, so the
        // continuation always gets a Throwable.
        if (th == null) {
            th = new o_2("Channel was closed");
        }
        continuation.resumeWith(c9.p_2.v(th));
    }

    @Override
    public final void A() {
        this.p.r();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + f0_2.d(this) + '(' + this.o + ')';
    }
}
