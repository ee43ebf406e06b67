/*
 * Loads notifications from the network ten per page, keyed by page number from 1, and derives the
 * next key from the response's current and last page.
 */
package notification

import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.Notification
import app.network.MainNetwork

class NotificationsPagingSource(
    private val api: MainNetwork,
) : PagingSource<Int, Notification>() {

    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        return state.anchorPosition?.let {
            val closestPage = state.closestPageToPosition(it)
            // Every page built here has a null prevKey, so this resolves to nextKey minus 1; for
            // example, nextKey 4 gives refresh key 3.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        val page = params.key ?: 1
        return try {
            val response = api.notifications(page, 10)
            if (response.status == HttpStatusCode.OK) {
                val data = response.body<BasePagingResponse<Notification>>().getData()!!
                val currentPage = response.body<BasePagingResponse<Notification>>().getCurrentPage()
                LoadResult.Page(
                    data,
                    null,
                    if (currentPage == response.body<BasePagingResponse<Notification>>().getLastPage()) null
                    else response.body<BasePagingResponse<Notification>>().getCurrentPage()!! + 1
                )
            } else {
                // A non-OK status ends paging with an empty page instead of an error.
                LoadResult.Page(emptyList(), null, null)
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
