/*
 * Loads rewards from MainNetwork for Paging, ten per page, starting at page 1. A 200 response
 * gives a page whose next key is currentPage + 1 until currentPage equals lastPage. A 403 gives a
 * NOT_ACTIVATED_ERROR error, any other status an empty final page, and a thrown exception an error
 * result.
 */
package app.rewards

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.MainNetwork
import io.ktor.client.call.body
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.Reward

class RewardsPagingSource(private val api: MainNetwork) : PagingSource<Int, Reward>() {
    override fun getRefreshKey(state: PagingState<Int, Reward>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Since prevKey is always null, nextKey − 1 is used: nextKey 5 gives 4. On the last page
        // both are null, so refresh restarts at page 1.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Reward> {
        return try {
            val page = params.key ?: 1
            val response = api.getRewards(page, 10)
            when (response.status.value) {
                200 -> {
                    // A null data list makes !! throw, and the catch turns that into
                    // LoadResult.Error.
                    val rewards = response.body<BasePagingResponse<Reward>>().data!!
                    LoadResult.Page(
                        data = rewards,
                        prevKey = null, // Only paging forward.
                        nextKey = if (response.body<BasePagingResponse<Reward>>().currentPage !=
                            response.body<BasePagingResponse<Reward>>().lastPage
                        ) response.body<BasePagingResponse<Reward>>().currentPage!! + 1 else null,
                    )
                }
                403 -> {
                    LoadResult.Error(Exception("NOT_ACTIVATED_ERROR"))
                }
                else -> {
                    LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null
                    )
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
