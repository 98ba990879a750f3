package com.solrenix.services.result

import app.dto.switchmaps.create
import com.solrenix.services.common.dto.MessageDTO.MessageLevel
import com.solrenix.services.dto.BaseCartItemRequestDTO
import com.solrenix.services.dto.CartGameDTO
import com.solrenix.services.dto.DrawCapStatus
import com.solrenix.services.dto.DrawStatus
import com.solrenix.services.dto.GameType
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.services.dto.cart.LotteryCartItemDTO
import com.solrenix.services.dto.cart.PurchaseChannelRequestDTO
import com.solrenix.services.dto.cart.VoucherFixedDiscountCartItemDTO
import com.solrenix.services.dto.configuration.AutoCompleteProvider
import com.solrenix.services.dto.lottery.CartPromotionRequestDTO
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO
import com.solrenix.services.dto.orders.OrderLotteryDTO
import com.solrenix.services.dto.orders.OrderStatus
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.collections.ImmutableMap
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.JumboBackend
import java.math.BigDecimal

/**
 * The results the jobs read, parsed by the app's Moshi from what the backend stand-in serves, and
 * the requests the app sends, written by the same Moshi and accepted by the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendResultsTest {

    private val moshi = create()
    private val backend = JumboBackend()
    /**
     * start() returns the base address, and every path in these tests is appended to it.
     */
    private val base = backend.start()
    private val http = OkHttpClient()
    /**
     * The token is null until login runs; while it is null, requests go out without an
     * Authorization header.
     */
    private var token: String? = null

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Builds and runs a blocking request, then returns the response body as text.
     */
    private fun call(method: String, path: String, body: RequestBody? = null): String {
        val request = Request.Builder().url(base + path)
            .method(method, body ?: if (method == "GET") null else "".toRequestBody())
        token?.let { request.header("Authorization", "Bearer $it") }
        // OkHttp's execute does not throw on an error status, so error bodies come back here too
        // and can be parsed like any other result.
        return http.newCall(request.build()).execute().body!!.string()
    }

    /** Serialises a request DTO with the app's Moshi, as Retrofit's converter does for @Body. */
    private fun <T> json(type: Class<T>, value: T): RequestBody =
        moshi.adapter(type).toJson(value).toRequestBody("application/json; charset=UTF-8".toMediaType())

    /** Parses a result; writing it back and reading it again gives the same value. */
    private fun <T> parse(type: Class<T>, body: String): T {
        // The adapter for the given type turns the body into a value and writes it back, and the
        // re-read value has to equal the first.
        val adapter = moshi.adapter(type)
        val value = adapter.fromJson(body)!!
        assertEquals(value, adapter.fromJson(adapter.toJson(value)))
        return value
    }

    private fun login() {
        // Posts the login form and keeps result.access_token as the bearer token for all later
        // calls in the test.
        token = JSONObject(call("POST", "/v2/login", FormBody.Builder().add("email", "jane@example.com")
            .add("password", "Secret123!").build())).getJSONObject("result").getString("access_token")
    }

    /**
     * Builds a one-game, one-draw Saturday Lotto request with the given numbers under the "main"
     * number set.
     */
    private fun saturdayLottoItem(numbers: List<Int>): BaseCartItemRequestDTO =
        LotteryCartItemRequestDTO.builder().setLotteryApiName("saturday_lotto").setGameType("standard").setGameOffer("standard")
            .setGames(ImmutableList.singleton(CartGameDTO.builder().setGameOffer("standard").setQuantity(1)
                .setSelections(ImmutableMap.copyOf(mapOf("main" to ImmutableList.copyOf(numbers)))).build()))
            .setNumberOfDraws(1)
            .build()

    @Test
    fun productOffersGiveLotteryOffersWithGamesDrawsAndPrices() {
        val result = parse(ProductOffersResult::class.java, call("GET", "/v2/product_offers"))

        // The order of the rankings list is checked exactly.
        assertEquals(listOf("saturday_lotto", "powerball2018", "oz_lotto", "monday_lotto", "wednesday_lotto", "dream_home", "super_syndicate"), result.rankings.map { it.productOfferKey })
        // An upper-case code is expected to find the offer keyed powerball2018.
        val powerball = result.findOfferByCode("POWERBALL2018") as ProductOfferLotteryTicketDTO
        assertTrue(powerball.isAvailable())
        assertEquals(4, powerball.offerDraws.size)
        val draw = powerball.firstDraw!!
        assertEquals(DrawCapStatus.DRAW_OPEN, draw.status)
        // 3,600,000 ms is one hour, so draw stops are expected one hour before the draw.
        assertEquals(3_600_000L, draw.date.time - draw.drawStopDate.time)
        // The offer's expiry is expected to be the stop date of its first draw.
        assertEquals(draw.drawStopDate, powerball.expiryDate)
        val offer = powerball.findGameType(GameType.Standard)!!.offers.single()
        assertEquals(listOf(1, 4, 10, 20), offer.getGameCounts().map { it.gameCount })
        // Index 1 of the game counts 1, 4, 10, 20 is the 4-game price, which is 7.40.
        assertEquals(BigDecimal("7.40"), offer.getGameCounts()[1].price.amount)
        // Flattening the number groups is expected to give two set names in order: "main", then
        // "powerball".
        assertEquals(listOf("main", "powerball"), offer.numberGroups!!.flatMap { g -> g.numberSetDTOs.map { it.name } })

        val odds = parse(ProductPricingInfoResult::class.java, call("GET", "/v2/product_offers/powerball2018/info")).result
        assertEquals(listOf("Division 1", "1 in 10000000"), odds.lotteryTicketInfo.divisionInfoList[0].let { listOf(it.title, it.odds) })
    }

    @Test
    fun pastDrawsAndFullResultGiveWinningNumbersAndDivisions() {
        // The page asks for 3 draws, and a total above 3 shows the list is paged rather than
        // complete.
        val list = parse(DrawListResult::class.java, call("GET", "/v2/draws/past/oz_lotto?offset=0&limit=3"))
        assertEquals(3, list.result.size)
        assertTrue(list.page.total > 3)
        val listed = list.result[0]

        val draw = parse(DrawResult::class.java, call("GET", "/v2/draw/full_result/oz_lotto/${listed.id}")).result
        // The draw from the list has to equal the full result of the same id.
        assertEquals(listed, draw)
        assertEquals(DrawStatus.Paid, draw.status)
        assertTrue(draw.hasNumbersInAllSets())
        // The draw is expected to have two number sets, holding 7 and 3 numbers.
        assertEquals(listOf(7, 3), draw.numberSets.map { it.numbers.size })
        assertEquals("Oz Lotto", draw.lotteryDTO.name)
        assertEquals(4, draw.divisions.size)
        assertEquals(BigDecimal("10000000.00"), draw.divisions[0].dividend.amount)
        assertTrue(draw.hasCompleteDivisions())
    }

    @Test
    fun configurationGivesSupportDetailsAndSubvariants() {
        // The configuration is read with no login.
        val config = parse(ConfigurationResult::class.java, call("GET", "/v2/config")).result

        assertEquals("help@lottery-site.example", config.supportEmailAddress)
        assertEquals(listOf("Mr", "Mrs", "Ms", "Miss", "Dr"), config.getAllowedTitles())
        // The provider the configuration sends is expected to read as the UNKNOWN fallback.
        assertEquals(AutoCompleteProvider.UNKNOWN, config.autoCompleteProvider)
        assertEquals(listOf("nsw", "vic"), config.subvariantMappings!!.map { it.id })
        assertEquals(18, config.minRegistrationAge)
    }

    @Test
    fun spendLimitsGivePeriodsAndTheCustomersLimitWithWhatIsLeft() {
        login()
        // Sets a weekly limit of 100 for the logged-in customer before the limits are read.
        call("POST", "/v2/spend-limits/weekly", FormBody.Builder().add("limit", "100").build())

        val limits = parse(SpendLimitsResult::class.java, call("GET", "/v2/spend-limits")).result
        assertEquals(listOf("daily", "weekly", "monthly"), limits.availablePeriods!!.map { it.id })
        val weekly = limits.customerLimits!!.single()
        assertEquals("Weekly", weekly.period!!.nameOrEmpty)
        // Nothing is spent in this test, so the amount remaining is the whole 100.00.
        assertEquals(BigDecimal("100.00"), weekly.remainingAmount.amount)
    }

    @Test
    fun cartItemAndPromotionWrittenByTheAppAreAcceptedIntoTheCart() {
        // The anonymous cart token becomes part of the path of every later cart call.
        val cartId = parse(CartResult::class.java, call("POST", "/v2/anon-cart")).result.anonymousCartToken

        // The item is serialised through the base request type, so the request body relies on the
        // app's polymorphic adapter.
        val added = parse(CartResult::class.java, call("POST", "/v2/anon-cart/$cartId/items",
            json(BaseCartItemRequestDTO::class.java, saturdayLottoItem(listOf(3, 9, 14, 22, 31, 45))))).result
        val item = added.productItems.single() as LotteryCartItemDTO
        // lastAdded is expected to hold just the new item's id.
        assertEquals(listOf(item.id), added.lastAdded)
        assertEquals("saturday_lotto", item.lotteryKey)
        assertEquals(listOf(3, 9, 14, 22, 31, 45), item.games.single().findNumberSet("main").numbers)
        // One game in one draw is expected to cost 1.10.
        assertEquals(BigDecimal("1.10"), added.cartTotal.amount)

        val promoted = parse(CartResult::class.java, call("POST", "/v2/anon-cart/$cartId/promotion",
            json(CartPromotionRequestDTO::class.java, CartPromotionRequestDTO.create("FREE5")))).result
        // The code FREE5 is expected to show up as a fixed-discount promotion item of 5.00.
        assertEquals(BigDecimal("5.00"), (promoted.promotionItems.single() as VoucherFixedDiscountCartItemDTO).discount.amount)
    }

    @Test
    fun purchaseGivesOrdersThatTheOrderListAndOrderCallsReturn() {
        // Logging in first makes the item go into the customer's cart, the one the purchase call
        // uses.
        login()
        call("POST", "/v2/cart/items", json(BaseCartItemRequestDTO::class.java, saturdayLottoItem(listOf(1, 2, 3, 4, 5, 6))))

        val purchase = parse(PurchaseResult::class.java, call("POST", "/v2/cart/purchase",
            json(PurchaseChannelRequestDTO::class.java, PurchaseChannelRequestDTO.create("app")))).result
        val order = purchase.orders!!.single() as OrderLotteryDTO
        // The order's raw status is converted with toOrderStatus before the comparison.
        assertEquals(OrderStatus.Purchased, order.status.toOrderStatus())
        assertEquals(BigDecimal("1.10"), order.price.amount)
        // The purchased numbers come back as strings, "1" to "6".
        assertEquals(listOf("1", "2", "3", "4", "5", "6"),
            order.productDetails.gameList.single().numberSetsRaw.single().numbers.map { it.number })

        // The order list, the single-order call and the customer's draw result are each expected
        // to give back an order equal to the purchased one.
        assertEquals(listOf(order), parse(OrdersResult::class.java, call("GET", "/v2/orders?status=upcoming_products")).result)
        assertEquals(order, parse(OrderResult::class.java, call("GET", "/v2/orders/${order.id}")).result)
        val drawId = order.draws.single().id
        assertEquals(listOf(order), parse(DrawResult::class.java,
            call("GET", "/v2/draw/full_result_customer/saturday_lotto/$drawId")).result.customerData.orders)
    }

    @Test
    fun errorBodiesBecomeErrorMessagesWithTheirField() {
        // An unknown cart id still returns a body that parses as a CartResult, carrying an
        // untargeted "cart_not_found" message.
        val missing = parse(CartResult::class.java, call("GET", "/v2/anon-cart/nope"))
        assertEquals(listOf("cart_not_found" to null), missing.messages.map { it.codeRaw to it.target })

        val cartId = parse(CartResult::class.java, call("POST", "/v2/anon-cart")).result.anonymousCartToken
        // An invalid promotion code is expected to give one error-level message that names the
        // promotion_code field.
        val invalid = parse(CartResult::class.java, call("POST", "/v2/anon-cart/$cartId/promotion",
            json(CartPromotionRequestDTO::class.java, CartPromotionRequestDTO.create("NOPE"))))
        val message = invalid.messages.single()
        assertEquals("promotion_code", message.target)
        assertEquals(MessageLevel.ERROR, message.level)
        assertEquals("This promotion code is not valid.", message.message)
    }
}
