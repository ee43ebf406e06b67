/*
 * Abstract pair of update type and asset pack deletion flag, implemented by AppUpdateOptions.
 */
package com.google.android.play.core.appupdate;

public abstract class BaseUpdateOptions {
  public abstract int updateType();

  public abstract boolean allowAssetPackDeletion();
}
