/*
 * State holder for the profile and edit-profile screens. Each public action launches a coroutine
 * in viewModelScope and posts its result to its own MutableLiveData, so fragments only observe and
 * never call the network. viewModelScope is cancelled when the view model is cleared, which stops
 * any request still running.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AuthPreferences
import app.repo.safecall.ApiServiceHolder
import app.repo.safecall.AuthRepo
import app.repo.safecall.MainNetworkHolder
import app.repo.safecall.UserRepo
import app.repo.safecall.home
import forms.state.AddCustomerFormState
import forms.state.ValidationResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.Home
import net.obdavik.models.Message
import net.obdavik.models.ReferralCode
import net.obdavik.models.TroubleshootResult
import net.obdavik.models.UserInfo
import response.ResponseHandler

/**
 * View model of the profile tab and the edit-profile screen.
 */
class ProfileViewModel : ViewModel() {
    @JvmField val troubleshootingDataSource = MainNetworkHolder(0)
    @JvmField val repository = UserRepo()
    @JvmField val authRepo = AuthRepo()
    @JvmField val prefs = AuthPreferences()
    /**
     * Passed as both arguments to home in refreshWidget.
     */
    private val homeSource = ApiServiceHolder()

    /** Copied by the referral card; empty until a referral code request succeeds. */
    @JvmField var referralCode: String = ""

    @JvmField val userProfileResult = MutableLiveData<ApiEvent<UserInfo>>()
    @JvmField val editProfileResult = MutableLiveData<ApiEvent<Message>>()
    @JvmField val formState = MutableLiveData<AddCustomerFormState>()
    @JvmField val referralCodeResult = MutableLiveData<ApiEvent<ReferralCode>>()
    @JvmField val troubleshootResult = MutableLiveData<ApiEvent<BasePagingResponse<TroubleshootResult>>>()
    @JvmField val logoutResult = MutableLiveData<ApiEvent<Boolean>>()
    /** The dashboard read for the home-screen widget. */
    @JvmField val widgetResult = MutableLiveData<ApiEvent<Home>>()

    /**
     * Each action returns its Job so a caller can cancel it; calling again starts a second request
     * alongside any still running, and both post to the same LiveData.
     */
    fun loadProfile(forceRefresh: Boolean): Job = viewModelScope.launch { userProfile(forceRefresh) }

    fun getReferralCoupon(): Job = viewModelScope.launch { requestCode() }

    fun getTroubleshootingResult(): Job = viewModelScope.launch { getTroubleshootResult() }

    fun saveProfile(firstName: String, lastName: String, phone: String, address: String): Job =
        viewModelScope.launch { editProfile(firstName, lastName, phone, address) }

    /** Publishes the field errors of a rejected edit-profile form. */
    fun showFormErrors(firstName: ValidationResult, lastName: ValidationResult, phone: ValidationResult, address: ValidationResult) {
        // Only each field's errorMessage is kept. The whole state is replaced, so an earlier error
        // disappears once that field's result carries none.
        formState.value = AddCustomerFormState(firstName.errorMessage, lastName.errorMessage, phone.errorMessage, address.errorMessage, 0)
    }

    fun logOut(): Job = viewModelScope.launch { logout() }

    /** Reads the dashboard again; the profile screen stores it for the home-screen widget. */
    fun refreshWidget(): Job = viewModelScope.launch {
        // The flow is cold, so home runs once per refreshWidget call; each emitted value is
        // handed, with widgetResult, to ResponseHandler.handle.
        flow { home(homeSource, homeSource) }.collect { ResponseHandler.handle(it, widgetResult) }
    }
}
