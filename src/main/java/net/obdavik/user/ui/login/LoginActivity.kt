/*
 * Runs the login screen. onCreate wires views, view-model observers and a network callback. The
 * device's stored accounts feed a bottom sheet that fills in the username and password. A
 * network-type dropdown sets the view model's networkType and switches which of the guest and
 * install links is visible. A network callback is registered in onCreate and unregistered in
 * onDestroy; it feeds a status flow whose CONNECTED emissions call observeSession again. Auth
 * results, form errors and network-type results arrive through LiveData and go to handler objects.
 */
package net.obdavik.user.ui.login

import android.accounts.Account
import android.accounts.AccountManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.test.espresso.idling.CountingIdlingResource
import uiutil.hide
import uiutil.setErrorRes
import uiutil.setLoading
import uiutil.show
import ui.login.AccountsSheetFragment
import ui.login.LoginClickListener
import ui.login.LoginViewModel
import ui.login.LoginButtonClickListener
import ui.login.observeSession
import kotlinx.coroutines.launch
import ui.common.BaseActivity
import net.obdavik.user.R
import net.obdavik.user.common.network.NetworkStatus
import net.obdavik.user.common.network.NetworkStatusHelper
import net.obdavik.user.databinding.ActivityLoginBinding

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Assigned in onCreate before the callback is registered; onDestroy reads it again to
     * unregister the same callback.
     */
    lateinit var networkStatusHelper: NetworkStatusHelper

    lateinit var accountManager: AccountManager

    val loginViewModel: LoginViewModel by viewModels()

    /**
     * Incremented whenever an auth result reports loading, so Espresso tests can wait while a
     * login is in progress.
     */
    val idlingResource = CountingIdlingResource("login")

    companion object {
        const val DEFAULT_CODE: Int = 0x00
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountManager = AccountManager.get(this)

        // The accounts button is shown, and the sheet opened right away, only when the device
        // holds at least one account.
        val accounts = accountManager.accounts
        if (accounts.isNotEmpty()) {
            binding.btnAccounts.visibility = View.VISIBLE
            loadAccounts()
        }

        loginViewModel.observeSession()

        binding.btnAccounts.setOnClickListener(LoginClickListener(this, 0))

        networkStatusHelper = NetworkStatusHelper(this)
        // A request with two transport types matches a network that has either of them, so both
        // cellular and wifi count.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        networkStatusHelper.connectivityManager.registerNetworkCallback(
            networkRequest,
            networkStatusHelper.networkCallback
        )

        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; every
        // status other than CONNECTED is ignored.
        lifecycleScope.launch {
            networkStatusHelper.statusFlow.collect {
                when (it) {
                    NetworkStatus.CONNECTED -> {
                        loginViewModel.observeSession()
                    }

                    else -> Unit
                }
            }
        }

        loginViewModel.networkTypeResult.observe(this) {
            it.getSuccessIfPresent(NetworkTypeCallback(this))
        }

        binding.etType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Compares against the localized labels. Text matching neither label leaves
                // networkType and the link visibility unchanged. For example, picking the ftth
                // label sets "ftth", hides the guest link and shows the install link.
                when (s.toString()) {
                    getString(R.string.wireless) -> {
                        loginViewModel.networkType = "wireless"
                        binding.tvCompleteAsGuest.show()
                        binding.tvInstall.hide()
                    }

                    getString(R.string.ftth) -> {
                        loginViewModel.networkType = "ftth"
                        binding.tvCompleteAsGuest.hide()
                        binding.tvInstall.show()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // These are the same labels the watcher compares against, so selecting a dropdown item
        // lands in one of its branches.
        val types = arrayOf(getString(R.string.wireless), getString(R.string.ftth))
        val arrayAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            types.asList()
        )
        (binding.tilType.editText as? AutoCompleteTextView)?.setAdapter(arrayAdapter)

        binding.btnLogin.setOnClickListener(LoginButtonClickListener(4, this))

        binding.tvCompleteAsGuest.setOnClickListener(LoginClickListener(this, 1))

        // For each emission, the button's loading state is updated first, then the success handler
        // and the failure handler each get a chance to run.
        loginViewModel.authResult.observe(this) {
            if (it.isLoading) {
                idlingResource.increment()
            }
            binding.btnLogin.setLoading(it.isLoading, getString(R.string.login))
            it.getSuccessIfPresent(LoginSuccessHandler(this))
            it.getFailureIfPresent(LoginFailureHandler(this))
        }

        // Each field's error comes from the current form state, so a later state replaces all
        // three errors at once.
        loginViewModel.loginFormState.observe(this) {
            binding.tilUsername.setErrorRes(it.usernameError)
            binding.tilPassword.setErrorRes(it.passwordError)
            binding.tilType.setErrorRes(it.typeError)
        }

        binding.tvInstall.setOnClickListener(LoginClickListener(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registerNetworkCallback call in onCreate.
        networkStatusHelper.connectivityManager.unregisterNetworkCallback(networkStatusHelper.networkCallback)
    }

    /**
     * Reads the accounts again at call time and passes only their names to the sheet.
     */
    fun loadAccounts() {
        val accounts = accountManager.accounts

        val usernames = accounts.map { it.name }

        // Picking a stored account fills in its saved credentials
        val accountsSheetFragment = AccountsSheetFragment(usernames) { username ->
            val password = accountManager.getPassword(Account(username, packageName))
            // The password is looked up with the chosen name and the package name as account type.
            // A null result leaves the fields untouched and fromSavedAccount unset.
            if (password != null) {
                binding.etUsername.setText(username)
                binding.etPassword.setText(password)

                loginViewModel.fromSavedAccount = true
            }
        }
        accountsSheetFragment.show(supportFragmentManager, accountsSheetFragment.tag)
    }

    /**
     * Supplies the generated binding's inflate function as a reference.
     */
    override fun getBindingInflater(): (LayoutInflater) -> ActivityLoginBinding = ActivityLoginBinding::inflate
}
