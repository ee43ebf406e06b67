/*
 * Feeds the services list screen with paged data. A Pager over the view model's holder requests
 * pages of ten and caches them in the view model's scope. Each new PagingData is mapped into
 * PublicServiceModel and submitted to the list adapter. startLoadServices starts the whole chain.
 */
package app.services

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest
import net.obdavik.user.model.dto.PublicServiceModel
import net.obdavik.user.ui.guest.services.ServicesListFragment

/**
 * collectLatest keeps this function suspended while the flow is active, and a newer PagingData
 * cancels the handling of the one before it.
 */
internal suspend fun ServicesListFragment.loadServices(){
    val viewModel = viewModel.value

    Pager(
        config = PagingConfig(
            pageSize = 10
        ),
        pagingSourceFactory = ServicesPagingSourceFactory(
            viewModel.holder
        )
    ).flow.cachedIn(viewModel.viewModelScope)
        .collectLatest { pagingData ->
            adapter.submitData(
                pagingData.map {
                    // Copies each loaded item field by field into the type the adapter shows, so a
                    // field added to the network type appears only if it is also copied here.
                    PublicServiceModel(
                        id = it.id,
                        createdAt = it.createdAt,
                        description = it.description,
                        image = it.image,
                        title = it.title,
                        updatedAt = it.updatedAt
                    )
                }
            )
        }
}

/** Starts [loadServices] once the fragment is created, in its lifecycle scope. */
fun ServicesListFragment.startLoadServices() = lifecycleScope.launchWhenCreated { loadServices() }
