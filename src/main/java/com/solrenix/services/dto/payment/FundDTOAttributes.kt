/*
 * Optional nested attributes of a fund; each field is null when absent from the JSON.
 */
package com.solrenix.services.dto.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FundDTOAttributes(

    @Json(name = "payer_email")
    val payerEmail: String?,

    @Json(name = "gateway_name")
    val gatewayName: String?

) : Serializable
