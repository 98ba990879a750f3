/*
 * Collects checkout step fields and turns them into Segment Properties for two events, step
 * completed and step viewed. Each build method first copies the non-null fields into the shared
 * properties map. It then checks the required keys and wraps the map in the event. If a required
 * key is missing, it reports the error and returns null.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.segment.analytics.Properties

class CheckoutStepDataBuilder constructor(
    var checkoutID: String? = null,
    var paymentMethod: String? = null,
    var step: Long? = null,
    var stepName: String? = null
) {

    /**
     * A single map is shared by every build. applyProperties only adds keys, so a key put earlier
     * stays even if its field is later set to null.
     */
    val properties = Properties()

    private fun applyProperties() {
        checkoutID?.let { properties.putValue("checkout_id", it) }
        paymentMethod?.let { properties.putValue("payment_method", it) }
        step?.let { properties.putValue("step", it) }
        stepName?.let { properties.putValue("step_name", it) }
    }

    fun buildCheckoutStepCompleted(): CheckoutStepCompleted? {
        applyProperties()
        return try {
            if (properties["step"] == null) {
                throw java.lang.IllegalArgumentException("CheckoutStepCompleted missing required property: step")
            }
            if (properties["step_name"] == null) {
                throw java.lang.IllegalArgumentException("CheckoutStepCompleted missing required property: stepName")
            }
            CheckoutStepCompleted(properties)
        } catch (e: Exception) {
            AnalyticsUtil.displaySegmentError(e)
            null
        }
    }

    fun buildCheckoutStepViewed(): CheckoutStepViewed? {
        applyProperties()
        return try {
            // Viewed events carry no payment method, so it is dropped from the shared map. A later
            // completed build puts it back from paymentMethod.
            if (properties["payment_method"] != null) {
                properties.remove("payment_method")
            }
            if (properties["step"] == null) {
                throw java.lang.IllegalArgumentException("CheckoutStepViewed missing required property: step")
            }
            if (properties["step_name"] == null) {
                throw java.lang.IllegalArgumentException("CheckoutStepViewed missing required property: stepName")
            }
            CheckoutStepViewed(properties)
        } catch (e: Exception) {
            AnalyticsUtil.displaySegmentError(e)
            null
        }
    }

}
