/*
 * Abstract base that joins IAppUpdateService to BaseStub and passes null and 0 to it.
 */
package com.google.android.play.core.internal;

import binder.BaseStub;

public abstract class AppUpdateServiceStub extends BaseStub implements IAppUpdateService {
    public static final int RESERVED = 0;

    protected AppUpdateServiceStub() {
        super(null, 0);
    }
}
