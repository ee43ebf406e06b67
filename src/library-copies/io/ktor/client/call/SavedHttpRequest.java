/*
 * Request side of a saved call: each getter forwards to the wrapped original request, so headers,
 * method, URL, attributes and coroutine context read the same as before.
 */
package io.ktor.client.call;

import hc.HttpRequest;

import mc.Headers;
import mc.Url;
import mc.HttpMethod;

public final class SavedHttpRequest implements HttpRequest {
    public final HttpRequest delegate;

    public SavedHttpRequest(SavedHttpCall call, HttpRequest delegate) {
        // The delegate is final and never replaced, so every getter reflects the original
        // request's current values.
        this.delegate = delegate;
    }

    @Override
    public Headers getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public wd.CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    @Override
    public cd.Attributes getAttributes() {
        return this.delegate.getAttributes();
    }

    @Override
    public HttpMethod getMethod() {
        return this.delegate.getMethod();
    }

    @Override
    public Url getUrl() {
        return this.delegate.getUrl();
    }
}
