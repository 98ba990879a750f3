/*
 * Checks that offer data parsed by the app's Moshi survives a trip through an arguments Bundle.
 * Suspended-offer info goes in as a Parcelable and a lottery offer goes in as a Serializable. Each
 * test writes the Bundle into a Parcel, rewinds the Parcel, reads the Bundle back and compares the
 * restored values with the parsed ones.
 */
package com.solrenix.services.dto

import android.os.Bundle
import android.os.Parcel
import app.dto.switchmaps.create
import com.solrenix.services.result.ProductOffersResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The suspended-offer screen gets its offer's suspended_info in its arguments bundle. */
@RunWith(RobolectricTestRunner::class)
class SuspendedOfferInfoParcelTest {

    /**
     * Builds one suspended offer. The countdown argument is a raw JSON fragment that includes its
     * own trailing comma, so passing nothing leaves the countdown field out.
     */
    private fun offer(key: String, countdown: String) = """{"key": "$key", "type": "lottery_ticket", "suspended": true,
        "suspended_info": {"title": "Back soon", "description": "Sales are paused", $countdown "link": "https://example.com/why",
        "link_text": "Why?", "deep_link": null}}"""

    @Test
    fun suspendedInfoSurvivesTheArgumentsBundleWithAndWithoutCountdown() {
        val json = """{"result": {"offers": [${offer("powerball", "\"countdown\": \"2026-12-19T18:30:00+1100\",")}, ${offer("oz_lotto", "")}]}}"""
        val offers = create().adapter(ProductOffersResult::class.java).fromJson(json)!!.offers

        val args = Bundle()
        // The values are stored under each offer's title. The later lookups by "powerball" and
        // "oz_lotto" rely on the title matching the offer key.
        offers.forEach { args.putParcelable(it.title, it.suspendedInfo) }
        val parcel = Parcel.obtain()
        parcel.writeBundle(args)
        // Rewinds to the start; reading without this would begin where writing ended.
        parcel.setDataPosition(0)
        // The test's class loader is passed so the DTO classes can be found when the values are
        // unparcelled.
        val restored = parcel.readBundle(javaClass.classLoader)!!
        parcel.recycle()

        for (offer in offers) {
            val info = restored.getParcelable<SuspendedProductOfferInfoDTO>(offer.title)
            // This comparison uses the DTO's equals, so every field has to survive the trip.
            assertEquals(offer.suspendedInfo, info)
        }
        val withCountdown = restored.getParcelable<SuspendedProductOfferInfoDTO>("powerball")!!
        assertNotNull(withCountdown.countdown)
        assertEquals("Why?", withCountdown.linkText)
        assertNull(restored.getParcelable<SuspendedProductOfferInfoDTO>("oz_lotto")!!.countdown)
    }

    @Test
    fun lotteryOfferKeepsItsGameCountsAndPickSizesThroughTheArgumentsBundle() {
        val json = """{"key": "powerball", "type": "lottery_ticket", "game_types": [{"key": "standard", "game_offers": [{"key": "standard",
            "price_currency": "AUD", "prices": [{"games": 4, "price": "7.40"}, {"games": 1, "price": "1.85"}], "combinations": {"7": [1], "8": [8]}}]}]}"""
        val args = Bundle()
        args.putSerializable("offer", create().adapter(ProductOfferDTO::class.java).fromJson(json))
        val parcel = Parcel.obtain()
        parcel.writeBundle(args)
        parcel.setDataPosition(0)
        // The cast holds only if Moshi picked the lottery subtype from "type": "lottery_ticket"
        // while reading through the base ProductOfferDTO.
        val restored = parcel.readBundle(javaClass.classLoader)!!.getSerializable("offer") as ProductOfferLotteryTicketDTO
        parcel.recycle()

        val offer = restored.gameTypes!!.single().offers.single()
        // The game counts come back in ascending order, 1 then 4, whatever their order in the
        // JSON.
        assertEquals(listOf(1, 4), offer.getGameCounts().map { it.gameCount })
        // The pick sizes are expected as 8 then 7, the reverse of the order the combinations give
        // them.
        assertEquals(listOf(8, 7), offer.getPickSizes())
    }
}
