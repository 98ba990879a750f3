/*
 * Builds checkout-started Properties from optional fields, then checks that currency, products and
 * total are present. If one is missing, require throws; the exception is caught and passed to
 * AnalyticsUtil.displaySegmentError, and the method returns null instead of an event.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.segment.analytics.Properties

/**
* CheckoutDataBuilder represents a CheckoutDataBuilder object
*/
class CheckoutDataBuilder (
    var currency: String? = null,
    var orderID: String? = null,
    var products: List<CheckoutStartedProduct?>? = null,
    var total: Double? = null
){
    val properties: Properties = Properties()

    private fun applyProperties(){
        currency?.let { properties.putValue("currency", it) }
        orderID?.let { properties.putValue("order_id", it) }
        products?.let { productList ->
            properties.putValue("products", productList.map { it?.toProperties() })
        }
        total?.let { properties.putValue("total", it) }
    }

    fun buildCheckoutStarted(): CheckoutStarted? {
        applyProperties()
        var checkoutStarted: CheckoutStarted? = null
        try {
            // The checks read the shared map, so a value left from an earlier build passes even
            // when the field is now null; order_id is never checked.
            require(properties.get("currency") != null) { "CheckoutStarted missing required property: currency" }
            require(properties.get("products") != null) { "CheckoutStarted missing required property: products" }
            require(properties.get("total") != null) { "CheckoutStarted missing required property: total" }
            checkoutStarted = CheckoutStarted(
                properties
            )
        } catch (exception : Exception) {
            AnalyticsUtil.displaySegmentError(exception)
        }
        return checkoutStarted
    }
}
