/*
 * Holds one raffle ticket offer as decoded from JSON by a Moshi-generated adapter. It exposes the
 * offer through ProductOfferDTO's common properties, several of which forward a decoded field. The
 * draw helpers all search the draws list by position, by Open purchase status or by draw number.
 * getNextDraw and findDrawOrDefault both build on findDraw.
 */
package com.solrenix.services.dto

import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.productoffer.ProductOfferAvailability
import com.solrenix.services.dto.productoffer.RecurringPurchaseFlagsDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketPurchaseStatus
import com.solrenix.services.dto.productoffer.raffle.RecurringInformationDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProductOfferRaffleTicketDTO(
    @Json(name = "key")
    val key: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "recurring_purchase")
    val recurringPurchase: RecurringPurchaseFlagsDTO?,
    @Json(name = "random_pick_name")
    val randomPickName: String?,
    @Json(name = "type")
    val type: ProductType,
    @Json(name = "url")
    val url: String?,
    @Json(name = "suspended")
    val suspended: Boolean?,
    @Json(name = "suspended_info")
    override val suspendedInfo: SuspendedProductOfferInfoDTO?,
    @Json(name = "availability")
    override val availability: ProductOfferAvailability?,
    @Json(name = "messages")
    val messages: List<MessageDTO>?,
    @Json(name = "recurring_purchase_information")
    val recurringInformation: RecurringInformationDTO?,
    @Json(name = "draws")
    val draws: List<RaffleDrawDTO>?,
    @Json(name = "lottery")
    val lottery: LotteryDTO?
) : ProductOfferDTO() {

    override val title: String
        get() = key

    override val subtitle: String?
        get() = name

    /**
     * Null when draws is null or empty, or when the first draw has no drawData.
     */
    override val expiryDate: Date?
        get() = firstDraw?.drawData?.drawStop

    override val recurringFlags: RecurringPurchaseFlagsDTO?
        get() = recurringPurchase

    override val productType: ProductType
        get() = type

    override val recurringEnabled: Boolean?
        get() = suspended

    override val code: String?
        get() = url

    /**
     * This is position 0 of draws as received, not the earliest draw by any date, and it is null
     * on a null or empty list.
     */
    val firstDraw: RaffleDrawDTO?
        get() {
            return draws?.getOrNull(0)
        }

    val openDraw: RaffleDrawDTO?
        get() {
            return draws?.firstOrNull {
                it.purchaseStatus == RaffleTicketPurchaseStatus.Open
            }
        }

    /**
     * Returns the draw after the one matching drawNumber. With draws [A, B, C] and B matching,
     * indexOf gives 1 and C at index 2 is returned. If C matches, index 3 is past the end and
     * getOrNull yields null, as it does for a null or unmatched number.
     */
    fun getNextDraw(drawNumber: String?): RaffleDrawDTO? {
        return findDraw(drawNumber)?.let { drawDTO ->
            val index = draws
                ?.indexOf(drawDTO)
                ?.takeIf { it >= 0 }
                ?.let { it + 1 } ?: -1

            draws?.getOrNull(index)
        }
    }

    /**
     * Compares each draw number's string form to the argument, ignoring case, and returns the
     * first match. Draws lacking drawData or a number never match.
     */
    fun findDraw(drawNumber: String?): RaffleDrawDTO? {
        return drawNumber?.let { number ->
            draws?.firstOrNull { it.drawData?.drawNumber?.toString().equals(number, ignoreCase = true) }
        }
    }

    /**
     * The default is also returned when drawNumber is null.
     */
    fun findDrawOrDefault(drawNumber: String?, default: RaffleDrawDTO?): RaffleDrawDTO? {
        return findDraw(drawNumber) ?: default
    }
}
