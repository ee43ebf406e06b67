package events

import kotlinx.coroutines.channels.BroadcastChannel

/** Tells the open screens that the session ended (the sign-in server refused the refresh token). */
@Suppress("DEPRECATION")
object SessionEvents {
    /**
     * With no subscriber open, a sent value is dropped, not kept.
     */
    val logoutChannel = BroadcastChannel<Boolean>(1)

    suspend fun onSessionExpired() {
        logoutChannel.send(true)
    }
}
