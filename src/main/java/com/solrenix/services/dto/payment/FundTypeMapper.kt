/*
 * Maps card-brand strings to FundDTO.FundType and back, defaulting to UNKNOWN for null or
 * unrecognised input.
 */
package com.solrenix.services.dto.payment

import java.util.Locale

object FundTypeMapper {

  private val defaultFundType = FundDTO.FundType.UNKNOWN

  fun parse(value: String?): FundDTO.FundType = when (value?.lowercase(Locale.US)) {
    null -> defaultFundType
    "mastercard" -> FundDTO.FundType.MASTERCARD
    "diners" -> FundDTO.FundType.DINERS_CLUB
    "americanexpress" -> FundDTO.FundType.AMERICAN_EXPRESS
    "unknown" -> FundDTO.FundType.UNKNOWN
    "visa" -> FundDTO.FundType.VISA
    else -> defaultFundType
  }

  /**
   * format writes mixed case such as "AmericanExpress" and "MasterCard". parse still reads these
   * back because it lowercases before matching, so a round trip returns the same FundType.
   */
  fun format(value: FundDTO.FundType?): String? = when (value) {
    null -> null
    FundDTO.FundType.UNKNOWN -> "unknown"
    FundDTO.FundType.AMERICAN_EXPRESS -> "AmericanExpress"
    FundDTO.FundType.DINERS_CLUB -> "Diners"
    FundDTO.FundType.MASTERCARD -> "MasterCard"
    FundDTO.FundType.VISA -> "Visa"
  }

}
