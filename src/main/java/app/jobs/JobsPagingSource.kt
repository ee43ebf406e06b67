/*
 * Loads jobs ten per page from MainNetwork, with page numbers starting at 1; pages link only
 * forward, and a non-200 status or any exception becomes LoadResult.Error.
 */
package app.jobs

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.MainNetwork
import io.ktor.client.call.body
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.Job

class JobsPagingSource(
    private val api: MainNetwork
): PagingSource<Int, Job>() {
    /**
     * The key comes from the page nearest the anchor: prevKey 2 gives 3, otherwise nextKey 4 gives
     * 3. Since load always sets prevKey to null, the nextKey branch is the one taken.
     */
    override fun getRefreshKey(state: PagingState<Int, Job>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                when {
                    anchorPage.prevKey != null && anchorPage != null -> anchorPage.prevKey!! + 1
                    anchorPage != null -> anchorPage.nextKey?.minus(1)
                    else -> null
                }
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Job> {
        return try {
            val nextPage = params.key ?: 1
            val response = api.jobsList(nextPage, 10)
            if(response.status.value == 200) {
                val data = response.body<BasePagingResponse<Job>>().data!!
                // Equal currentPage and lastPage end paging with a null nextKey; currentPage 3 of
                // lastPage 5 gives 4.
                LoadResult.Page(
                    prevKey = null,
                    nextKey =
                        if (response.body<BasePagingResponse<Job>>().currentPage ==
                            response.body<BasePagingResponse<Job>>().lastPage
                        ) {
                            null
                        } else response.body<BasePagingResponse<Job>>().currentPage!! + 1,
                    data = data
                )
            } else LoadResult.Error(Exception(response.status.toString()))
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
