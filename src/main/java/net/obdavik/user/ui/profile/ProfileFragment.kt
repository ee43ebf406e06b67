/*
 * Sets up the profile screen when its view is created. It asks the ViewModel to load data and
 * observes the referral, troubleshooting, widget and logout results through handlers bound to this
 * fragment. It also attaches click listeners, starts the referral card's background animation and
 * adds a menu provider. Each observer and the menu provider use viewLifecycleOwner, so they detach
 * when the view is destroyed.
 */
package net.obdavik.user.ui.profile

import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.common.BaseBindingFragment
import net.obdavik.user.databinding.FragmentProfileBinding
import app.profile.LogoutEventHandler
import app.profile.ProfileActionListener
import app.profile.ProfileMenuClickListener
import app.profile.ProfileMenuProvider
import profile.WidgetResultObserver
import app.profile.ProfileViewModel
import app.profile.ReferralEventHandler
import app.profile.TroubleshootEventHandler
import app.profile.WidgetPinHandler
import app.profile.WidgetRefreshHandler
import ui.main.NavClickListener
import uiutil.UiHelpersKt

class ProfileFragment : BaseBindingFragment<FragmentProfileBinding>() {

    /**
     * The ViewModel is scoped to this fragment and created lazily on first access.
     */
    val viewModel: ProfileViewModel by viewModels()

    companion object {
        const val STATE_IDLE = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding =
        FragmentProfileBinding::inflate

    override fun onViewCreated(view: View) {

        // Referral and troubleshooting data are only loaded for FTTH plans
        val isFtth = viewModel.prefs.getString(viewModel.prefs.userTypeKeyName) == "ftth"
        // Other user types skip both requests, so their observers below may never receive a value.
        if (isFtth) {
            viewModel.getReferralCoupon()
            viewModel.getTroubleshootingResult()
        }

        viewModel.referralCodeResult.observe(
            viewLifecycleOwner,
            ReferralEventHandler(this)
        )

        viewModel.troubleshootResult.observe(
            viewLifecycleOwner,
            TroubleshootEventHandler(this)
        )

        // Shared listener classes tell their sources apart by index: here 0 is the referral card
        // and 1 the FAQ button, and for ProfileMenuClickListener 0 is edit and 1 is language.
        binding.lytReferral.setOnClickListener(ProfileActionListener(this, 0))
        // The referral background must be an AnimationDrawable, or this cast throws.
        val animationDrawable = binding.lytReferral.background as AnimationDrawable

        // Frames fade in over 10 ms and fade out over 5000 ms.
        animationDrawable.setEnterFadeDuration(10)
        animationDrawable.setExitFadeDuration(5000)
        animationDrawable.start()

        // The widget prompt needs API 26 or higher and an empty "widget_shown" preference, and it
        // runs 200 ms later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && viewModel.prefs.getString("widget_shown").isEmpty()) {
            UiHelpersKt.runDelayed(200L, WidgetPinHandler(this))
        }

        viewModel.refreshWidget()

        binding.lytState.setRetryAction(WidgetRefreshHandler(this))

        viewModel.widgetResult.observe(
            viewLifecycleOwner,
            WidgetResultObserver(this)
        )

        binding.btnEdit.setOnClickListener(ProfileMenuClickListener(this, 0))
        binding.btnFaq.setOnClickListener(ProfileActionListener(this, 1))
        binding.btnAbout.setOnClickListener(
            NavClickListener(
                1,
                this
            )
        )
        binding.btnLanguage.setOnClickListener(ProfileMenuClickListener(this, 1))

        viewModel.logoutResult.observe(
            viewLifecycleOwner,
            LogoutEventHandler(this)
        )

        // Because viewLifecycleOwner is passed, the provider is removed when the view is
        // destroyed.
        requireActivity().addMenuProvider(ProfileMenuProvider(this), viewLifecycleOwner)
    }

}
