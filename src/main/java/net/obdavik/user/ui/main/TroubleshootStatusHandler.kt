/*
 * Turns WorkInfo updates from the troubleshooting work into text on the snackbar shared with
 * MainActivity. While the work runs, the STEP progress value picks the stage message that is
 * shown. When the work succeeds, the MESSAGE output becomes a summary with an action that opens
 * HistoryActivity. Any other state leaves the snackbar unchanged.
 */
package net.obdavik.user.ui.main

import android.content.Intent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.work.WorkInfo
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import net.obdavik.user.R
import net.obdavik.user.model.dto.BackgroundTroubleShootStatus

    class TroubleshootStatusHandler(
        private val snackbar: Snackbar,
        private val activity: MainActivity
    ) : (WorkInfo) -> Unit {
        override fun invoke(info: WorkInfo) {
            when (info.state) {
                WorkInfo.State.RUNNING -> {
                // Every RUNNING update first shows the router message, which a success step below
                // then replaces.
                val status = info.progress.getString("STEP")
                snackbar.setText(activity.getString(R.string.msg_troubleshooting_router))
                snackbar.show()

                // A missing or unknown STEP counts as ROUTER_FAILURE, which falls into the empty
                // branch and leaves the router message showing; for example, STEP
                // "OBDAVIK_SUCCESS" shows the global message instead.
                val step = BackgroundTroubleShootStatus.values().firstOrNull { it.name == status } ?: BackgroundTroubleShootStatus.ROUTER_FAILURE
                when (step) {
                    // Each success shows the stage that follows, e.g. ROUTER_SUCCESS shows the
                    // obdavik check message.
                    BackgroundTroubleShootStatus.ROUTER_SUCCESS -> {
                        snackbar.setText(activity.getString(R.string.msg_troubleshooting_obdavik))
                        snackbar.show()
                    }
                    BackgroundTroubleShootStatus.OBDAVIK_SUCCESS -> {
                        snackbar.setText(activity.getString(R.string.msg_troubleshooting_global))
                        snackbar.show()
                    }
                    BackgroundTroubleShootStatus.GLOBAL_SUCCESS -> {
                        snackbar.setText(activity.getString(R.string.msg_troubleshooting_upload))
                        snackbar.show()
                    }
                    else -> {}

                }
            }

                WorkInfo.State.SUCCEEDED -> {

                // summary is null when the worker put no MESSAGE in its output.
                val summary = info.outputData.getString("MESSAGE")
                snackbar.setText(activity.getString(R.string.troubleshooting_reults, summary))
                // The action text is turned black by reaching into the snackbar's first child,
                // which this cast requires to be a SnackbarContentLayout.
                val color = ContextCompat.getColor(activity, R.color.black)
                ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
                val actionText = activity.getString(R.string.more_details)
                // Tapping the action opens HistoryActivity from the hosting activity.
                snackbar.setAction(actionText) {
                    activity.startActivity(Intent(activity, HistoryActivity::class.java))
                }
                snackbar.show()
            }
                else -> {

                    info.state.toString()

                }
            }
        }
    }
