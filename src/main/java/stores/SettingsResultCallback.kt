package stores

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import net.obdavik.user.ui.service.stores.StoresMapFragment

/**
 * Return from the system settings page; location updates start again in onResume, so nothing is
 * left to do here.
 */
class SettingsResultCallback(private val fragment: StoresMapFragment) : ActivityResultCallback<ActivityResult> {
    /**
     * The result code is not read: whatever the user chose, nothing is done here.
     */
    override fun onActivityResult(result: ActivityResult) {
    }
}
