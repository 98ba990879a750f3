/*
 * Moshi-generated JSON model that carries a jackpot's nullable status.
 */
package com.solrenix.services.dto.draw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JackpotInfoDTO(

    @Json(name = "status")
    val status: JackpotStatus?

)
