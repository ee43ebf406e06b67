package net.obdavik.user.ui.guest

import android.view.LayoutInflater
import net.obdavik.user.databinding.ActivityGuestBinding
import ui.common.BaseActivity

/** The guest area: hosts the guest navigation graph, starting at the services grid. */
class GuestActivity : BaseActivity<ActivityGuestBinding>() {
    /**
     * Only supplies the layout binding; this activity holds no other logic.
     */
    override fun getBindingInflater(): (LayoutInflater) -> ActivityGuestBinding = ActivityGuestBinding::inflate
}
