package app.profile

import app.repo.safecall.EditProfileCall
import kotlinx.coroutines.flow.flow

/**
 * Forwards the edited fields unchanged; every emitted response is handed to EditProfileCollector.
 */
internal suspend fun ProfileViewModel.editProfile(
    firstName : String,
    lastName : String,
    phoneNumber : String,
    address : String
) {
    // The data source is passed twice, once for each of the two roles the call takes.
    flow(
        EditProfileCall(
            troubleshootingDataSource,
            troubleshootingDataSource,
            firstName,
            lastName,
            phoneNumber,
            address
        )
    ).collect(EditProfileCollector(this))
}
