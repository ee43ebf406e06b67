package stores

import android.content.DialogInterface
import net.obdavik.models.Store
import net.obdavik.user.ui.service.stores.StoresMapFragment
import uiutil.UiHelpersKt

/**
 * The dialog's call button: opens the dialer with the store's phone.
 */
class CallStoreListener(private val fragment: StoresMapFragment, private val store: Store) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // requireContext throws if the fragment is no longer attached when the button is pressed.
        UiHelpersKt.dial(fragment.requireContext(), store.phone)
    }
}
