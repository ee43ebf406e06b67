/*
 * Wraps one ResponseWrapper so that the ...IfPresent callbacks consume its result at most once,
 * with success and failure sharing a single isHandled flag. After either callback has fired, both
 * ...IfPresent methods return without doing anything. getSuccess and isLoading ignore the flag and
 * never set it.
 */
package net.obdavik.core.model.models.events;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.obdavik.models.ResponseWrapper;

@Keep
public final class ApiEvent<T> {
    /**
     * Set only by getSuccessIfPresent or getFailureIfPresent after a callback runs; nothing clears
     * it.
     */
    private boolean isHandled;
    private final ResponseWrapper<T> responseWrapper;

    public ApiEvent(ResponseWrapper<? extends T> responseWrapper) {
        Intrinsics.checkNotNullParameter(responseWrapper, "responseWrapper");
        // Unchecked cast that narrows the wildcard so later reads can be typed as T.
        this.responseWrapper = (ResponseWrapper<T>) responseWrapper;
    }

    public final boolean isLoading() {
        return this.responseWrapper instanceof ResponseWrapper.Loading;
    }

    public final void getSuccessIfPresent(Function1<? super T, Unit> success) {
        Intrinsics.checkNotNullParameter(success, "success");
        if (this.isHandled) {
            return;
        }
        ResponseWrapper<T> responseWrapper = this.responseWrapper;
        // A Success whose value is null neither calls the callback nor marks the event handled, so
        // a later call can still reach the failure path.
        if ((responseWrapper instanceof ResponseWrapper.Success) && ((ResponseWrapper.Success) responseWrapper).getValue() != null) {
            success.invoke((T) ((ResponseWrapper.Success) this.responseWrapper).getValue());
            this.isHandled = true;
        }
    }

    /**
     * Calls the callback on every call with a non-null Success, whether or not the event was
     * already handled.
     */
    public final void getSuccess(Function1<? super T, Unit> success) {
        Intrinsics.checkNotNullParameter(success, "success");
        ResponseWrapper<T> responseWrapper = this.responseWrapper;
        if ((responseWrapper instanceof ResponseWrapper.Success) && ((ResponseWrapper.Success) responseWrapper).getValue() != null) {
            success.invoke((T) ((ResponseWrapper.Success) this.responseWrapper).getValue());
        }
    }

    public final void getFailureIfPresent(Function1<? super ResponseWrapper.Failure, Unit> failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        if (this.isHandled) {
            return;
        }
        ResponseWrapper<T> responseWrapper = this.responseWrapper;
        if (responseWrapper instanceof ResponseWrapper.Failure) {
            failure.invoke((ResponseWrapper.Failure) responseWrapper);
            this.isHandled = true;
        }
    }
}
