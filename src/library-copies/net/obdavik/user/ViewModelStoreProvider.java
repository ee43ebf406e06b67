/*
 * Wraps an activity so that its view-model store is fetched on each invoke rather than at
 * construction.
 */
package net.obdavik.user;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import ee.Function0;

import fe.Intrinsics;
import fe.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // A null store raises an exception naming viewModelStore instead of reaching the caller.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
