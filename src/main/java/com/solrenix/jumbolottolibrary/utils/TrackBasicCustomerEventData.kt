package com.solrenix.jumbolottolibrary.utils

import java.util.HashMap

/**
 * Custom data map for analytics basic customer event data.
 */
internal class TrackBasicCustomerEventData(customerId: String) : HashMap<String, String>() {
    init {
        // USER_ID is the only entry, and customerId is stored unchanged.
        put(AnalyticsUtil.Parameter.USER_ID.toString(), customerId)
    }
}
