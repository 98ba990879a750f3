/*
 * Carries whether funds may be saved and why; isEnabled treats a missing "enabled" value as false.
 */
package com.solrenix.services.dto.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentSaveFundsDTO(
    @Json(name = "enabled") val enabledInternal: Boolean?,
    @Json(name = "reason") val reason: String?
) : Serializable {
  val isEnabled: Boolean
    get() = enabledInternal ?: false
}
