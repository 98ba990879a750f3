/*
 * A transfer's currency, amount, deposit or withdrawal id and redirect, success and failure URLs;
 * every field is nullable, and the class is Serializable.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

@JsonClass(generateAdapter = true)
data class TransferDTO(

    @Json(name = "currency")
    val currency: Currency?,

    @Json(name = "amount")
    val amountRaw: BigDecimal?,

    @Json(name = "deposit_id")
    val depositId: String?,

    @Json(name = "withdraw_id")
    val withdrawId: String?,

    @Json(name = "redirect_url")
    val redirectUrl: String?,

    @Json(name = "success_url")
    val successUrl: String?,

    @Json(name = "failure_url")
    val failureUrl: String?
) : Serializable {

    /**
     * This returns true only for non-null text that has some non-whitespace character, so "" and "
     * " both give false.
     */
    fun hasRedirectUrl(): Boolean = !redirectUrl.isNullOrBlank()
}
