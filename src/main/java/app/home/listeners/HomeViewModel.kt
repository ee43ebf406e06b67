package app.home.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AuthPreferences
import app.repo.safecall.ApiServiceHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.Home
import net.obdavik.models.LendMeEligibility
import net.obdavik.models.Message
import net.obdavik.models.ResponseWrapper

/**
 * View model of the home tab: the dashboard, the lend-me request and its eligibility.
 */
class HomeViewModel : ViewModel() {
    @JvmField val serviceHolder = ApiServiceHolder()
    @JvmField val authPreferences = AuthPreferences()

    /** The last successful dashboard, delivered again instead of a request unless a refresh is asked. */
    @JvmField var homeResult: ResponseWrapper<Home>? = null

    @JvmField val homeEvents = MutableLiveData<ApiEvent<Home>>()
    @JvmField val lendMeEvents = MutableLiveData<ApiEvent<Message>>()
    @JvmField val validityEvents = MutableLiveData<ApiEvent<LendMeEligibility>>()

    /**
     * Jobs run in viewModelScope and are cancelled when the view model is cleared. A second call
     * does not cancel the first, so both can post results.
     */
    fun loadHome(refresh: Boolean): Job = viewModelScope.launch { HomeLoadCoroutine(this@HomeViewModel, refresh).invokeSuspend() }

    /**
     * Starts a new request on every call; the returned Job lets the caller cancel it.
     */
    fun lendMe(): Job = viewModelScope.launch { LendMeCoroutine(this@HomeViewModel).invokeSuspend() }

    fun checkLendMe(): Job = viewModelScope.launch { LendMeValidityCoroutine(this@HomeViewModel).invokeSuspend() }
}
