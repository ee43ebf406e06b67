package assetpacks;

import android.support.annotation.Nullable;

/**
 * Reports a pack's name, status and error; NO_ERROR means no failure.
 */
public abstract class AssetPackInfo {
  public static final int NO_ERROR = 0;

  @Nullable
  public abstract String getPackName();

  public abstract int getStatus();

  @Nullable
  public abstract String getErrorMessage();

  static {
    // A throwaway status is built once when the class loads.
    new PackStatusImpl(null, null, 1);
  }
}
