package app.profile

import app.gson.AppConfig
import app.prefs.AuthPreferences
import app.repo.safecall.UserProfileSafeCall
import kotlinx.coroutines.flow.flow
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.ResponseWrapper
import net.obdavik.models.UserInfo

/**
 * Publishes the stored user info when there is some and no refresh is forced,
 * otherwise loads the profile from the repository.
 */
internal suspend fun ProfileViewModel.userProfile(forceRefresh: Boolean) {
    // Stored data is used only when the entry is non-empty and no refresh is forced; an empty
    // entry always falls through to a network load.
    if (AuthPreferences().getString(AuthPreferences().userKeyName).isNotEmpty() && !forceRefresh)
        userProfileResult.value = ApiEvent(
            ResponseWrapper.Success(
                try {
                    // Parses the value kept under userKeyName as UserInfo.
                    AppConfig.gson.fromJson(
                        AuthPreferences().getString(AuthPreferences().userKeyName),
                        UserInfo::class.java)
                } catch (ignored : Exception) {
                    // On a parse failure the profile is loaded from the network instead; otherwise the
                    // cached path always reports success.
                    return userProfile(true)
                }
            )
        )
    else
        flow {
            UserProfileSafeCall(
                troubleshootingDataSource,
                troubleshootingDataSource
            )(this)
        }.collect(UserProfileCollector(this))
}
