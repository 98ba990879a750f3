/*
 * Checks ProductOfferHelper's filtering and matching against the offers a local backend serves,
 * fetched raw with OkHttp and parsed with the app's Moshi. The filter test adds hand-made offers
 * to the backend list to see which ones each filter keeps: an unavailable one, one with no draws,
 * a non-lottery one, one naming an unknown lottery and a null. The draw test matches a past
 * powerball2018 draw back to its offer.
 */
package app.lottery

import app.dto.switchmaps.create
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductType
import com.solrenix.services.result.DrawListResult
import com.solrenix.services.result.ProductOffersResult
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.JumboBackend

/** The offer rules the play, results and syndicate screens apply to the backend's offers. */
@RunWith(RobolectricTestRunner::class)
class ProductOfferHelperTest {

    private val moshi = create()
    private val backend = JumboBackend()
    private val base = backend.start()

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Plain GET that returns the body text; the !! fails the test if the response has no body.
     */
    private fun get(path: String) = OkHttpClient().newCall(Request.Builder().url(base + path).build()).execute().body!!.string()

    private fun backendOffers(): List<ProductOfferDTO> = moshi.adapter(ProductOffersResult::class.java).fromJson(get("/v2/product_offers"))!!.offers

    private fun extra(json: String): ProductOfferDTO = moshi.adapter(ProductOfferDTO::class.java).fromJson(json)!!

    @Test
    fun offerListsKeepOnlyOffersThatCanBeSold() {
        val unavailable = extra("""{"key": "set_for_life", "type": "lottery_ticket", "availability": "unavailable",
            "draws": [{"draw_id": "sfl-1", "draw_no": "1", "stop": "2099-01-01T18:30:00+1100"}]}""")
        val noDraws = extra("""{"key": "thursday_lotto", "type": "lottery_ticket", "draws": []}""")
        val bingo = extra("""{"key": "bingo", "type": "bingo"}""")
        // The backend's syndicate, one of whose lotteries the app does not know.
        val backendJson = JSONObject(get("/v2/product_offers")).getJSONObject("result").getJSONArray("offers")
        // Starting from the backend's own syndicate JSON means the extra offer differs from a
        // valid one only in its key and the one lottery key replaced below.
        val syndicate = (0 until backendJson.length()).map(backendJson::getJSONObject).first { it.getString("key") == "super_syndicate" }
        val unknownLottery = extra(syndicate.put("key", "mystery_syndicate").toString()
            .replace("\"lottery_key\":\"powerball2018\"", "\"lottery_key\":\"mystery_lotto\""))
        // The trailing null checks that each filter skips null entries.
        val offers = backendOffers() + listOf(unavailable, noDraws, bingo, unknownLottery, null)

        // The default filter drops the unavailable set_for_life, the drawless thursday_lotto and
        // mystery_syndicate with its unknown lottery, but keeps bingo even though it has no draws
        // at all.
        assertEquals(listOf("saturday_lotto", "powerball2018", "oz_lotto", "monday_lotto", "wednesday_lotto", "dream_home", "super_syndicate", "bingo"),
            ProductOfferHelper.filterProductOffers(offers).map { it.title })
        // Limited to lottery tickets, dream_home, the syndicate and bingo drop out, and
        // includeUnavailable brings set_for_life back; thursday_lotto stays out because it has no
        // draws.
        assertEquals(listOf("saturday_lotto", "powerball2018", "oz_lotto", "monday_lotto", "wednesday_lotto", "set_for_life"),
            ProductOfferHelper.filterProductOffers(offers, listOf(ProductType.LotteryTicket), includeUnavailable = true).map { it.title })
        // getLotteryTicketOffers gives the same five lotteries, read by lotteryKey, and leaves out
        // set_for_life.
        assertEquals(listOf("saturday_lotto", "powerball2018", "oz_lotto", "monday_lotto", "wednesday_lotto"),
            ProductOfferHelper.getLotteryTicketOffers(offers).map { it.lotteryKey })
    }

    @Test
    fun aPastDrawFindsItsLotterysOfferAndTheOfferItsNextPrizePool() {
        val offers = backendOffers()
        val draw = moshi.adapter(DrawListResult::class.java).fromJson(get("/v2/draws/past/powerball2018?limit=1"))!!.result.single()

        val offer = ProductOfferHelper.findMatchingOffer(offers, draw)!!
        assertEquals("powerball2018", offer.title)
        // The prize pool reported for the offer is the one on its first draw.
        assertEquals(offer.asLotteryTicket()!!.firstDraw!!.prizePool.amount, ProductOfferHelper.getPrizePool(offer))
        // With the draw's own offer removed, the search returns null rather than falling back to
        // another offer.
        assertNull(ProductOfferHelper.findMatchingOffer(offers.filter { it.title != "powerball2018" }, draw))
    }
}
