/*
 * Abstract base that joins ISplitInstallService to BaseStub and passes null and 0 to it.
 */
package com.google.android.play.core.internal;

import binder.BaseStub;

public abstract class SplitInstallServiceStub extends BaseStub implements ISplitInstallService {
    public static final int RESERVED = 0;

    protected SplitInstallServiceStub() {
        super(null, 0);
    }
}
