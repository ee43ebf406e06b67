package app.stats.paging

import app.network.MainNetwork
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import m1.j2_2
import m1.k2_2
import net.obdavik.models.BasePagingResponse
import net.obdavik.models.Traffic

class TrafficPagingSource(
    val api: MainNetwork
) : j2_2<Int, Traffic>() {
    /**
     * Derives the refresh key from the page nearest the given position: one past its b key,
     * otherwise one before its c key; null when no position is known.
     */
    override fun b(state: k2_2<Int, Traffic>): Int? {
        val position = state.b ?: return null
        val page = state.a(position)

        return page?.b?.plus(1) ?: page?.c?.minus(1)
    }

    override suspend fun c(params: j2_2.a_2<Int>): j2_2.b_2<Int, Traffic> {
        return try {
            // A missing key means the first load, which starts at page 1.
            val page = params.a() ?: 1

            // Pages are requested ten items at a time.
            val res = api.getTraffic(page, 10)

            if (res.status.value == 200) {
                val data = parse(res).data!!

                // No next page once the current page is the last one
                b_2.b_3(
                    if (parse(res).currentPage == parse(res).lastPage)
                        null
                    else
                        parse(res).currentPage!! + 1,
                    data
                )
            } else {
                // Any status other than 200 ends paging with an empty page rather than an error.
                b_2.b_3(null, emptyList())
            }
        } catch (e: Exception) {
            // Network or parsing exceptions are returned as an error result instead of being
            // thrown.
            b_2.a_2<Int, Traffic>(e)
        }
    }


    private suspend fun parse(
        response: HttpResponse
    ): BasePagingResponse<Traffic> {
        return response.body()
    }
}
