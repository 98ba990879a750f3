/*
 * Maps a type that Moshi asks for to one of a fixed table of lookup adapters. Each table entry
 * pairs a check that asks one adapter class whether it handles the type with a lambda that builds
 * that adapter. `create` walks the table in order, builds only the first match and wraps it with
 * `nullSafe`. Requests that carry any qualifier annotation, and types no entry accepts, get null,
 * so Moshi goes on to its other factories.
 */
package app.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The lookup adapters of the DTO enums (the `*LookupJsonAdapter` classes): for a type with no
 * qualifier annotation, the first adapter whose `adapts(type)` is true, made null-safe.
 */
object CommonAdapterFactory : JsonAdapter.Factory {

    /**
     * The table is built once, when the object is first used. Each entry stays as two lambdas, so
     * no adapter object exists until `create` picks that entry, and each pick builds a new
     * instance rather than sharing one. Order matters because matching stops at the first
     * predicate that returns true: if two checks ever accepted the same type, the earlier entry
     * would win and the later one would never be reached for it. Some simple names, such as
     * AutoplayStatus and DrawStatus, appear twice in different packages. These are distinct
     * classes, told apart only by their own `adapts` checks, so keep both when editing the list.
     */
    private val lookups: List<Pair<(Type) -> Boolean, () -> JsonAdapter<*>>> = listOf(
        Pair({ t: Type -> com.solrenix.services.common.dto.MessageLevelLookupJsonAdapter.adapts(t) }, { com.solrenix.services.common.dto.MessageLevelLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.AlertSettingTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.AlertSettingTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.AppFeatureLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.AppFeatureLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.AutoplayStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.AutoplayStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.CustomerMigrationStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.CustomerMigrationStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.DrawCapStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.DrawCapStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.DrawStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.DrawStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.GameTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.GameTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.LotteryTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.LotteryTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.MatchTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.MatchTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.MessageCodeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.MessageCodeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.PrizeTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.PrizeTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.ProductTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.ProductTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.RecurringAvailabilityLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.RecurringAvailabilityLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.RecurringPurchaseTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.RecurringPurchaseTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.StatisticsTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.StatisticsTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.TicketStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.TicketStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.TransactionStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.TransactionStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.TransactionTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.TransactionTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.configuration.AutoCompleteProviderLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.configuration.AutoCompleteProviderLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.draw.JackpotStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.draw.JackpotStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.event.BuildTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.event.BuildTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.event.DeviceClassLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.event.DeviceClassLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.event.EventTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.event.EventTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.event.FeedbackRatingLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.event.FeedbackRatingLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.event.FeedbackSourceLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.event.FeedbackSourceLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.herdalert.NotificationIconLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.herdalert.NotificationIconLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.limit.LimitTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.limit.LimitTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.limit.PendingTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.limit.PendingTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.orders.OrderStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.orders.OrderStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.orders.OrderTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.orders.OrderTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.payment.CreditCardGatewayLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.payment.CreditCardGatewayLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.payment.FundTypeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.payment.FundTypeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.payment.PayPalGatewayLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.payment.PayPalGatewayLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.payment.PaymentCodeLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.payment.PaymentCodeLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.productoffer.ProductOfferAvailabilityLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.productoffer.ProductOfferAvailabilityLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.productoffer.raffle.FeatureIconLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.productoffer.raffle.FeatureIconLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.productoffer.raffle.RaffleRibbonLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.productoffer.raffle.RaffleRibbonLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.productoffer.raffle.RaffleTicketPurchaseStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.productoffer.raffle.RaffleTicketPurchaseStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.productoffer.raffle.VideoProviderLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.productoffer.raffle.VideoProviderLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.social.AutoplayStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.social.AutoplayStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.social.AutosessionStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.social.AutosessionStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.social.DrawStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.social.DrawStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.social.PublicityLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.social.PublicityLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.social.PublicityStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.social.PublicityStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.social.SessionStatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.social.SessionStatusLookupJsonAdapter() }),
        Pair({ t: Type -> com.solrenix.services.dto.social.StatusLookupJsonAdapter.adapts(t) }, { com.solrenix.services.dto.social.StatusLookupJsonAdapter() })
    )

    /**
     * Moshi calls this once per type and qualifier set it needs an adapter for, and caches what it
     * gets. Returning null here is the standard way to decline, and Moshi then asks the next
     * registered factory. The `moshi` argument is not used, because none of these adapters
     * delegate to other adapters.
     */
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A qualifier annotation asks for a special encoding of the type, which only a factory or
        // adapter aware of that annotation can give. Without this check, a plain lookup adapter
        // would quietly stand in for the qualified one and drop that encoding. An empty set means
        // an unqualified request, and only those are served.
        if (annotations.isNotEmpty()) {
            return null
        }
        // `firstOrNull` tries the predicates in list order and gives null when none matches. The
        // safe calls then carry that null out, so the factory lambda never runs for a type the
        // table does not know. When entry k matches, entries after k are not consulted at all. Its
        // lambda builds the adapter, and `nullSafe` wraps it. Reading a JSON null then gives a
        // Kotlin null, and writing a null value emits JSON null, in both cases without calling the
        // wrapped lookup adapter. That adapter therefore only ever sees real values.
        return lookups.firstOrNull { it.first(type) }?.second?.invoke()?.nullSafe()
    }
}
