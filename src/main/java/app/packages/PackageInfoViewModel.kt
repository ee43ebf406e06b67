package app.packages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repo.safecall.UserRepo
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.Manager

/**
 * The package info screen's state: the account manager, loaded for private packages.
 */
class PackageInfoViewModel : ViewModel() {
    @JvmField val service = UserRepo()
    /**
     * Holds no value until the first manager event is posted.
     */
    @JvmField val managerData = MutableLiveData<ApiEvent<Manager>>()
}
