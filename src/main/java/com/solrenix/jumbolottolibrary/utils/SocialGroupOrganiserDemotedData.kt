/*
 * Analytics parameter map holding only the member id under MEMBER_ID.
 */
package com.solrenix.jumbolottolibrary.utils

class SocialGroupOrganiserDemotedData(memberId: String): HashMap<String, String>() {
    init {
        put(AnalyticsUtil.Parameter.MEMBER_ID.toString(), memberId)
    }
}
