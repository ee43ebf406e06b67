/*
 * Wraps an activity so that its default view-model factory is fetched only when invoke runs, not
 * when the wrapper is made.
 */
package net.obdavik.user;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import ee.Function0;

import fe.Intrinsics;
import fe.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // A null factory fails here with an exception naming defaultViewModelProviderFactory,
        // instead of being returned to the caller.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
