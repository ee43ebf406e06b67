package app.packages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repo.safecall.CacheHolder
import app.repo.safecall.RewardsRepo
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.Package

/**
 * The packages list: the user's packages, or the public ones for guests.
 */
class PackagesViewModel : ViewModel() {
    val service = RewardsRepo()
    val publicService = CacheHolder()
    val packages = MutableLiveData<ApiEvent<List<Package>>>()
}
