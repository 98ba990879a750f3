package com.solrenix.services.result

import app.dto.switchmaps.create
import com.solrenix.services.dto.BaseCartItemRequestDTO
import com.solrenix.services.dto.CartGameDTO
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.collections.ImmutableMap
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.JumboBackend

@RunWith(RobolectricTestRunner::class)
class ZzExploreTest {
    val moshi = create()
    val http = OkHttpClient()
    var token: String? = null
    lateinit var base: String

    fun call(method: String, path: String, body: okhttp3.RequestBody? = null): String {
        val b = Request.Builder().url(base + path).method(method, body ?: if (method == "POST" || method == "PUT") "".toRequestBody() else null)
        token?.let { b.header("Authorization", "Bearer $it") }
        return http.newCall(b.build()).execute().body!!.string()
    }

    fun <T> dump(label: String, cls: Class<T>, json: String) {
        println("==== $label\nJSON: $json")
        try {
            println("DTO: " + moshi.adapter(cls).fromJson(json))
        } catch (e: Throwable) {
            println("FAIL: $e"); e.printStackTrace(System.out)
        }
    }

    @Test
    fun explore() {
        val backend = JumboBackend()
        base = backend.start()
        try {
            dump("offers", ProductOffersResult::class.java, call("GET", "/v2/product_offers"))
            dump("pricing", ProductPricingInfoResult::class.java, call("GET", "/v2/product_offers/saturday_lotto/info"))
            val past = call("GET", "/v2/draws/past?limit=2")
            dump("past", DrawListResult::class.java, past)
            val drawId = JSONObject(past).getJSONArray("result").getJSONObject(0).getString("id")
            dump("draw", DrawResult::class.java, call("GET", "/v2/draw/full_result/saturday_lotto/$drawId"))
            dump("config", ConfigurationResult::class.java, call("GET", "/v2/config"))
            val login = call("POST", "/v2/login", FormBody.Builder().add("email", "jane@example.com").add("password", "Secret123!").build())
            dump("login", AuthenticationResult::class.java, login)
            token = JSONObject(login).getJSONObject("result").getString("access_token")
            dump("customer", CustomerResult::class.java, call("GET", "/v2/customer"))
            call("POST", "/v2/spend-limits/weekly", FormBody.Builder().add("limit", "100").build())
            dump("limits", SpendLimitsResult::class.java, call("GET", "/v2/spend-limits"))
            val req: BaseCartItemRequestDTO = LotteryCartItemRequestDTO.builder().setLotteryApiName("saturday_lotto").setGameType("standard").setGameOffer("standard")
                .setGames(ImmutableList.copyOf(listOf(CartGameDTO.builder().setGameOffer("standard").setQuantity(1).setSelections(ImmutableMap.copyOf(mapOf("main" to ImmutableList.copyOf(listOf(1, 2, 3, 4, 5, 6))))).build())))
                .setNumberOfDraws(1).setIsFavouriteTicket(true).build()
            val reqJson = moshi.adapter(BaseCartItemRequestDTO::class.java).toJson(req)
            println("REQ: $reqJson")
            dump("cart", CartResult::class.java, call("POST", "/v2/cart/items", reqJson.toRequestBody("application/json".toMediaType())))
            dump("promo", CartResult::class.java, call("POST", "/v2/cart/promotion", """{"promotion_code":"FREE5"}""".toRequestBody("application/json".toMediaType())))
            dump("purchase", PurchaseResult::class.java, call("POST", "/v2/cart/purchase"))
            val orders = call("GET", "/v2/orders")
            dump("orders", OrdersResult::class.java, orders)
            val oid = JSONObject(orders).getJSONArray("result").getJSONObject(0).getString("id")
            dump("order", OrderResult::class.java, call("GET", "/v2/orders/$oid"))
            dump("custdraws", DrawListResult::class.java, call("GET", "/v2/draws/past_customer?limit=1"))
        } finally {
            backend.shutdown()
        }
    }
}
