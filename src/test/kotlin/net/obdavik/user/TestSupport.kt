package net.obdavik.user

import android.os.Looper
import app.repo.safecall.AuthRepo
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import net.obdavik.stub.StubServer
import org.robolectric.Shadows.shadowOf

/** Idles the main looper while the app's requests run on their own threads, until [condition] holds. */
fun waitFor(what: String, condition: () -> Boolean) {
    // The 15 s cap is wall-clock time. Sleeping between rounds lets request threads progress while
    // the main looper is idled.
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}

/** A fresh stand-in with [username] signed in through the app's own sign-in call. */
fun signIn(username: String, password: String) {
    // Resetting before the login leaves this user's session as the only one on the server.
    StubServer.start().reset()
    runBlocking { AuthRepo().login(username, password).last() }
}
