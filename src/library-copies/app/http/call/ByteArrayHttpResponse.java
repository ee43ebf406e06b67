package app.http.call;

import id.x_2;

import mc.l_2;
import mc.v_2;
import mc.w_2;

import ne.f1_2;

/**
 * Response whose body comes from a byte array and whose other data comes from an existing
 * response.
 */
public final class ByteArrayHttpResponse extends jc.c_2 {
    public final ByteArrayHttpCall call;
    public final id.a_2 body;
    public final wd.f callContext;
    public final l_2 headers;
    public final w_2 requestData;
    public final fd.b_2 requestTime;
    public final v_2 responseData;
    public final fd.b_2 responseTime;

    public ByteArrayHttpResponse(ByteArrayHttpCall call, byte[] bytes, jc.c_2 content) {
        this.call = call;
        // New job, combined into this response's call context below.
        f1_2 job = c9.p_2.g();
        this.requestData = content.h();
        this.responseData = content.i();
        this.requestTime = content.e();
        this.responseTime = content.f();
        this.headers = content.a();
        // Combines the source response's context with the new job through Q.
        this.callContext = content.g().Q(job);
        // Built once here, so c() returns the same body object on every call.
        this.body = r9.b_2.d(bytes);
    }

    @Override
    public l_2 a() {
        return this.headers;
    }

    @Override
    public BodyConverter b() {
        return this.call;
    }

    @Override
    public x_2 c() {
        return this.body;
    }

    @Override
    public fd.b_2 e() {
        return this.requestTime;
    }

    @Override
    public fd.b_2 f() {
        return this.responseTime;
    }

    @Override
    public wd.f g() {
        return this.callContext;
    }

    @Override
    public w_2 h() {
        return this.requestData;
    }

    @Override
    public v_2 i() {
        return this.responseData;
    }
}
