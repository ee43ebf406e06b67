package pe;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class z_2<E> extends y_2<E>
{
    public final Function1<E, Unit> q;

    public z_2(Object element, ne.j_2 continuation, Function1 onUndeliveredElement) {
        super(element, continuation);
        this.q = onUndeliveredElement;
    }

    @Override
    public final void F() {
        Function1<E, Unit> function1 = this.q;
        E element = this.o;
        CoroutineContext context = this.p.getContext();
        // A handler failure is not thrown. It goes to w6.a_2.U together with the continuation's
        // context.
        se.z_2 ex = fb.c_2.g(function1, element, null);
        if (ex != null) {
            w6.a_2.U(context, ex);
        }
    }

    @Override
    public final boolean x() {
        // The handler runs only when super.x() returns true.
        if (!super.x()) {
            return false;
        }
        F();
        return true;
    }
}
