/*
 * Reads wire strings through the app's Moshi to pin down how enum and subtype adapters handle
 * values the app does not know. The first test walks a table of enums and checks, for each one,
 * that a known value is read and written back as the same string, that an unknown string gives
 * that enum's own fallback constant, and that JSON null gives null. The second test sends unknown
 * product, cart-item, order and prize types and expects the matching Unknown subtypes, with their
 * other fields still read.
 */
package com.solrenix.services.dto

import app.dto.switchmaps.create
import com.solrenix.services.common.dto.MessageDTO.MessageLevel
import com.solrenix.services.dto.cart.CartBaseItemDTO
import com.solrenix.services.dto.cart.UnknownCartItemDTO
import com.solrenix.services.dto.configuration.AutoCompleteProvider
import com.solrenix.services.dto.draw.JackpotStatus
import com.solrenix.services.dto.limit.LimitType
import com.solrenix.services.dto.limit.PendingType
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.orders.OrderStatus
import com.solrenix.services.dto.orders.OrderType
import com.solrenix.services.dto.orders.OrderUnknownDTO
import com.solrenix.services.dto.productoffer.ProductOfferAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Wire values the app does not know, read through the app's Moshi: fallback constants and subtypes. */
@RunWith(RobolectricTestRunner::class)
class UnknownWireValuesTest {

    /**
     * create() gives the Moshi the app itself uses, with its custom adapters registered.
     */
    private val moshi = create()

    @Test
    fun lookupAdaptersMapKnownValuesBothWaysAndUnknownOnesToTheFallback() {
        // enum type, a wire value, its constant, the constant an unknown value gives
        val rows = listOf<Array<Any>>(
            arrayOf(ProductType::class.java, "lottery_ticket", ProductType.LotteryTicket, ProductType.Unknown),
            arrayOf(ProductOfferAvailability::class.java, "unavailable", ProductOfferAvailability.UNAVAILABLE, ProductOfferAvailability.UNKNOWN),
            arrayOf(RecurringAvailability::class.java, "optional", RecurringAvailability.Optional, RecurringAvailability.Unknown),
            arrayOf(GameType::class.java, "system", GameType.System, GameType.Unknown),
            arrayOf(DrawCapStatus::class.java, "DRAW_CAPPED", DrawCapStatus.DRAW_CAPPED, DrawCapStatus.UNKNOWN),
            arrayOf(DrawStatus::class.java, "DRAW_PAID", DrawStatus.Paid, DrawStatus.Unknown),
            arrayOf(JackpotStatus::class.java, "jackpotted", JackpotStatus.JACKPOTTED, JackpotStatus.UNKNOWN),
            arrayOf(PrizeType::class.java, "free_games", PrizeType.FreeGames, PrizeType.Unknown),
            arrayOf(OrderStatus::class.java, "paid", OrderStatus.Paid, OrderStatus.Unknown),
            arrayOf(OrderType::class.java, "multi_ticket", OrderType.MultiTicket, OrderType.Unknown),
            arrayOf(LimitType::class.java, "deposit_limit", LimitType.DEPOSIT, LimitType.NONE),
            arrayOf(PendingType::class.java, "deletion", PendingType.Deletion, PendingType.Unknown),
            arrayOf(AutoCompleteProvider::class.java, "GOOGLE", AutoCompleteProvider.GOOGLE, AutoCompleteProvider.UNKNOWN),
            arrayOf(MessageLevel::class.java, "warn", MessageLevel.WARN, MessageLevel.UNKNOWN)
        )
        // Each row destructures into four parts through Array's component1 to component4.
        for ((type, wire, constant, fallback) in rows) {
            // The cast and adapter<Any> let a single loop handle every enum type in the table.
            val adapter = moshi.adapter<Any>(type as Class<*>)
            assertEquals(constant, adapter.fromJson("\"$wire\""))
            // Writing the constant back has to give the exact wire string. That string is lower
            // snake case for some enums and upper case for others, such as "DRAW_CAPPED" and
            // "GOOGLE".
            assertEquals("\"$wire\"", adapter.toJson(constant))
            // The enum's class is the assertion message, so a failure names the enum. The fallback
            // differs by enum; for LimitType it is NONE rather than an Unknown constant.
            assertEquals("$type", fallback, adapter.fromJson("\"no_such_value\""))
            // A JSON null reads as null, not as the fallback constant.
            assertNull(adapter.fromJson("null"))
        }
        // the stand-in, like the backend, sends draw statuses in lower case
        assertEquals(DrawStatus.Open, moshi.adapter(DrawStatus::class.java).fromJson("\"draw_open\""))
    }

    @Test
    fun unknownProductAndOrderTypesParseToTheUnknownSubtypes() {
        // Since "bingo" is no known product type, the ProductOfferUnknownDTO subtype is expected.
        // Its title is expected to be the key "bingo", not the name "Bingo".
        val offer = moshi.adapter(ProductOfferDTO::class.java).fromJson("""{"type": "bingo", "key": "bingo", "name": "Bingo"}""")!!
        assertTrue(offer is ProductOfferUnknownDTO)
        assertEquals(ProductType.Unknown, offer.productType)
        assertEquals("bingo", offer.title)

        // An unknown product_type still yields a cart item, and its id is kept.
        val item = moshi.adapter(CartBaseItemDTO::class.java).fromJson("""{"id": "ci-1", "product_type": "gift_card", "quantity": 2}""")
        assertTrue(item is UnknownCartItemDTO)
        assertEquals("ci-1", item!!.id)

        // Prizes are read one by one. The unknown "holiday" prize becomes OrderPrizeUnknownDTO,
        // and the "monetary" prize next to it is still read in full.
        val order = moshi.adapter(BaseOrderDTO::class.java).fromJson("""{"id": "o-1", "type": "bingo", "branding_key": "bingo", "name": "Bingo",
            "prizes": [{"type": "holiday"}, {"type": "monetary", "monetary_amount": {"amount": "5.00", "currency": "AUD"}}]}""")!!
        assertTrue(order is OrderUnknownDTO)
        assertEquals(OrderType.Unknown, order.orderType)
        assertTrue(order.prizes[0] is OrderPrizeUnknownDTO)
        // toPlainString keeps the scale of the amount, so the expected text is "5.00".
        assertEquals("5.00", (order.prizes[1] as OrderPrizeMonetaryDTO).monetaryAmount.amount.toPlainString())
    }
}
