/*
 * Delays reading an activity's default view-model creation extras until invoke runs, and fetches
 * them on each call from the activity held since construction.
 */
package net.obdavik.user;

import androidx.activity.ComponentActivity;

import ee.Function0;

import fe.Lambda;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }

    public ViewModelExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
