/*
 * One provider class that builds four kinds of objects, chosen by the selector fixed at
 * construction. The source field is cast to the type that selector expects, so a mismatched pair
 * fails with ClassCastException on get.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import play.core.protocol.ProviderFactory;
import play.core.protocol.ValueProvider;

public final class ComponentFactory implements ValueProvider {

    public final int selector;
    /**
     * Must be an AppContextProvider for selector 0 and for the default branch (3 or any other
     * value); selectors 1 and 2 need only a ValueProvider.
     */
    public Object source;

    /**
     * @param selector index of factory to use
     */
    public ComponentFactory(ValueProvider source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: {
                Context context = ((AppContextProvider) source).get();
                try {
                    // PackageManager.GET_META_DATA is needed for metaData to be
                    // filled in.
                    BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    // Null when the app declares no metadata or no local_testing_dir string.
                    return metaData == null ? null : metaData.getString("local_testing_dir");
                } catch (PackageManager.NameNotFoundException unused) {
                    // A missing own package yields null, the same as absent metadata.
                    return null;
                }
            }

            case 1: {
                // ProviderFactory.lazy wraps the source, so the session service is requested from
                // it inside openChunkFile.
                return new ChunkFileOpener(ProviderFactory.lazy((ValueProvider) source));
            }

            case 2: {
                return new ChunkDownloader((PackManager) ((ValueProvider) source).get());
            }

            default: {
                return new SessionManager(((AppContextProvider) source).get());
            }
        }
    }
}
