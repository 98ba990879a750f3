/*
 * Checks the exact HTTP request each JumboApi call produces, by running it through a Retrofit
 * built like the app's against a MockWebServer and reading back what the server received. send
 * queues a throwaway reply, invokes the call and takes the recorded request. assertSent then
 * compares the method, the path with its query, the version and content-type headers, and the
 * body. Each send uses up one queued reply and one recorded request, so the calls in a test run
 * strictly one after another.
 */
package app.api

import app.dto.switchmaps.create
import app.jet.converters.JetConverterFactory
import app.retrofit.converters.NewlineJoinedConverterFactory
import com.solrenix.services.cache.ApiCacheKey
import com.solrenix.services.dto.CartGameDTO
import com.solrenix.services.dto.jet.AnalyticsScreenView
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO
import com.solrenix.util.cache.MemoryCache
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.collections.ImmutableMap
import com.solrenix.util.networking.retrofit.tasks.TaskCallAdapterFactory
import com.solrenix.util.networking.retrofit.tasks.caching.CachingCallAdapterFactory
import com.solrenix.util.networking.retrofit.tasks.caching.TaskCache
import com.solrenix.util.networking.retrofit.tasks.caching.locator.CacheLocator
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/** The requests JumboApi sends for the calls the jobs make, as MockWebServer records them. */
@RunWith(RobolectricTestRunner::class)
class JumboApiRequestsTest {

    private val server = MockWebServer()
    private val moshi = create()
    /**
     * The cache key factory gets the customer and region from this accessor; fixed values here
     * give every cached call the same customer.
     */
    private val customer = object : ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor {
        override val customerId = "c-1"
        override val region = "nsw"
    }
    /**
     * Whatever cache type is asked for, the lookup returns a key factory built on the fixed
     * customer, so the caching adapter needs no app wiring.
     */
    private val locator = object : CacheLocator {
        override fun lookup(type: Class<out TaskCache>) = ApiCacheKey.ApiCacheKeyFactory(customer)
    }

    /** Call adapters and converters in the order NetworkingModule.createRetrofit registers them. */
    private val api = Retrofit.Builder().baseUrl(server.url("/"))
        .addCallAdapterFactory(TaskCallAdapterFactory())
        .addCallAdapterFactory(CachingCallAdapterFactory(locator, MemoryCache(useCleaner = false)))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(NewlineJoinedConverterFactory())
        .addConverterFactory(JetConverterFactory(moshi))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build().create(JumboApi::class.java)

    @After
    fun tearDown() = server.shutdown()

    private class Sent(val method: String, val pathAndQuery: String, val headers: Map<String, String?>, val body: String)

    /** Runs the call as the jobs do; only the request matters here, so any reply will do. */
    private fun send(call: JumboApi.() -> Unit): Sent {
        // The reply content is irrelevant; takeRequest below waits up to five seconds, and the !!
        // fails the test if no request arrived in that time.
        server.enqueue(MockResponse().setBody("{}"))
        api.call()
        val r = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Only these three headers are kept, and a header that is absent maps to null, which is
        // what calls without a body are expected to have for Content-Type.
        val headers = listOf("X-Jumbo-Version", "Content-Type", "Authorization").associateWith { r.getHeader(it) }
        // path holds the path and query exactly as sent, percent-encoding included, which is why
        // the expected paths below contain %20 and %5B%5D.
        return Sent(r.method!!, r.path!!, headers, r.body.readUtf8())
    }

    private fun assertSent(sent: Sent, method: String, pathAndQuery: String, version: String?, contentType: String?, body: String) {
        assertEquals(method, sent.method)
        assertEquals(pathAndQuery, sent.pathAndQuery)
        assertEquals(version, sent.headers["X-Jumbo-Version"])
        assertEquals(contentType, sent.headers["Content-Type"])
        assertEquals(body, sent.body)
    }

    @Test
    fun callsTheJobsMakeSendTheirMethodPathQueryHeadersAndBody() {
        val form = "application/x-www-form-urlencoded"
        val json = "application/json; charset=UTF-8"

        // The form encoder percent-encodes both fields: @ becomes %40, a space %20 and ! %21.
        assertSent(send { login("jane@example.com", "Secret 1!").immediate() },
            "POST", "/v2/login", "3.1", form, "email=jane%40example.com&password=Secret%201%21")

        // A GET sends no body, so Content-Type is null and the body empty; this endpoint sends
        // version 3.3 where the others send 3.1.
        assertSent(send { getProductOffers().skipCache().immediate() },
            "GET", "/v2/product_offers", "3.3", null, "")

        // The expected JSON shows the wire names: setNumberOfDraws is sent as num_draws,
        // setQuantity as entry_count, and the selections map is spread into the game as "main".
        val item = LotteryCartItemRequestDTO.builder().setLotteryApiName("saturday_lotto").setGameType("standard")
            .setGameOffer("standard").setNumberOfDraws(1)
            .setGames(ImmutableList.singleton(CartGameDTO.builder().setGameOffer("standard").setQuantity(1)
                .setSelections(ImmutableMap.copyOf(mapOf("main" to ImmutableList.copyOf(listOf(3, 9, 45))))).build()))
            .build()
        // The path argument "cart 7" is encoded into the segment as cart%207.
        assertSent(send { addItemToAnonymousCart("cart 7", item).skipCache().immediate() },
            "POST", "/v2/anon-cart/cart%207/items", "3.1", json,
            """{"lottery":"saturday_lotto","game_type":"standard","game_offer":"standard",""" +
                """"games":[{"game_offer":"standard","entry_count":1,"main":[3,9,45]}],"num_draws":1}""")

        // linkedMapOf keeps insertion order, so the query parameters come out as offset, limit,
        // show_details, status.
        val page = linkedMapOf("offset" to "20", "limit" to "20", "show_details" to "true", "status" to "upcoming_products")
        // Each filter string becomes its own filter[] parameter, with the brackets encoded as
        // %5B%5D, after the map's parameters; the next call, with no filters, adds none.
        assertSent(send { getOrders(page, "draw_id eq 1234", "autoplay_id eq a-1").skipCache().immediate() },
            "GET", "/v2/orders?offset=20&limit=20&show_details=true&status=upcoming_products" +
                "&filter%5B%5D=draw_id%20eq%201234&filter%5B%5D=autoplay_id%20eq%20a-1", "3.1", null, "")
        assertSent(send { getOrders(page).skipCache().immediate() },
            "GET", "/v2/orders?offset=20&limit=20&show_details=true&status=upcoming_products", "3.1", null, "")

        // The BigDecimal keeps its scale, so 150.50 is sent as written rather than as 150.5.
        assertSent(send { updateSpendLimit("weekly", BigDecimal("150.50")).immediate() },
            "PUT", "/v2/spend-limits/weekly", "3.1", form, "limit=150.50")

        assertSent(send { getSocialGroups(0, 10).skipCache().immediate() },
            "GET", "/social/v2/group?offset=0&limit=10", "2.0", null, "")

        // A header map passed to the call is sent as given; assertSent ignores Authorization, so
        // it is checked on its own below.
        val loggedOut = send { logout(mapOf("Authorization" to "Bearer t-1")).immediate() }
        assertSent(loggedOut, "GET", "/v2/logout", "3.1", null, "")
        assertEquals("Bearer t-1", loggedOut.headers["Authorization"])
    }

    @Test
    fun jetEventsGoAsOneNewlineJoinedBodyAndASingleEventAsItsEncodedQuery() {
        // Both events go in one POST body joined by a newline, with no version or content-type
        // header, and are run with execute instead of immediate.
        assertSent(send { sendJetEvents(listOf("v=1&t=a", "v=1&t=b")).execute() },
            "POST", "/jet/collect", null, null, "v=1&t=a\nv=1&t=b")

        // ed is the event's JSON {"n":"Home"} in URL-safe base64.
        assertSent(send { sendJetCollect("analytics.screen.view", AnalyticsScreenView.create("Home"), 1700000000000, "c-1", "s-1", "ua").immediate() },
            "GET", "/jet/collect?v=1&t=analytics.screen.view&ed=eyJuIjoiSG9tZSJ9&ts=1700000000000&cid=c-1&sid=s-1&ua=ua",
            "1.0", null, "")
    }
}
