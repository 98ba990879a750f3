/*
 * Defines the common shape of a product offer, with subclasses for lottery tickets, raffle tickets
 * and syndicate shares and an unknown variant registered as the default. Derived getters turn
 * nullable fields into definite answers: a missing availability counts as available, missing
 * recurring flags give Unknown or Never, and a null recurringEnabled counts as false.
 * buildAdapterFactory chooses the concrete subclass from the JSON "type" field.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.productoffer.ProductOfferAvailability
import com.solrenix.services.dto.productoffer.RecurringPurchaseFlagsDTO
import com.solrenix.util.moshi.JumboPolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import java.io.Serializable
import java.util.Date

sealed class ProductOfferDTO : Serializable {

    abstract val productType: ProductType
    abstract val title: String?
    abstract val subtitle: String?
    open val expiryDate: Date?
        get() = null
    abstract val availability: ProductOfferAvailability?
    abstract val recurringEnabled: Boolean?
    abstract val suspendedInfo: SuspendedProductOfferInfoDTO?
    abstract val recurringFlags: RecurringPurchaseFlagsDTO?
    abstract val code: String?

    fun isAvailable(): Boolean {
        // Because null counts as available, only an explicit value other than AVAILABLE makes this
        // false.
        return availability == null || availability == ProductOfferAvailability.AVAILABLE
    }

    val recurringAvailability: RecurringAvailability
        get() = recurringFlags?.availability ?: RecurringAvailability.Unknown

    val recurringPurchaseType: RecurringPurchaseType
        get() = recurringFlags?.type ?: RecurringPurchaseType.Unknown

    fun isRecurringEnabled(): Boolean = recurringEnabled ?: false

    val autoplayAvailability: RecurringAvailability
        get() {
            val flags = recurringFlags ?: return RecurringAvailability.Never
            // For example, flags with type Autoplay and a null availability give Never, and flags
            // of any other type give Never whatever their availability.
            return if (flags.type == RecurringPurchaseType.Autoplay) flags.availability ?: RecurringAvailability.Never else RecurringAvailability.Never
        }

    /**
     * These safe casts return null, rather than throwing, when the offer is a different subclass.
     */
    fun asLotteryTicket(): ProductOfferLotteryTicketDTO? = this as? ProductOfferLotteryTicketDTO
    fun asSyndicateTicket(): ProductOfferSyndicateDTO? = this as? ProductOfferSyndicateDTO
    fun asRaffleTicket(): ProductOfferRaffleTicketDTO? = this as? ProductOfferRaffleTicketDTO

    companion object {
        const val TYPE_FIELD = "type"

        fun buildAdapterFactory(): JsonAdapter.Factory {
            // Each subtype is registered under its ProductType key, and ProductOfferUnknownDTO is
            // passed to withDefault.
            return JumboPolymorphicJsonAdapterFactory.of(ProductOfferDTO::class.java, TYPE_FIELD)
                .withSubtype(ProductOfferLotteryTicketDTO::class.java, ProductType.LotteryTicket.key)
                .withSubtype(ProductOfferRaffleTicketDTO::class.java, ProductType.RaffleTicket.key)
                .withSubtype(ProductOfferSyndicateDTO::class.java, ProductType.SyndicateShare.key)
                .withDefault(ProductOfferUnknownDTO::class.java)
        }
    }
}
