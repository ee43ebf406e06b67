package update

import com.google.android.play.core.appupdate.AppUpdateManager

/** The Play update manager of the running main screen. */
var appUpdateManager: AppUpdateManager? = null
