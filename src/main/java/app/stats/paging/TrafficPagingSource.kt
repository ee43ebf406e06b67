package app.stats.paging

import app.network.MainNetwork
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import androidx.paging.PagingSource
import androidx.paging.PagingState
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.Traffic

class TrafficPagingSource(
    val api: MainNetwork
) : PagingSource<Int, Traffic>() {
    /**
     * Derives the refresh key from the page nearest the given position: one past its prevKey,
     * otherwise one before its nextKey; null when no position is known.
     */
    override fun getRefreshKey(state: PagingState<Int, Traffic>): Int? {
        val position = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(position)

        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Traffic> {
        return try {
            // A missing key means the first load, which starts at page 1.
            val page = params.key ?: 1

            // Pages are requested ten items at a time.
            val res = api.statistics(page, 10)

            if (res.status.value == 200) {
                val data = parse(res).data!!

                // No next page once the current page is the last one
                LoadResult.Page(
                    data,
                    null,
                    if (parse(res).currentPage == parse(res).lastPage)
                        null
                    else
                        parse(res).currentPage!! + 1
                )
            } else {
                // Any status other than 200 ends paging with an empty page rather than an error.
                LoadResult.Page(emptyList(), null, null)
            }
        } catch (e: Exception) {
            // Network or parsing exceptions are returned as an error result instead of being
            // thrown.
            LoadResult.Error<Int, Traffic>(e)
        }
    }


    private suspend fun parse(
        response: HttpResponse
    ): BasePagingResponse<Traffic> {
        return response.body()
    }
}
