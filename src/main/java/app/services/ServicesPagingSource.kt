/*
 * Supplies the Paging library with services fetched from the public API, one request per page of
 * ten, keyed by a page number that starts at 1.
 */
package app.services

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.PublicNetwork
import io.ktor.client.call.body
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.PublicService

class ServicesPagingSource(
    private val api: PublicNetwork
) : PagingSource<Int, PublicService>() {
    override fun getRefreshKey(state: PagingState<Int, PublicService>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Example: if the nearest page has prevKey null and nextKey 3, the refresh key is 2.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PublicService> {
        try {
            // A null key marks the first load.
            val nextPageNumber = params.key ?: 1
            val response = api.getServices(page = nextPageNumber, perPage = 10)

            // Any status other than 200 ends paging with an empty final page instead of an error,
            // so nothing further is requested.
            return if (response.status.value == 200){
                val servicesList = response.body<BasePagingResponse<PublicService>>().getData()!!
                val currentPage = response.body<BasePagingResponse<PublicService>>().getCurrentPage()
                // nextPage holds the last page number. When the current page equals it, nextKey is
                // null and paging stops. Example: current 3 and last 5 give nextKey 4.
                val nextPage = response.body<BasePagingResponse<PublicService>>().getLastPage()
                // prevKey is always null, so pages are only appended and never loaded backwards.
                LoadResult.Page(
                    data = servicesList,
                    prevKey = null,
                    nextKey = if (currentPage == nextPage) null else response.body<BasePagingResponse<PublicService>>().getCurrentPage()!!.plus(1)
                )
            }else{
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }
        } catch (e: Exception) {
            // Network failures, parse failures and a null data list all reach the adapter as an
            // error result.
            return LoadResult.Error(e)
        }
    }
}
