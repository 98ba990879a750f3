/*
 * Groups the nullable content, message and prize-list parts of recurring information, each read
 * from and written to its snake_case JSON key.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RecurringInformationDTO(
    @Json(name = "recurring_content")
        val recurringContent: RecurringContentDTO?,
    @Json(name = "recurring_message")
        val recurringMessage: RecurringMessageDTO?,
    @Json(name = "recurring_prize_information")
        val recurringPrizeInformation: List<RecurringPrizeInformationDTO>?
) : Serializable
