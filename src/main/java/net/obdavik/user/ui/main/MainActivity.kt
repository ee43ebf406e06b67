/*
 * Hosts the main screen by wiring the toolbar and bottom navigation to one NavController. It
 * observes MainViewModel in a chain: a detected network change triggers a network type load, and
 * that result goes to NetworkTypeObserver along with a prebuilt troubleshooting work request.
 * TroubleshootStatusHandler reports that request's progress on one shared indefinite snackbar.
 * onCreate also sends logged-out users to LoginActivity, chooses the OneSignal app id and starts
 * an immediate Play in-app update, whose result returns under request code 5000. It listens to the
 * session logout channel for as long as the activity lives.
 */
package net.obdavik.user.ui.main

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import ui.common.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.onesignal.OneSignal
import events.SessionEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import net.obdavik.models.UserNetworkType
import net.obdavik.user.R
import net.obdavik.user.common.workers.TroubleshootingWorker
import net.obdavik.user.databinding.ActivityMainBinding
import net.obdavik.user.ui.login.LoginActivity
import update.appUpdateManager
import ui.main.DestinationChangedListener
import ui.main.FalseProvider
import ui.main.MainViewModel
import ui.main.NavClickListener
import ui.main.loadNetworkType
import ui.main.checkNetworkChange
import ui.main.loadUnreadCount

class MainActivity : BaseActivity<ActivityMainBinding>() {

    val viewModel: MainViewModel by viewModels()
    lateinit var navController: NavController


    private lateinit var appBarConfiguration: AppBarConfiguration


    @JvmField val topLevelDestinationIds = setOf(
        R.id.homeFragment,
        R.id.servicesFragment,
        R.id.rewardsFragment,
        R.id.notificationsFragment,
        R.id.profileFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize NavController
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.fragmentContainerView.id)
        navHostFragment?.let {
            navController = it.findNavController()
        }

        setSupportActionBar(binding.toolbar)

        // Initialize AppBarConfiguration
        appBarConfiguration = AppBarConfiguration(topLevelDestinationIds, null, FalseProvider.INSTANCE)

        // Setup the action bar with NavController
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Bind BottomNavigationView with NavController
        binding.bottomNav.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))
        binding.btnTroubleshoot.setOnClickListener(NavClickListener(0, this))


        // This starts the chain observed below: a change reported through state leads to
        // loadNetworkType, whose result arrives on networkType.
        viewModel.checkNetworkChange()


        // WorkManager setup
        val workRequest =
            OneTimeWorkRequestBuilder<TroubleshootingWorker>().setExpedited(
                OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
            ).setInputData(
                workDataOf(
                    "ROUTER_IP" to getRouterIP(),
                    "IS_USER_INITIATED" to false
                )
            ).build()

        // The request built above runs expedited when quota allows and as ordinary work otherwise.
        // Its input holds the router address read once here, which is an empty string when there
        // is no active network or DNS server. workManager and the request are both handed to
        // NetworkTypeObserver.
        val workManager = WorkManager.getInstance(this)

        // A true success value reloads the network type; false leaves it as it is.
        viewModel.state.observe(this) { event ->
            event.getSuccessIfPresent { isNetworkChanged ->
                if (isNetworkChanged) {
                    viewModel.loadNetworkType()
                }
            }
        }

        // The cast lets the NetworkTypeObserver instance be passed straight to getSuccessIfPresent
        // as a function of UserNetworkType.
        @Suppress("UNCHECKED_CAST")
        val networkTypeObserver = NetworkTypeObserver(this, workManager, workRequest) as (UserNetworkType) -> Unit
        viewModel.networkType.observe(this) { it.getSuccessIfPresent(networkTypeObserver) }

        viewModel.loadUnreadCount().observe(this) { event ->
            event.getSuccessIfPresent(NotificationsCountHandler(this))
        }

        val msg = getString(R.string.troubleshhoting_msg_running)

        // One indefinite snackbar is reused for every troubleshooting update, and anchoring it to
        // bottomNav keeps it above the navigation bar.
        val snackbar = Snackbar.make(binding.bottomNav, msg, Snackbar.LENGTH_INDEFINITE)
        snackbar.view.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.obdavik_orange))
        snackbar.setAnchorView(binding.bottomNav)

        // The work is observed by request id, so only this request's state reaches
        // TroubleshootStatusHandler.
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(workRequest.id)

        val statusHandler = TroubleshootStatusHandler(snackbar, this)
        workInfoLiveData.observe(this) { workInfo ->
            statusHandler(workInfo)
        }


        // finish() does not end onCreate, so the setup below still runs for a logged-out user
        // before the activity closes.
        if(viewModel.userPrefs.isLoggedIn().not()){
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        // For example, a connectionType() of "ftth" selects the FTTH app id, while any other
        // value, including null, selects the default one.
        OneSignal.setAppId(
            if (viewModel.userPrefs.connectionType() == "ftth") "ONESIGNAL_APP_ID_FTTH" else "ONESIGNAL_APP_ID_DEFAULT"
        )


        // The request code 5000 passed to the update flow is the one that onActivityResult checks;
        // a SendIntentException is only printed.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager?.run {
            appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE, this@MainActivity, 5000
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Opening the notifications tab resets the badge to zero and marks notifications read
        // through asCount.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if(destination.id == R.id.notificationsFragment){
                "0".asCount()
            }
        }


        // Collection lasts until lifecycleScope is cancelled when the activity is destroyed, and
        // each value on the logout channel goes to LogoutNavigator.
        lifecycleScope.launch {
            SessionEvents.logoutChannel.openSubscription().consumeAsFlow()
                .collect(LogoutNavigator(this@MainActivity))
        }

    }

    // The first DNS server of the active network is taken as the router's address.
    private fun getRouterIP(): String {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val linkProperties: LinkProperties? =
            connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
        return linkProperties?.dnsServers?.getOrNull(0)?.hostAddress ?: ""
    }

    override fun onSupportNavigateUp(): Boolean {
        // Attempt to find the NavController
        val navController = findNavController(R.id.fragment_container_view)

        // The call falls back to the superclass only when navigateUp with appBarConfiguration
        // returns false.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }


    /**
     * Supplies the shared MainActivityBindingInflater object as this activity's binding factory.
     */
    override fun getBindingInflater(): (LayoutInflater) -> ActivityMainBinding = MainActivityBindingInflater


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5000 matches the immediate update flow started in onCreate; a RESULT_FIRST_USER result
        // closes the activity, and other results leave it open.
        if (requestCode == 5000) {
            if (resultCode == RESULT_FIRST_USER) {
                finish()
            }
        }
    }

    // Marks notifications as read and shows this value as the notifications badge count.
    fun String.asCount() {
        // Marking notifications read runs on the IO dispatcher, separately from the badge update.
        lifecycleScope.launch(Dispatchers.IO){
            viewModel.userPrefs.markNotificationsRead()
        }
        val badge = binding.bottomNav.getOrCreateBadge(R.id.notificationsFragment)
        // post runs the update on the main thread after pending view work. toInt() throws
        // NumberFormatException for text that is not a whole number, so "5" shows 5 but "five"
        // fails inside the posted block.
        binding.bottomNav.post {
            badge.number = this.toInt()
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
