/*
 * Runs EditProfileCall with the four profile fields inside a cold flow. EditProfileCollector
 * collects it, so each emitted response reaches editProfileResult.
 */
package app.profile

import app.repo.safecall.EditProfileCall
import kotlinx.coroutines.flow.flow

internal suspend fun ProfileViewModel.editProfile(
    firstName : String,
    lastName : String,
    phoneNumber : String,
    address : String
) {
    // The flow body runs only when collect is called, and this function suspends until the call
    // stops emitting.
    flow {
        EditProfileCall(
            repository,
            repository,
            firstName,
            lastName,
            phoneNumber,
            address
        )(this)
    }.collect(EditProfileCollector(this))
}
