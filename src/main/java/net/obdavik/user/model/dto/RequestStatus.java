/*
 * Parcelable base for request states; its one real constructor is private and is reached through
 * the public one, which takes a marker argument and does not use it.
 */
package net.obdavik.user.model.dto;

import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class RequestStatus implements Parcelable {
    private RequestStatus() {
    }

    public RequestStatus(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
