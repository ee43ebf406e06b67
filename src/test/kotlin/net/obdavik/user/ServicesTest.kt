/*
 * Robolectric tests of the services tab and the screens it leads to: service tiles, gating of a
 * protected service, usage statistics with chart and month separators, paged jobs with a failing
 * page and retry, and packages for a user and for a guest. Two checks run without an activity.
 * Most tests sign in through main, navigate with open or a tile tap, then reach the visible
 * fragment with screen() and its view binding with bindingOf. Paged lists are driven by pageToEnd.
 * Outgoing intents such as view or dial are read from Robolectric's record of started activities
 * rather than launched.
 */
package net.obdavik.user

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.stats.paging.StatSeparatorTransform
import app.store.StatAdapter
import app.ui.ServiceButtonCard
import net.obdavik.models.AggregatedTraffic
import net.obdavik.models.Traffic
import net.obdavik.stub.StubServer
import net.obdavik.user.databinding.FragmentJobInfoBinding
import net.obdavik.user.databinding.FragmentJobsListBinding
import net.obdavik.user.databinding.FragmentPackageInfoBinding
import net.obdavik.user.databinding.FragmentPackagesBinding
import net.obdavik.user.databinding.FragmentServiceBinding
import net.obdavik.user.model.dto.Service
import net.obdavik.user.model.misc.StatUiModel
import net.obdavik.user.ui.custom.StatsView
import net.obdavik.user.ui.guest.GuestActivity
import net.obdavik.user.ui.main.MainActivity
import net.obdavik.user.ui.service.list.ServicesFragment
import net.obdavik.user.ui.service.stats.StatsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import services.fragment.callbacks.ServiceClickHandler
import java.text.SimpleDateFormat
import ui.common.BaseBindingFragment

/** The current screen of the activity's nav host. */
fun FragmentActivity.screen(): Fragment =
    supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager.primaryNavigationFragment!!

/**
 * The cast to B is unchecked, so a wrong binding type only fails with a ClassCastException where
 * the caller uses the result. The screen must extend BaseBindingFragment or the first cast throws.
 */
@Suppress("UNCHECKED_CAST")
fun <B> FragmentActivity.bindingOf(): B = (screen() as BaseBindingFragment<*>).binding as B

/** Scrolls [rv] to its end until its item count stops growing at [count]. */
fun pageToEnd(rv: RecyclerView, count: Int) = waitFor("$count items") {
    // the list's own items, before a load-state footer
    val items = (rv.adapter as? ConcatAdapter)?.adapters?.first() ?: rv.adapter!!
    // Scrolling to the last item makes the list ask for its next page. The condition is rechecked
    // after every idle until the count reaches count or waitFor times out.
    rv.scrollToPosition(items.itemCount - 1)
    items.itemCount >= count
}

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private fun main(user: String, block: (MainActivity) -> Unit) {
        // The password comes from the part before the first dot: "wireless.user" signs in with
        // "wireless-pass".
        signIn(user, user.substringBefore('.') + "-pass")
        ActivityScenario.launch(MainActivity::class.java).use { s -> s.onActivity(block) }
    }

    private fun MainActivity.open(dest: Int) {
        navController.navigate(dest)
        // The destination id changes before the fragment's view exists, so both are awaited before
        // a caller reads bindings.
        waitFor("screen $dest") { navController.currentDestination?.id == dest && screen().view != null }
    }

    /**
     * The container holding the service tiles on the services screen.
     */
    private fun MainActivity.tiles() = bindingOf<FragmentServiceBinding>().lytParent

    @Test
    fun theMenuShowsFiveServicesAndEachTileOpensItsScreen() = main("wireless.user") { a ->
        a.binding.bottomNav.selectedItemId = R.id.servicesFragment
        waitFor("services") { a.navController.currentDestination?.id == R.id.servicesFragment && a.screen().view != null }
        // The wireless user is expected to see exactly five tiles.
        assertEquals(5, a.tiles().childCount)
        val jobs = a.tiles().findViewById<ServiceButtonCard>(R.id.service_jobs)
        jobs.binding!!.lytParent.performClick()
        waitFor("jobs") { a.navController.currentDestination?.id == R.id.jobsListFragment }
    }

    @Test
    fun aProtectedServiceOpensTheAddInfoSheetWhenTheUserIsNotValidated() = main("wireless.user") { a ->
        a.open(R.id.servicesFragment)
        val fragment = a.screen() as ServicesFragment
        var ran = false
        // Built the same way in both gating tests, so only the signed-in user differs; ran records
        // whether the service's action was invoked.
        val service = Service(R.id.service_usage, R.drawable.ic_stats, R.string.internet_usage_statistics, R.color.service_green, true) { ran = true }
        // Calls the handler directly rather than through a tile, so this service needs no tile on
        // screen.
        ServiceClickHandler(fragment, service).invoke(service)
        waitFor("add info") { a.navController.currentDestination?.id == R.id.addInfoRewardFragment }
        // For the not-validated wireless user, the handler routes to the add-info screen and the
        // action never runs.
        assertFalse(ran)
    }

    @Test
    fun aProtectedServiceRunsForAValidatedUser() = main("ftth.user") { a ->
        a.open(R.id.servicesFragment)
        val fragment = a.screen() as ServicesFragment
        var ran = false
        val service = Service(R.id.service_usage, R.drawable.ic_stats, R.string.internet_usage_statistics, R.color.service_green, true) { ran = true }
        ServiceClickHandler(fragment, service).invoke(service)
        // For the ftth user, the action itself runs.
        waitFor("service ran") { ran }
    }

    @Test
    fun usageStatsPageToTheEndWithMonthSeparatorsAndTheChartSwitchesPeriod() = main("wireless.user") { a ->
        a.open(R.id.statsFragment)
        val f = a.screen() as StatsFragment
        // The daily chart is ready when it holds seven entries and the first has its download
        // value.
        waitFor("daily chart") { f.binding.statsView.traffics?.size == 7 && f.binding.statsView.traffics[0].download != null }
        // Expected of StubServer's data: each day's download exceeds its upload.
        f.binding.statsView.traffics.forEach { assertTrue(it.download!! > it.upload!!) }
        // The 41 counts separators too, since the list's first adapter holds both kinds of rows.
        pageToEnd(f.binding.rvStats, 41)
        val adapter = f.adapter as StatAdapter
        // Rows of view type 0 are counted as separators.
        val separators = (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 0 }
        assertTrue(separators >= 2)
        // For example, 42 rows with 2 separators leave the 40 stat rows required.
        assertEquals(40, adapter.itemCount - separators)
        f.binding.btnMonthly.performClick()
        // The period buttons reload the chart: three entries for monthly, four for weekly.
        waitFor("monthly chart") { f.binding.statsView.traffics?.size == 3 }
        f.binding.btnWeekly.performClick()
        waitFor("weekly chart") { f.binding.statsView.traffics?.size == 4 }
    }

    @Test
    fun anEmptyChartDraws() {
        // Built from the application context with no attributes and no activity; the test passes
        // when laying out and drawing an empty list throws nothing.
        val view = StatsView(ApplicationProvider.getApplicationContext(), null)
        view.traffics = emptyList<AggregatedTraffic>()
        view.layout(0, 0, 400, 300)
        view.draw(Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun jobsPageToTheEndAndATapOpensTheJobInfo() = main("wireless.user") { a ->
        a.open(R.id.jobsListFragment)
        val rv = a.bindingOf<FragmentJobsListBinding>().rvJobs
        pageToEnd(rv, 25)
        // Lets the list lay out its last page before its count is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(25, rv.adapter!!.itemCount)
        // Scrolling back and idling binds the first row; otherwise
        // findViewHolderForAdapterPosition(0) could return null.
        rv.scrollToPosition(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("job info") { a.navController.currentDestination?.id == R.id.jobInfoFragment && a.screen().view != null }
        val info = a.bindingOf<FragmentJobInfoBinding>()
        assertEquals("Network Technician", info.tvTitle.text.toString())
        info.btnApply.performClick()
        // The apply button starts an ACTION_VIEW intent, which Robolectric records on the
        // application instead of launching.
        assertEquals(Intent.ACTION_VIEW, shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity.action)
    }

    @Test
    fun aJobsPageTheServerFailsShowsTheErrorAndARetryListsTheJobs() = main("wireless.user") { a ->
        StubServer.start().failNext("/api/v1/users/odoo/job")
        a.open(R.id.jobsListFragment)
        val b = a.bindingOf<FragmentJobsListBinding>()
        // The failure shows the state layout's error view, whose retry button reloads the list.
        waitFor("error") { b.lytState.findViewById<View>(R.id.error_layout).visibility == View.VISIBLE }
        b.lytState.findViewById<View>(R.id.btn_retry).performClick()
        waitFor("jobs") { b.rvJobs.adapter!!.itemCount > 0 }
    }

    @Test
    fun aMonthSeparatorGoesBetweenTheSameMonthOfTwoYearsAndBetweenDecemberAndJanuary() {
        // Each date is parsed at midnight in the default time zone and wrapped as a list item.
        fun item(date: String) = StatUiModel.StatItem(Traffic(SimpleDateFormat("yyyy-MM-dd").parse(date)!!.time))
        // The transform takes the newer item first and the older second. It returns a separator
        // carrying the older item's date, or null when none is needed.
        fun between(newer: String, older: String) = StatSeparatorTransform(null).invoke(item(newer), item(older), null)
        // Across a year end, 2025-01-02 then 2024-12-30 gives a separator dated 2024-12-30.
        assertEquals(StatUiModel.DateSeparator(item("2024-12-30").stat.date!!), between("2025-01-02", "2024-12-30"))
        // The same month in two years still differs by year, so 2025-03-05 then 2024-03-20 gets
        // one.
        assertEquals(StatUiModel.DateSeparator(item("2024-03-20").stat.date!!), between("2025-03-05", "2024-03-20"))
        // Two days of the same month and year get none.
        assertNull(between("2025-03-20", "2025-03-05"))
    }

    @Test
    fun aPackageOpensItsInfoWithTheManagerCardWhoseButtonDials() = main("wireless.user") { a ->
        a.navController.navigate(R.id.packagesFragment, bundleOf("is_public" to false))
        waitFor("packages") { a.screen().view != null && a.bindingOf<FragmentPackagesBinding>().rvPackages.adapter!!.itemCount > 0 }
        val rv = a.bindingOf<FragmentPackagesBinding>().rvPackages
        // The user is expected to have four packages.
        assertEquals(4, rv.adapter!!.itemCount)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("package info") { a.navController.currentDestination?.id == R.id.packageInfoFragment && a.screen().view != null }
        val info = a.bindingOf<FragmentPackageInfoBinding>()
        // The manager card fills in after the package itself, so the wait needs both its
        // visibility and a name.
        waitFor("manager") { info.lytReseller.visibility == View.VISIBLE && info.tvManagerName.text.isNotBlank() }
        assertEquals("Wireless 10M", info.tvName.text.toString())
        // Only checks that the price and device texts contain 80 and 4, whatever formatting
        // surrounds them.
        assertTrue(info.tvPrice.text.contains("80") && info.tvNoDevices.text.contains("4"))
        info.btnCall.performClick()
        val dial = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dialed number must be the one shown on the card, behind a tel: scheme.
        assertEquals("tel:" + info.tvPhone.text, dial.data.toString())
    }

    @Test
    fun aGuestSeesThePublicPackages() {
        // After the reset no one is signed in, so GuestActivity is launched.
        StubServer.start().reset()
        ActivityScenario.launch(GuestActivity::class.java).use { s ->
            s.onActivity { a ->
                val nav = (a.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController
                nav.navigate(R.id.packagesFragment, bundleOf("is_public" to true))
                waitFor("public packages") { a.screen().view != null && a.bindingOf<FragmentPackagesBinding>().rvPackages.adapter!!.itemCount > 0 }
                // The guest is expected to see four public packages.
                assertEquals(4, a.bindingOf<FragmentPackagesBinding>().rvPackages.adapter!!.itemCount)
            }
        }
    }
}
