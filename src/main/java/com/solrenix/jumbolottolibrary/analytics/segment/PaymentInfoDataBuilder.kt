/*
 * Builds a PaymentInfoEntered event by copying each non-null field into a Segment Properties map
 * under a snake_case key.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.segment.analytics.Properties

class PaymentInfoDataBuilder(
    var checkoutID: String? = null,
    var orderID: String? = null,
    var paymentMethod: String? = null,
    var shippingMethod: String? = null,
    var step: Long? = null
) {

    /**
     * Reused across builds, so keys set by an earlier build remain.
     */
    val properties = Properties()

    private fun applyProperties() {
        checkoutID?.let { properties.putValue("checkout_id", it) }
        orderID?.let { properties.putValue("order_id", it) }
        paymentMethod?.let { properties.putValue("payment_method", it) }
        shippingMethod?.let { properties.putValue("shipping_method", it) }
        step?.let { properties.putValue("step", it) }
    }

    fun buildPaymentInfoEntered(): PaymentInfoEntered? {
        applyProperties()
        // Only order_id is required. With orderID null, the error is reported and null returned,
        // even if every other field is set.
        return try {
            if (properties["order_id"] == null) {
                throw java.lang.IllegalArgumentException("PaymentInfoEntered missing required property: orderID")
            }
            PaymentInfoEntered(properties)
        } catch (e: Exception) {
            AnalyticsUtil.displaySegmentError(e)
            null
        }
    }

}
