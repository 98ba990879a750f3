/*
 * Builds the Moshi instance with the app's custom adapters and factories registered. JvmName lets
 * Java callers reach the top-level function as MoshiFactory.create(). Each call builds and returns
 * a new instance, so callers that want one shared instance must keep it themselves.
 */
@file:JvmName("MoshiFactory")

package app.dto.switchmaps

import app.common.moshi.CommonAdapterFactory
import app.json.tokens.BigDecimalAdapter
import app.json.tokens.LocalDateAdapter
import com.solrenix.services.dto.BaseCartItemRequestDTO
import com.solrenix.services.dto.BaseOrderPrizeDTO
import com.solrenix.services.dto.CartGameDTO
import com.solrenix.services.dto.DrawDuration
import com.solrenix.services.dto.FavouriteDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.UpdateCustomerDetailsDTO
import com.solrenix.services.dto.autoplay.AutoplayDTO
import com.solrenix.services.dto.cart.CartBaseItemDTO
import com.solrenix.services.dto.event.EventDTO
import com.solrenix.services.dto.jet.AnalyticsEvent
import com.solrenix.services.dto.jet.adapters.JetAdapterFactory
import com.solrenix.services.dto.jet.adapters.JetMapJsonAdapter
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.productoffer.raffle.BaseContentDTO
import com.solrenix.services.dto.recommend.Placement
import com.solrenix.services.dto.translate.TranslationItemDTO
import com.solrenix.util.moshi.ArrayNullingAdapterFactory
import com.solrenix.util.moshi.CurrencyJsonAdapter
import com.solrenix.util.moshi.DateJsonAdapter
import com.solrenix.util.moshi.PrimitiveAdapterFactory
import com.solrenix.util.moshi.SanitizedStringAdapterFactory
import com.solrenix.util.moshi.addImmutableCollectionFactories
import com.squareup.moshi.Moshi
import org.joda.time.LocalDate
import java.math.BigDecimal
import java.util.Currency

/**
 * A utility to create the common [Moshi] instance.
 */
fun create(): Moshi {
    // Moshi tries added factories and adapters in the order they were added, and before its
    // built-in ones. The general factories at the top therefore get the first chance at every
    // type, and the later entries apply only to types those decline. Adapters registered with a
    // class match exactly that type. This covers Currency, BigDecimal, LocalDate with the lenient
    // yyyy-MM-dd default, DrawDuration and CartGameDTO. The remaining entries are per-DTO
    // factories for polymorphic and specially shaped types.
    return Moshi.Builder()
        // Common
        .add(ArrayNullingAdapterFactory)
        .add(PrimitiveAdapterFactory)
        .apply { addImmutableCollectionFactories() }
        .add(CommonAdapterFactory)

        .add(DateJsonAdapter.DateJsonAdapterFactory)
        .add(Currency::class.java, CurrencyJsonAdapter)
        .add(SanitizedStringAdapterFactory)
        .add(BigDecimal::class.java, BigDecimalAdapter)
        .add(LocalDate::class.java, LocalDateAdapter.DEFAULT)
        .add(DrawDuration::class.java, DrawDurationAdapter)
        .add(CartGameDTO::class.java, CartGameAdapter)
        .add(AutoplayDTO.createTypeAdapterFactory())
        .add(BaseCartItemRequestDTO.cartItemFactory())
        .add(FavouriteDTO.polymorphicFactory())
        .add(BaseOrderPrizeDTO.polymorphicFactory())
        .add(BaseOrderDTO.getJsonAdapterFactory())
        .add(ProductOfferDTO.buildAdapterFactory())

        .add(CartBaseItemDTO.createAdapterFactory())

        // Misc
        .add(UpdateCustomerDetailsDTO.jsonAdapterFactory())
        .add(EventDTO.jsonAdapterFactory())
        .add(TranslationItemDTO.createAdapter())
        .add(BaseContentDTO.createFactory())
        .add(Placement.createAdapterFactory())

        // Jet
        .add(JetAdapterFactory)
        .add(AnalyticsEvent::class.java, JetMapJsonAdapter)
        .build()
}
