package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.support.annotation.NonNull;

import play.core.tasks.PackTask;

/**
 * Starts an update flow for a given AppUpdateInfo from an Activity.
 */
public interface AppUpdateManager {
  @NonNull
  PackTask getAppUpdateInfo();

  /**
   * Pass the info obtained through getAppUpdateInfo(); neither argument may be null.
   */
  boolean launchUpdateFlow(@NonNull AppUpdateInfo appUpdateInfo, @NonNull Activity activity);
}
