/*
 * Fetches the FAQ through remoteSource and hands each result to ResponseHandler, which writes
 * faqResult for the fragment to observe. Each loadFaq call starts a new request in viewModelScope,
 * which is cancelled when the view model is cleared.
 */
package net.obdavik.user.ui.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repo.safecall.ApiServiceHolder
import app.repo.safecall.faq
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.Faq
import response.ResponseHandler

/**
 * View model of the FAQ screen.
 */
class FaqViewModel : ViewModel() {
    private val remoteSource = ApiServiceHolder()

    @JvmField val faqResult = MutableLiveData<ApiEvent<Faq>>()

    fun loadFaq(): Job = viewModelScope.launch {
        flow { faq(remoteSource, remoteSource) }.collect { ResponseHandler.handle(it, faqResult) }
    }
}
