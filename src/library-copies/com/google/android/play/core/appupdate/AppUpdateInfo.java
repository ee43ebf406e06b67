package com.google.android.play.core.appupdate;

import android.app.PendingIntent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Snapshot of one update check; the pending intents decide which update flows can be started.
 */
public abstract class AppUpdateInfo {
  @NonNull
  public abstract String getPackageName();

  public abstract int getUpdateAvailability();

  public abstract long getAdditionalSpaceRequired();

  public abstract int getUpdateKind();

  public abstract long getTotalBytesToDownload();

  public abstract long getBytesDownloaded();

  public abstract long getAssetPackStorageSize();

  /**
   * Boxed and nullable, so unboxing it without a null check can throw NullPointerException.
   */
  @Nullable
  public abstract Integer getClientVersionStalenessDays();

  public abstract int getInstallStatus();

  public abstract int getInstallErrorCode();

  /**
   * Returns the pending intent that matches the requested update type, or {@code null} if there is
   * none.
   */
  @Nullable
  public final PendingIntent getPendingIntent(AppUpdateOptions appUpdateOptions) {
    // Throws NullPointerException if appUpdateOptions is null.
    return getPendingIntent(
        appUpdateOptions.updateType(),
        appUpdateOptions.allowAssetPackDeletion());
  }

  /**
   * Type 1 checks the immediate intents and type 0 the flexible ones; any other type yields null.
   * A direct intent always wins over its fallback, and the getter is called twice, so it must
   * return the same value each time.
   */
  @Nullable
  private PendingIntent getPendingIntent(int appUpdateType,
                                         boolean allowAssetPackDeletion) {
    // Fallback intents are only offered when asset pack deletion is allowed.
    if (appUpdateType == 1) {
      // Because of this check, a direct immediate intent is returned even when the deletion flag
      // or the space check would block the fallback.
      if (getImmediatePendingIntent() != null) {
        return getImmediatePendingIntent();
      }
      // The fallback needs deletion allowed and getAdditionalSpaceRequired() no larger than
      // getAssetPackStorageSize(); for example 5 against 4096 passes, while 5000 against 4096 returns
      // null.
      return allowAssetPackDeletion && getAdditionalSpaceRequired() <= getAssetPackStorageSize()
          ? getImmediateFallbackPendingIntent() : null;
    } else if (appUpdateType == 0) {
      // The same order holds here: a non-null flexible intent wins before any fallback rule
      // applies.
      if (getFlexiblePendingIntent() != null) {
        return getFlexiblePendingIntent();
      }
      return allowAssetPackDeletion && getAdditionalSpaceRequired() <= getAssetPackStorageSize()
          ? getFlexibleFallbackPendingIntent() : null;
    }
    // No getter is called for types other than 0 and 1.
    return null;
  }

  @Nullable
  public abstract PendingIntent getImmediatePendingIntent();

  @Nullable
  public abstract PendingIntent getFlexiblePendingIntent();

  @Nullable
  public abstract PendingIntent getImmediateFallbackPendingIntent();

  @Nullable
  public abstract PendingIntent getFlexibleFallbackPendingIntent();
}
