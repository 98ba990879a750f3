package com.solrenix.services.dto.funds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ===============
// Sample Response
// ===============
//{
//    "nonce": "TOKENISED_NONCE_FROM_BT",
//    "email": "PAYPAL_EMAIL_FROM_BT",
//    "payer_id": "PAYPAL_PAYER_ID_FROM_BT"
//}

@JsonClass(generateAdapter = true)
data class PayPalBraintreeVaultDTO(
    /**
     * @return The tokenized payment method.
     */
    @Json(name = "nonce")
    val nonce: String,

    /**
     * @return The PayPal emailAddress.
     */
    @Json(name = "email")
    val email: String,

    /**
     * @return The PayPal Payer ID.
     */
    @Json(name = "payer_id")
    val payerId: String
)
