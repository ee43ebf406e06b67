package io.ktor.client.call;

import id.ByteReadChannel;

import mc.Headers;
import mc.HttpProtocolVersion;
import mc.HttpStatusCode;

import ne.CompletableJob;

/**
 * Response whose body comes from one byte array and whose other data comes from an existing
 * response.
 */
public final class SavedHttpResponse extends jc.HttpResponse {
    public final SavedHttpCall call;
    public final id.a_2 body;
    public final wd.CoroutineContext callContext;
    public final Headers headers;
    public final HttpStatusCode status;
    public final fd.b_2 requestTime;
    public final HttpProtocolVersion version;
    public final fd.b_2 responseTime;

    /**
     * Status, version, times and headers are read from origin once here, so later changes to
     * origin are not seen.
     */
    public SavedHttpResponse(SavedHttpCall call, byte[] bytes, jc.HttpResponse origin) {
        this.call = call;
        // New job, combined into this response's call context below.
        CompletableJob job = ne.JobKt.Job(null);
        this.status = origin.getStatus();
        this.version = origin.getVersion();
        this.requestTime = origin.getRequestTime();
        this.responseTime = origin.getResponseTime();
        this.headers = origin.getHeaders();
        // Combines the source response's context with the new job through plus.
        this.callContext = origin.getCoroutineContext().plus(job);
        // Built once here, so getContent() returns the same body object on every call.
        this.body = r9.b_2.d(bytes);
    }

    @Override
    public Headers getHeaders() {
        return this.headers;
    }

    @Override
    public HttpClientCall getCall() {
        return this.call;
    }

    /**
     * Returns the body built in the constructor, not a fresh one per call as
     * SavedHttpCall.getResponseContent does.
     */
    @Override
    public ByteReadChannel getContent() {
        return this.body;
    }

    @Override
    public fd.b_2 getRequestTime() {
        return this.requestTime;
    }

    @Override
    public fd.b_2 getResponseTime() {
        return this.responseTime;
    }

    @Override
    public wd.CoroutineContext getCoroutineContext() {
        return this.callContext;
    }

    @Override
    public HttpStatusCode getStatus() {
        return this.status;
    }

    @Override
    public HttpProtocolVersion getVersion() {
        return this.version;
    }
}
