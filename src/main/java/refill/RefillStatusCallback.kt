package refill

import forms.state.ErrorState
import net.obdavik.user.ui.service.refill.RefillFragment
import uiutil.setErrorRes

/** Shows or clears the pin field's error. */
class RefillStatusCallback(private val fragment: RefillFragment) : (ErrorState) -> Unit {
    override fun invoke(state: ErrorState) {
        // Without a view nothing changes.
        fragment.binding?.tilPin?.setErrorRes(state.error)
    }
}
