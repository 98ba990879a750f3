/*
 * Decides whether a product offer counts as autoplay or subscription: the segment manager must
 * allow the matching feature, and the offer's recurring flags must name that type and not be
 * unavailable.
 */
package com.solrenix.jumbolottolibrary.components

import com.solrenix.services.dto.AppFeature
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.RecurringPurchaseType

class RecurringPurchaseFeatures(private val segmentManager: SegmentManager) {

    fun isAutoplayOffer(dto: ProductOfferDTO?): Boolean {
        if (dto == null || !segmentManager.canUseFeature(AppFeature.AUTOPLAY)) {
            return false
        }
        // Missing recurringFlags yield false rather than null.
        return dto.recurringFlags?.let {
            it.type == RecurringPurchaseType.Autoplay && !it.isUnavailable
        } ?: false
    }

    fun isSubscriptionOffer(dto: ProductOfferDTO?): Boolean {
        if (dto == null || !segmentManager.canUseFeature(AppFeature.SUBSCRIPTION)) {
            return false
        }
        return dto.recurringFlags?.let {
            it.type == RecurringPurchaseType.Subscription && !it.isUnavailable
        } ?: false
    }
}
