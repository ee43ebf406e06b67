package refill

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.snackbar.Snackbar
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.Message
import net.obdavik.user.R
import net.obdavik.user.ui.service.refill.RefillFragment
import uiutil.setLoading

/**
 * Activation result: the button shows loading; on success the server's message is shown, the home
 * tab is asked to refresh and the sheet closes; a refusal is shown on the pin field.
 */
class RefillMessageCallback(private val fragment: RefillFragment) : (ApiEvent<Message>) -> Unit {
    override fun invoke(event: ApiEvent<Message>) {
        // Without a view the result is dropped.
        val binding = fragment.binding ?: return
        binding.btnSubmit.setLoading(event.isLoading, fragment.getString(R.string.submit))
        event.getSuccessIfPresent {
            Snackbar.make(fragment.requireActivity().findViewById(android.R.id.content), it.message.orEmpty(), Snackbar.LENGTH_LONG).show()
            // HomeFragment listens on this key and reloads; the result is set before the sheet
            // closes.
            fragment.setFragmentResult("UPDATE_RESULT", bundleOf("update" to true))
            fragment.dismiss()
        }
        // A refusal keeps the sheet open with the message on the pin field.
        event.getFailureIfPresent { binding.tilPin.error = it.msg }
    }
}
