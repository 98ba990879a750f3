/*
 * Holds one analytics event, made of a provider, a customer id, an event name, string data and a
 * timestamp, and maps these to snake_case JSON keys for Moshi. The time defaults to the moment the
 * object is built. The companion's filter keeps only the events that belong to one provider.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.jumbolottolibrary.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * With generateAdapter set, Moshi serializes this class through AnalyticsLogEventDTOJsonAdapter
 * instead of using reflection.
 */
@JsonClass(generateAdapter = true)
class AnalyticsLogEventDTO(
    @Json(name = "provider")
    val provider: Provider?,
    @Json(name = "customer_id")
    val customerId: String?,
    @Json(name = "event_name")
    val eventName: String,
    @Json(name = "data")
    val data: Map<String, String>?,
    @Json(name = "time")
    val time: Date = Calendar.getInstance().time
) : Serializable {

    /**
     * Each provider points to a string resource through descResId, so callers can show a
     * description without switching on the constant.
     */
    enum class Provider {
        FB {
            override val descResId: Int
                get() = R.string.providerFbDescription
        },
        FA {
            override val descResId: Int
                get() = R.string.providerFaDescription
        },
        JI {
            override val descResId: Int
                get() = R.string.providerJiDescription
        };

        abstract val descResId: Int
    }

    companion object {
        @JvmStatic
        fun filter(
            provider: Provider,
            events: List<AnalyticsLogEventDTO>
        ): List<AnalyticsLogEventDTO> {
            // Events with a null provider never match, and order is kept: filter(FA, [FA event,
            // null event, FB event]) returns just the FA event.
            return events.filter { it.provider != null && provider == it.provider }
        }
    }
}
