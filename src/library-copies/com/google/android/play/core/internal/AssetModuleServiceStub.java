/*
 * Abstract base that joins IAssetModuleService to BaseStub and passes null and 0 to it.
 */
package com.google.android.play.core.internal;

import binder.BaseStub;

public abstract class AssetModuleServiceStub extends BaseStub implements IAssetModuleService {
    public static final int RESERVED = 0;

    protected AssetModuleServiceStub() {
        super(null, 0);
    }
}
