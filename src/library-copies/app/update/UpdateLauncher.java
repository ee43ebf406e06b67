package app.update;

import android.app.Activity;
import android.support.annotation.NonNull;

import play.core.tasks.PackTask;

/**
 * Starts an update flow for a given UpdateInfo from an Activity.
 */
public interface UpdateLauncher {
  @NonNull
  PackTask getPackTask();

  boolean launchUpdateFlow(@NonNull UpdateInfo appUpdateInfo, @NonNull Activity activity);
}
