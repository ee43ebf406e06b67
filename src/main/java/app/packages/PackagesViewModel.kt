package app.packages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repo.safecall.PackagesSource
import app.repo.safecall.UserRepo
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.Package

/**
 * The packages list: the user's packages, or the public ones for guests.
 */
class PackagesViewModel : ViewModel() {
    val service = UserRepo()
    /**
     * This source serves the public packages shown to guests.
     */
    val publicService = PackagesSource()
    val packages = MutableLiveData<ApiEvent<List<Package>>>()
}
