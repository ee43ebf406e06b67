package app.http.call;

import hc.b_2;

import ub.a_2;

/**
 * Holds the body bytes, so readBody can be called repeatedly and isReusable always reports true.
 */
public final class ByteArrayHttpCall extends BodyConverter {
    public final byte[] body;
    public final boolean reusable;

    public ByteArrayHttpCall(a_2 client, b_2 request, jc.c_2 content, byte[] body) {
        super(client);
        this.body = body;
        // The request forwards every query to the original request.
        this.request = new CallRequestDelegate(this, request);
        this.response = new ByteArrayHttpResponse(this, body, content);
        this.reusable = true;
    }

    @Override
    public boolean isReusable() {
        return this.reusable;
    }

    @Override
    public Object readBody() {
        // Builds a new wrapper from the stored bytes on each call.
        return r9.b_2.d(body);
    }
}
