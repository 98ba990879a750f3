/*
 * Sends Segment analytics events by name through one injected Analytics client, and turns cart
 * items into product data for those events. Each event method either sends a fresh empty
 * Properties or converts its optional typed payload with toProperties(), then calls track. Every
 * event has a second overload that also forwards a Segment Options value unchanged. The companion
 * object reads fields from a cart item plus extra add-to-cart context into a ProductDataBuilder.
 * For a whole cart, it maps every product item the same way.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.solrenix.jumbolottolibrary.components.CartManager
import com.solrenix.jumbolottolibrary.utils.formatDateForSegment
import com.solrenix.services.dto.cart.BaseProductCartItemDTO
import com.solrenix.services.dto.cart.CartDTO
import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties

/**
 * Holds no state of its own beyond the Analytics client, so every method is a direct call on that
 * client and the order of calls is left to the caller.
 */
class SegmentAnalytics(private val analytics: Analytics) {

    /*
     * Application Events
     */
    fun applicationBackgrounded() {
        // Events that carry no data build a new empty Properties on each call rather than sharing
        // one instance.
        analytics.track("Application Backgrounded", Properties())
    }

    fun applicationCrashed() {
        analytics.track("Application Crashed", Properties())
    }

    fun applicationUninstalled() {
        analytics.track("Application Uninstalled", Properties())
    }

    /*
     * Ecommerce Events
     */
    fun cartViewed(props: CartViewed?) {
        // When props is null, the safe call yields null and that null goes to track as the
        // properties argument; otherwise the payload's own toProperties() decides the keys sent.
        analytics.track("Cart Viewed", props?.toProperties())
    }

    fun checkoutStarted(props: CheckoutStarted?) {
        analytics.track("Checkout Started", props?.toProperties())
    }

    fun checkoutStepCompleted(props: CheckoutStepCompleted?) {
        analytics.track("Checkout Step Completed", props?.toProperties())
    }

    fun checkoutStepViewed(props: CheckoutStepViewed?) {
        analytics.track("Checkout Step Viewed", props?.toProperties())
    }

    fun paymentInfoEntered(props: PaymentInfoEntered?) {
        analytics.track("Payment Info Entered", props?.toProperties())
    }

    fun productAdded(props: ProductAdded?) {
        analytics.track("Product Added", props?.toProperties())
    }

    fun productRemoved(props: ProductRemoved?) {
        analytics.track("Product Removed", props?.toProperties())
    }

    /*
     * Email Events
     */
    fun emailBounced() {
        analytics.track("Email Bounced", Properties())
    }

    fun emailDelivered() {
        analytics.track("Email Delivered", Properties())
    }

    fun emailLinkClicked() {
        analytics.track("Email Link Clicked", Properties())
    }

    fun emailMarkedAsSpam() {
        analytics.track("Email Marked as Spam", Properties())
    }

    fun emailOpened() {
        analytics.track("Email Opened", Properties())
    }

    /*
     * Mobile-Specific Events
     */
    fun deepLinkOpened(props: DeepLinkOpened?) {
        analytics.track("Deep Link Opened", props?.toProperties())
    }

    fun installAttributed(props: InstallAttributed?) {
        analytics.track("Install Attributed", props?.toProperties())
    }

    fun productClicked(props: ProductClicked?) {
        analytics.track("Product Clicked", props?.toProperties())
    }

    fun pushNotificationBounced(props: PushNotificationBounced?) {
        analytics.track("Push Notification Bounced", props?.toProperties())
    }

    fun pushNotificationReceived(props: PushNotificationReceived?) {
        analytics.track("Push Notification Received", props?.toProperties())
    }

    fun pushNotificationTapped(props: PushNotificationTapped?) {
        analytics.track("Push Notification Tapped", props?.toProperties())
    }

    fun signedOut(props: SignedOut?) {
        analytics.track("Signed Out", props?.toProperties())
    }

    fun reset() {
        // reset and flush add nothing to the client's own behaviour; the helpers in SegmentUtils
        // call the equivalents through AnalyticsUtil.
        analytics.reset()
    }

    fun flush() {
        analytics.flush()
    }

    /*
     * Application Events
     */
    fun applicationBackgrounded(options: Options?) {
        // The Options overloads repeat the event names and payload handling of the overloads above
        // and only add options to track, null included.
        analytics.track("Application Backgrounded", Properties(), options)
    }

    fun applicationCrashed(options: Options?) {
        analytics.track("Application Crashed", Properties(), options)
    }

    fun applicationUninstalled(options: Options?) {
        analytics.track("Application Uninstalled", Properties(), options)
    }

    /*
     * Ecommerce Events
     */
    fun cartViewed(props: CartViewed?, options: Options?) {
        analytics.track("Cart Viewed", props?.toProperties(), options)
    }

    fun checkoutStarted(props: CheckoutStarted?, options: Options?) {
        analytics.track("Checkout Started", props?.toProperties(), options)
    }

    fun checkoutStepCompleted(props: CheckoutStepCompleted?, options: Options?) {
        analytics.track("Checkout Step Completed", props?.toProperties(), options)
    }

    fun checkoutStepViewed(props: CheckoutStepViewed?, options: Options?) {
        analytics.track("Checkout Step Viewed", props?.toProperties(), options)
    }

    fun paymentInfoEntered(props: PaymentInfoEntered?, options: Options?) {
        analytics.track("Payment Info Entered", props?.toProperties(), options)
    }

    fun productAdded(props: ProductAdded?, options: Options?) {
        analytics.track("Product Added", props?.toProperties(), options)
    }

    fun productRemoved(props: ProductRemoved?, options: Options?) {
        analytics.track("Product Removed", props?.toProperties(), options)
    }

    /*
     * Email Events
     */
    fun emailBounced(options: Options?) {
        analytics.track("Email Bounced", Properties(), options)
    }

    fun emailDelivered(options: Options?) {
        analytics.track("Email Delivered", Properties(), options)
    }

    fun emailLinkClicked(options: Options?) {
        analytics.track("Email Link Clicked", Properties(), options)
    }

    fun emailMarkedAsSpam(options: Options?) {
        analytics.track("Email Marked as Spam", Properties(), options)
    }

    fun emailOpened(options: Options?) {
        analytics.track("Email Opened", Properties(), options)
    }

    /*
     * Mobile-Specific Events
     */
    fun deepLinkOpened(props: DeepLinkOpened?, options: Options?) {
        analytics.track("Deep Link Opened", props?.toProperties(), options)
    }

    fun installAttributed(props: InstallAttributed?, options: Options?) {
        analytics.track("Install Attributed", props?.toProperties(), options)
    }

    fun productClicked(props: ProductClicked?, options: Options?) {
        analytics.track("Product Clicked", props?.toProperties(), options)
    }

    fun pushNotificationBounced(props: PushNotificationBounced?, options: Options?) {
        analytics.track("Push Notification Bounced", props?.toProperties(), options)
    }

    fun pushNotificationReceived(props: PushNotificationReceived?, options: Options?) {
        analytics.track("Push Notification Received", props?.toProperties(), options)
    }

    fun pushNotificationTapped(props: PushNotificationTapped?, options: Options?) {
        analytics.track("Push Notification Tapped", props?.toProperties(), options)
    }

    fun signedOut(props: SignedOut?, options: Options?) {
        analytics.track("Signed Out", props?.toProperties(), options)
    }

    companion object {
        /**
         * Copies cart item fields into a ProductDataBuilder one by one; the local names do not
         * always match the builder parameter they fill, so follow the named arguments below to see
         * where each value lands.
         */
        fun getProductDataFromCartItem(
            item: BaseProductCartItemDTO,
            productAddedExtras: CartManager.ProductAddedExtras
        ): ProductDataBuilder {

            val lotteryName = item.lotteryKey
            val category = item.analyticsProductType
            val variant = item.description
            val drawingStartDate: String? = item.drawDate?.formatDateForSegment()
            // The draw number becomes a Double, for example 42 becomes 42.0.
            val drawingNumber = item.drawNumber.toDouble()
            val isRollover = item.isFavourite
            // Gives null unless asLotteryItem() returns an item whose minimum jackpot is above
            // zero; a minimum of 0 sends no value, and a minimum of 5000000 sends 5000000.0.
            val maxJackpot: Double? = item.asLotteryItem()?.takeIf { it.minimumJackpotAmount > 0 }?.minimumJackpotAmount?.toDouble()
            val description = item.subtitle
            val quantity = item.unitFactor
            val multiplier = item.priceFactor
            val price = item.price.amount.toDouble()
            val grossRevenue: Double? = item.drawPrizePool?.amount?.toDouble()
            // productID is filled from item.lotteryKey, the same value passed as the lottery name.
            val currency = item.lotteryKey
            // Only quickPick and source come from the extras; every other value is read from the
            // item.
            val quickpick = productAddedExtras.quickPick
            val isSubscription = item.isRecurring
            // Recurring types other than Autoplay and Subscription, and null, leave
            // recurringPurchaseType null.
            val recurringPurchaseType = SegmentRecurringPurchaseType.forJumboType(item.recurringType)
            val source = productAddedExtras.source
            // The builder's name parameter receives item.category.
            val adMktgCategory = item.category

            return ProductDataBuilder(
                lotteryName,
                category = category,
                variant = variant,
                drawDate = drawingStartDate,
                drawNo = drawingNumber,
                favourite = isRollover,
                minimumJackpotAmount = maxJackpot,
                description = description,
                numGames = quantity?.toDouble(),
                numDraws = multiplier?.toDouble(),
                price = price,
                prizePool = grossRevenue,
                productID = currency,
                quickpick = quickpick,
                recurringPurchaseEnabled = isSubscription,
                recurringPurchaseType = recurringPurchaseType,
                source = source,
                name = adMktgCategory
            )
        }

        fun getProductsFromCart(cart: CartDTO): List<ProductDataBuilder> {
            return cart.productItems.map {
                // Every product item gets the same extras, built from null and "cart", so the
                // output list has one builder per product item in cart order.
                getProductDataFromCartItem(it, CartManager.ProductAddedExtras(null, "cart"))
            }
        }
    }
}
