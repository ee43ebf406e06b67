package app.jobs

import androidx.lifecycle.ViewModel
import app.network.MainNetwork

/**
 * The jobs list's state: the network its pages are read from.
 */
class JobsViewModel : ViewModel() {
    val network = MainNetwork()
}
