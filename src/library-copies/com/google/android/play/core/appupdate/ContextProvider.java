/*
 * Supplies the Android Context stored in an ObjectWrapper, reading it afresh on each get call and
 * passing it through Checks.checkNotNull before returning it.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

import app.update.ObjectWrapper;

import play.core.protocol.ValueProvider;

import util.Checks;

public final class ContextProvider implements ValueProvider {
    public final ObjectWrapper wrapper;

    public ContextProvider(ObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object get() {
        final Context context = (Context) (wrapper).value;
        Checks.checkNotNull(context);
        return context;
    }
}
