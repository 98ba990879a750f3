/*
 * Holds a payment method's amount limits, enabled flag and reason, which Moshi serializes under
 * snake_case keys.
 */
package com.solrenix.services.dto.payment

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMethodRulesDTO(
    @Json(name = "max_amount") val maxAmount: MonetaryAmountDTO?,
    @Json(name = "min_amount") val minAmount: MonetaryAmountDTO?,
    @Json(name = "enabled") val enabledInternal: Boolean?,
    @Json(name = "reason") val reason: String?
) : Serializable {

  /**
   * A missing or null "enabled" counts as disabled.
   */
  val isEnabled: Boolean
    get() = enabledInternal ?: false

}
