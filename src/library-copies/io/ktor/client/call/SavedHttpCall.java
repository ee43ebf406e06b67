/*
 * Replays an HTTP call from bytes already read. The constructor pairs a SavedHttpRequest over the
 * original request with a SavedHttpResponse built from the stored body and the original response's
 * status, headers and times.
 */
package io.ktor.client.call;

import hc.HttpRequest;

import ub.HttpClient;

/**
 * Holds the body bytes, so getResponseContent can be called repeatedly and getAllowDoubleReceive always reports true.
 */
public final class SavedHttpCall extends HttpClientCall {
    public final byte[] body;
    public final boolean allowDoubleReceive;

    public SavedHttpCall(HttpClient client, HttpRequest request, jc.HttpResponse origin, byte[] body) {
        super(client);
        this.body = body;
        this.request = new SavedHttpRequest(this, request);
        this.response = new SavedHttpResponse(this, body, origin);
        this.allowDoubleReceive = true;
    }

    @Override
    public boolean getAllowDoubleReceive() {
        return this.allowDoubleReceive;
    }

    @Override
    public Object getResponseContent() {
        // Calls r9.b_2.d(body) again on each call with nothing cached here, whereas
        // SavedHttpResponse keeps its single result.
        return r9.b_2.d(body);
    }
}
