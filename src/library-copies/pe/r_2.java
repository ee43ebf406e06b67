package pe;

import kotlin.coroutines.CoroutineContext;

public final class r_2<E> extends j_2 implements s_2<E> {
    @Override
    public final x_2 d_5() {
        return this;
    }

    @Override
    public final boolean h() {
        return super.h();
    }

    @Override
    public final void I0(Object value) {
        // n.e is given a null cause, and its result is ignored.
        n.e((Throwable) null);
    }

    @Override
    public final void H0(Throwable th, boolean cause) {
        // w6.a_2.U runs only when n.e returns false and cause is false.
        if (!n.e(th)) {
            if (!cause) {
                w6.a_2.U(this.m, th);
            }
        }
    }

    public r_2(CoroutineContext context, pe.a_2 channel) {
        super(context, channel, true, true);
    }
}
