/*
 * Puts the customer id under the user id key; a null id leaves the map empty.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.USER_ID

class SessionStartData(customerId: String?): HashMap<String, String?>() {
    init {
        customerId?.let { put(USER_ID.toString(), it) }
    }
}
