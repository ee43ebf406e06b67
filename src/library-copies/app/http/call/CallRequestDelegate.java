package app.http.call;

import hc.b_2;

import mc.l_2;
import mc.r0_2;
import mc.u_2;

/**
 * Forwards every method to the wrapped request; the call argument is not stored.
 */
public final class CallRequestDelegate implements b_2 {
    public final b_2 delegate;

    public CallRequestDelegate(ByteArrayHttpCall call, b_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public l_2 a() {
        return this.delegate.a();
    }

    @Override
    public wd.f g() {
        return this.delegate.g();
    }

    @Override
    public cd.b_2 getAttributes() {
        return this.delegate.getAttributes();
    }

    @Override
    public u_2 getMethod() {
        return this.delegate.getMethod();
    }

    @Override
    public r0_2 getUrl() {
        return this.delegate.getUrl();
    }
}
