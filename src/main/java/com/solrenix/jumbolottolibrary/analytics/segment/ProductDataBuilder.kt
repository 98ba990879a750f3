/*
 * Collects optional product attributes in mutable fields and turns them into Segment Properties
 * for one of five product analytics events. Each build method first calls applyProperties with the
 * attribute kinds it accepts. That call copies each listed, non-null field into the shared
 * properties map under a snake_case key. The build method then checks that the keys its event
 * needs are present and wraps the map in the event type. A missing required key throws inside a
 * try, is reported through AnalyticsUtil.displaySegmentError, and the method returns null. The map
 * is only added to and never cleared here, so keys written by one build call are still there for
 * the next.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.segment.analytics.Properties
import java.util.Locale

/**
 * All inputs are public nullable vars, so callers can set them after construction; none is read
 * until a build method runs, and null means "leave this key out" for every field except drawDate.
 */
class ProductDataBuilder(
    var brand: String? = null,
    var cartID: String? = null,
    var category: String? = null,
    var description: String? = null,
    var drawDate: String? = null,
    var drawNo: Double? = null,
    var favourite: Boolean? = null,
    var minimumJackpotAmount: Double? = null,

    var name: String? = null,
    var numDraws: Double? = null,
    var numGames: Double? = null,
    var price: Double? = null,
    var prizePool: Double? = null,
    var productID: String? = null,
    var quickpick: Boolean? = null,
    var recurringPurchaseEnabled: Boolean? = null,
    var recurringPurchaseType: SegmentRecurringPurchaseType? = null,
    var source: String? = null,
    var variant: String? = null
) {
    /**
     * Accumulator shared by every build method. Because applyProperties only adds or overwrites
     * keys, setting a field back to null after a build leaves its earlier value in the map.
     */
    val properties = Properties()

    /**
     * Takes the attribute kinds as a vararg and tests each with `in`, a linear scan over the
     * array, so order and duplicates in the call make no difference. A key is written only when
     * its kind is listed and, for all fields but drawDate, only when the field is non-null. An
     * absent key later tells the required-property checks that a value is missing.
     */
    private fun applyProperties(vararg inclusions: DataType) {
        if (DataType.Brand in inclusions) {
            brand?.let {
                // Lowercased with Locale.US so the result does not depend on the device locale:
                // "Lotto" becomes "lotto".
                properties.putValue("brand", it.lowercase(Locale.US))
            }
        }
        if (DataType.CartID in inclusions) {
            cartID?.let { properties.putValue("cart_id", it) }
        }
        if (DataType.Category in inclusions) {
            category?.let { properties.putValue("category", it) }
        }
        if (DataType.Description in inclusions) {
            description?.let { properties.putValue("description", it) }
        }
        if (DataType.DrawDate in inclusions) {
            // drawDate is written even when it is null, unlike the other fields, and no build
            // method requires it.
            properties.putValue("draw_date", drawDate)
        }
        if (DataType.DrawNo in inclusions) {
            drawNo?.let {
                // Non-positive draw numbers are stored as a null value: 12.0 stays 12.0, while 0.0
                // or -3.0 puts null under "draw_no". A null drawNo writes nothing.
                properties.putValue("draw_no", if (it > 0) it else null)
            }
        }
        if (DataType.Favourite in inclusions) {
            favourite?.let {
                properties.putValue("favourite", it)
            }
        }
        if (DataType.MinimumJackpotAmount in inclusions) {
            minimumJackpotAmount?.let {
                properties.putValue("minimum_jackpot_amount", it)
            }
        }
        if (DataType.Name in inclusions) {
            name?.let {
                properties.putValue("name", it)
            }
        }
        if (DataType.NumDraws in inclusions) {
            numDraws?.let {
                properties.putValue("num_draws", it)
            }
        }
        if (DataType.NumGames in inclusions) {
            numGames?.let {
                properties.putValue("num_games", it)
            }
        }
        if (DataType.Price in inclusions) {
            price?.let {
                properties.putValue("price", it)
            }
        }
        if (DataType.PrizePool in inclusions) {
            prizePool?.let {
                properties.putValue("prize_pool", it)
            }
        }
        if (DataType.ProductID in inclusions) {
            productID?.let {
                // Lowercased the same way as brand: "ABC1" becomes "abc1".
                properties.putValue("product_id", it.lowercase(Locale.US))

            }

            // Fallback when there is no product ID: brand is copied raw, not lowercased. So brand
            // "Lotto" with a null productID gives "brand" = "lotto" but "product_id" = "Lotto".
            if (productID == null) {
                brand?.let {
                    properties.putValue("product_id", it)
                }
            }
        }
        if (DataType.Quickpick in inclusions) {
            quickpick?.let {
                properties.putValue("quickpick", it)
            }
        }
        if (DataType.RecurringPurchaseEnabled in inclusions) {
            recurringPurchaseEnabled?.let {
                properties.putValue("recurring_purchase_enabled", it)
            }
        }
        if (DataType.RecurringPurchaseType in inclusions) {
            recurringPurchaseType?.let {
                // Stores the result of toValue() rather than the enum constant itself.
                properties.putValue("recurring_purchase_type", it.toValue())
            }
        }
        if (DataType.Source in inclusions) {
            source?.let {
                properties.putValue("source", it)
            }
        }
        if (DataType.Source in inclusions) {
            variant?.let {
                properties.putValue("variant", it)
            }
        }
    }

    /**
     * Requires brand, category, description, favourite, name, num_draws, num_games, price,
     * product_id, recurring_purchase_enabled and variant. The other included keys are optional,
     * and CartID and Quickpick are not applied here.
     */
    fun buildCartViewedProduct(): CartViewedProduct? {
        applyProperties(
            DataType.Brand,
            DataType.Category,
            DataType.Description,
            DataType.DrawDate,
            DataType.DrawNo,
            DataType.Favourite,
            DataType.MinimumJackpotAmount,
            DataType.Name,
            DataType.NumDraws,
            DataType.NumGames,
            DataType.Price,
            DataType.PrizePool,
            DataType.ProductID,
            DataType.RecurringPurchaseEnabled,
            DataType.RecurringPurchaseType,
            DataType.Source,
            DataType.Variant
        )

        // Checks run in order and stop at the first missing key, so only one missing property is
        // reported per call.
        return try {
            if (properties["brand"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: brand")
            }
            if (properties["category"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: category")
            }
            if (properties["description"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: description")
            }
            // Only presence is tested, so favourite = false passes; the same holds for the other
            // Boolean keys.
            if (properties["favourite"] == null) {
                throw IllegalArgumentException("CartViewedProduct missing required property: favourite")
            }
            if (properties["name"] == null) {
                throw IllegalArgumentException("CartViewedProduct missing required property: name")
            }
            // A value of 0.0 counts as present, because only a null field leaves the key out.
            if (properties["num_draws"] == null) {
                throw IllegalArgumentException("CartViewedProduct missing required property: numDraws")
            }
            if (properties["num_games"] == null) {
                throw IllegalArgumentException("CartViewedProduct missing required property: numGames")
            }
            if (properties["price"] == null) {
                throw IllegalArgumentException("CartViewedProduct missing required property: price")
            }
            // Satisfied by brand alone when productID is null, through the fallback in
            // applyProperties.
            if (properties["product_id"] == null) {
                throw IllegalArgumentException("CartViewedProduct missing required property: productID")
            }
            if (properties["recurring_purchase_enabled"] == null) {
                throw IllegalArgumentException("CartViewedProduct missing required property: recurringPurchaseEnabled")
            }
            if (properties["variant"] == null) {
                throw IllegalArgumentException("CartViewedProduct missing required property: variant")
            }
            CartViewedProduct(properties)
        } catch (e: Exception) {
            AnalyticsUtil.displaySegmentError(e)
            null
        }
    }

    /**
     * Takes the same inclusions as buildCartViewedProduct, and the same required set except
     * product_id, which is optional here.
     */
    fun buildCheckoutStartedProduct(): CheckoutStartedProduct? {
        applyProperties(
            DataType.Brand,
            DataType.Category,
            DataType.Description,
            DataType.DrawDate,
            DataType.DrawNo,
            DataType.Favourite,
            DataType.MinimumJackpotAmount,
            DataType.Name,
            DataType.NumDraws,
            DataType.NumGames,
            DataType.Price,
            DataType.PrizePool,
            DataType.ProductID,
            DataType.RecurringPurchaseEnabled,
            DataType.RecurringPurchaseType,
            DataType.Source,
            DataType.Variant
        )

        return try {
            if (properties["brand"] == null) {
                throw IllegalArgumentException("CheckoutStartedProduct missing required property: brand")
            }
            if (properties["category"] == null) {
                throw IllegalArgumentException("CheckoutStartedProduct missing required property: category")
            }
            if (properties["description"] == null) {
                throw IllegalArgumentException("CheckoutStartedProduct missing required property: description")
            }
            if (properties["favourite"] == null) {
                throw IllegalArgumentException("CheckoutStartedProduct missing required property: favourite")
            }
            if (properties["name"] == null) {
                throw IllegalArgumentException("CheckoutStartedProduct missing required property: name")
            }
            if (properties["num_draws"] == null) {
                throw IllegalArgumentException("CheckoutStartedProduct missing required property: numDraws")
            }
            if (properties["num_games"] == null) {
                throw IllegalArgumentException("CheckoutStartedProduct missing required property: numGames")
            }
            if (properties["price"] == null) {
                throw IllegalArgumentException("CheckoutStartedProduct missing required property: price")
            }
            if (properties["recurring_purchase_enabled"] == null) {
                throw IllegalArgumentException("CheckoutStartedProduct missing required property: recurringPurchaseEnabled")
            }
            if (properties["variant"] == null) {
                throw IllegalArgumentException("CheckoutStartedProduct missing required property: variant")
            }

            // Reached only when every check above passed.
            CheckoutStartedProduct(properties)
        } catch (e: Exception) {
            AnalyticsUtil.displaySegmentError(e)
            null
        }
    }

    /**
     * The only builder that passes Quickpick. It needs just brand, category and source, so an
     * event can go out with every other key missing.
     */
    fun buildProductAdded(): ProductAdded? {
        applyProperties(
            DataType.Brand,
            DataType.Category,
            DataType.Description,
            DataType.DrawDate,
            DataType.DrawNo,
            DataType.Favourite,
            DataType.MinimumJackpotAmount,
            DataType.Name,
            DataType.NumDraws,
            DataType.NumGames,
            DataType.Price,
            DataType.PrizePool,
            DataType.ProductID,
            DataType.Quickpick,
            DataType.RecurringPurchaseEnabled,
            DataType.RecurringPurchaseType,
            DataType.Source,
            DataType.Variant
        )

        return try {

            if (properties["brand"] == null) {
                throw IllegalArgumentException("ProductAdded missing required property: brand")
            }
            if (properties["category"] == null) {
                throw IllegalArgumentException("ProductAdded missing required property: category")
            }

            // Source must be set explicitly; unlike product_id, it has no fallback.
            if (properties["source"] == null) {
                throw IllegalArgumentException("ProductAdded missing required property: source")
            }

            ProductAdded(properties)
        } catch (e: Exception) {
            AnalyticsUtil.displaySegmentError(e)
            null
        }
    }

    /**
     * Passes CartID, unlike the cart-viewed and checkout builders, but does not require it. Like
     * buildProductAdded, it needs only brand, category and source.
     */
    fun buildProductClicked(): ProductClicked? {
        applyProperties(
            DataType.Brand,
            DataType.CartID,
            DataType.Category,
            DataType.Description,
            DataType.DrawDate,
            DataType.DrawNo,
            DataType.Favourite,
            DataType.MinimumJackpotAmount,
            DataType.Name,
            DataType.NumDraws,
            DataType.NumGames,
            DataType.Price,
            DataType.PrizePool,
            DataType.ProductID,
            DataType.RecurringPurchaseEnabled,
            DataType.RecurringPurchaseType,
            DataType.Source,
            DataType.Variant
        )
        return try {
            if (properties["brand"] == null) {
                throw IllegalArgumentException("ProductClicked missing required property: brand")
            }
            if (properties["category"] == null) {
                throw IllegalArgumentException("ProductClicked missing required property: category")
            }

            if (properties["source"] == null) {
                throw IllegalArgumentException("ProductClicked missing required property: source")
            }
            ProductClicked(properties)
        } catch (e: Exception) {
            AnalyticsUtil.displaySegmentError(e)
            null
        }
    }

    /**
     * The strictest builder. Every included key except draw_date, draw_no and prize_pool must be
     * present, including cart_id, minimum_jackpot_amount and recurring_purchase_type, which no
     * other builder requires.
     */
    fun buildProductRemoved(): ProductRemoved? {
        applyProperties(
            DataType.Brand,
            DataType.CartID,
            DataType.Category,
            DataType.Description,
            DataType.DrawDate,
            DataType.DrawNo,
            DataType.Favourite,
            DataType.MinimumJackpotAmount,
            DataType.Name,
            DataType.NumDraws,
            DataType.NumGames,
            DataType.Price,
            DataType.PrizePool,
            DataType.ProductID,
            DataType.RecurringPurchaseEnabled,
            DataType.RecurringPurchaseType,
            DataType.Source,
            DataType.Variant
        )
        return try {

            if (properties["brand"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: brand")
            }
            if (properties["cart_id"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: cartID")
            }
            if (properties["category"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: category")
            }
            if (properties["description"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: description")
            }
            if (properties["favourite"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: favourite")
            }
            if (properties["minimum_jackpot_amount"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: minimumJackpotAmount")
            }
            if (properties["name"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: name")
            }
            if (properties["num_draws"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: numDraws")
            }
            if (properties["num_games"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: numGames")
            }
            if (properties["price"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: price")
            }
            // Passes when productID is null but brand is set, because applyProperties falls back
            // to brand.
            if (properties["product_id"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: productID")
            }
            if (properties["recurring_purchase_enabled"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: recurringPurchaseEnabled")
            }
            // recurringPurchaseType is an enum, so it is present whenever the field is non-null.
            if (properties["recurring_purchase_type"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: recurringPurchaseType")
            }
            if (properties["source"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: source")
            }
            if (properties["variant"] == null) {
                throw IllegalArgumentException("ProductRemoved missing required property: variant")
            }
            ProductRemoved(properties)
        } catch (e: Exception) {
            AnalyticsUtil.displaySegmentError(e)
            null
        }
    }

    /**
     * Compares the input fields with Kotlin's null-safe ==. The accumulated properties map is not
     * compared, so two builders can be equal even after different build calls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDataBuilder) return false

        if (brand != other.brand) return false
        if (cartID != other.cartID) return false
        if (category != other.category) return false
        if (description != other.description) return false
        if (drawDate != other.drawDate) return false
        // Double fields compare by boxed value here, so 1.0 equals 1.0 and null equals null.
        if (drawNo != other.drawNo) return false
        if (favourite != other.favourite) return false
        if (minimumJackpotAmount != other.minimumJackpotAmount) return false
        if (numDraws != other.numDraws) return false
        if (numGames != other.numGames) return false
        if (price != other.price) return false
        if (prizePool != other.prizePool) return false
        if (productID != other.productID) return false
        if (quickpick != other.quickpick) return false
        if (recurringPurchaseEnabled != other.recurringPurchaseEnabled) return false
        if (recurringPurchaseType != other.recurringPurchaseType) return false
        if (source != other.source) return false
        if (variant != other.variant) return false

        return true
    }
}
