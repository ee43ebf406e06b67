/*
 * Serves one of two values from a single delegate, chosen by kind: kind 0 builds a new
 * ItemClickAction from the delegate's Context on every call, and any other kind returns the
 * delegate's UpdateManager after Checks.checkNotNull.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

import play.core.protocol.ValueProvider;

import util.Checks;

public final class ServiceProvider implements ValueProvider {
    public final ValueProvider delegate;

    public final int kind;

    public ServiceProvider(ValueProvider delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.provideItemClickAction();
            default:
                return this.provideUpdateManager();
        }
    }


    private UpdateManager provideUpdateManager() {
        final UpdateManager manager = (UpdateManager) delegate.get();
        Checks.checkNotNull(manager);
        return manager;
    }

    private ItemClickAction provideItemClickAction() {
        // For kind 0 the delegate must be a ContextProvider, or this cast throws
        // ClassCastException.
        final ContextProvider wrapper = (ContextProvider) delegate;
        final Context context = (Context) wrapper.get();
        return new ItemClickAction(context);
    }
}
