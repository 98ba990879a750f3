/*
 * Converts gateway names to CreditCardGateway values and back; parse falls back to Unknown for
 * null or unrecognised text, while format writes lowercase names that parse accepts again.
 */
package com.solrenix.services.dto.payment

import java.util.Locale

object CreditCardGatewayMapper {

  private val defaultGateway = CreditCardGateway.Unknown

  /**
   * Lowercasing with Locale.US means "EWay" and "EWAY" both map to EWay, whatever the device
   * locale.
   */
  fun parse(value: String?): CreditCardGateway = when (value?.lowercase(Locale.US)) {
    null -> defaultGateway
    "braintree" -> CreditCardGateway.Braintree
    "unknown" -> CreditCardGateway.Unknown
    "eway" -> CreditCardGateway.EWay
    "paystream" -> CreditCardGateway.Paystream
    else -> defaultGateway
  }

  fun format(value: CreditCardGateway?): String? = when (value) {
    null -> null
    CreditCardGateway.Braintree -> "braintree"
    CreditCardGateway.EWay -> "eway"
    CreditCardGateway.Paystream -> "paystream"
    CreditCardGateway.Unknown -> "unknown"
  }

}
