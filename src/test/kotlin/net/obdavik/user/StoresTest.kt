/*
 * Robolectric tests of the stores map screen. stores signs a user in, stores the user type, opens
 * the services tab, taps the stores tile and waits for seven stores before handing the activity
 * and fragment to a test. The tests check that a row opens a maps intent, that the call button
 * dials after a confirm dialog, and that a location update reorders the list. A wireless user gets
 * no stores tile. Intents are read from Robolectric's record of started activities.
 */
package net.obdavik.user

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.AuthPreferences
import app.store.StoreAdapter
import app.ui.ServiceButtonCard
import net.obdavik.user.databinding.FragmentServiceBinding
import net.obdavik.user.ui.main.MainActivity
import net.obdavik.user.ui.service.stores.StoresMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stores.StoresViewModel

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Shared setup for the ftth tests; block runs inside onActivity on the main thread.
     */
    private fun stores(user: String, block: (MainActivity, StoresMapFragment) -> Unit) {
        signIn(user, user.substringBefore('.') + "-pass")
        // The user type is the part of the name before the first dot, for example "ftth".
        AuthPreferences().run { putString(userTypeKeyName, user.substringBefore('.')) } // as the sign-in screen keeps it
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { a ->
                a.binding.bottomNav.selectedItemId = R.id.servicesFragment
                waitFor("services") { a.navController.currentDestination?.id == R.id.servicesFragment && a.screen().view != null }
                // The stores tile is looked up inside the services screen's tile container.
                val tile = a.bindingOf<FragmentServiceBinding>().lytParent.findViewById<ServiceButtonCard>(R.id.service_stores)
                tile.binding!!.lytParent.performClick()
                waitFor("stores map") { a.navController.currentDestination?.id == R.id.storesMapFragment && a.screen().view != null }
                val f = a.screen() as StoresMapFragment
                // Seven stores must be listed before a test starts.
                waitFor("stores") { (f.binding.rvStores.adapter as StoreAdapter).itemCount == 7 }
                // Each read removes one recorded start, so this loops until none is left and later
                // reads see only the test's own intents.
                while (shadowOf(app).nextStartedActivity != null) Unit // the location permission request
                block(a, f)
            }
        }
    }

    @Test
    fun theStoresTileListsTheStoresAndATapOpensTheMaps() = stores("ftth.user") { _, f ->
        val holder = f.binding.rvStores.findViewHolderForAdapterPosition(0) as StoreAdapter.StoreViewHolder
        assertEquals("Obdavik Ramallah Center", holder.binding.tvName.text.toString())
        holder.itemView.performClick()
        val maps = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The geo URI carries the store's coordinates twice, the second time with its name as a
        // label.
        assertEquals("geo:31.9038,35.2034?q=31.9038,35.2034(Obdavik Ramallah Center)", maps.data.toString())
    }

    @Test
    fun theCallButtonAsksAndDialsTheStore() = stores("ftth.user") { _, f ->
        val holder = f.binding.rvStores.findViewHolderForAdapterPosition(1) as StoreAdapter.StoreViewHolder
        // The call icon opens a confirm dialog first; nothing is dialed until its positive button
        // is pressed.
        holder.binding.ivCall.performClick()
        // Idling shows the dialog before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the dial intent start after the confirmation.
        shadowOf(Looper.getMainLooper()).idle()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Row 1's number is expected in a tel: URI.
        assertEquals("tel:022900002", dial.data.toString())
    }

    @Test
    fun aLocationUpdateListsTheNearestStoreFirst() = stores("ftth.user") { _, f ->
        ViewModelProvider(f)[StoresViewModel::class.java].updateLocation(32.46, 35.29)
        // Polls until Obdavik Jenin heads the list, since the list updates after the call returns.
        waitFor("nearest first") { (f.binding.rvStores.adapter as StoreAdapter).items.firstOrNull()?.name == "Obdavik Jenin" }
    }

    @Test
    fun aWirelessUserHasNoStoresTile() {
        signIn("wireless.user", "wireless-pass")
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { a ->
                a.binding.bottomNav.selectedItemId = R.id.servicesFragment
                waitFor("services") { a.navController.currentDestination?.id == R.id.servicesFragment && a.screen().view != null }
                // For a wireless user, the tile container has no view with the stores id.
                assertNull(a.bindingOf<FragmentServiceBinding>().lytParent.findViewById(R.id.service_stores))
            }
        }
    }
}
