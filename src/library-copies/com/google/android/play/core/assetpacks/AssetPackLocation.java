package com.google.android.play.core.assetpacks;

import android.support.annotation.Nullable;

/**
 * Reports a pack's storage method and paths; NO_ERROR means no failure.
 */
public abstract class AssetPackLocation {
  public static final int NO_ERROR = 0;

  /**
   * Both paths may be null, so check them before building file paths from them.
   */
  @Nullable
  public abstract String assetsPath();

  public abstract int packStorageMethod();

  @Nullable
  public abstract String path();

  static {
    // A throwaway status is built once when the class loads.
    new PackStatusImpl(null, null, 1);
  }
}
