package com.solrenix.jumbolottolibrary.components.session

/**
 * Tokens of an open session; `customerId` may be null.
 */
data class SessionModel(
    val customerId: String?,
    val accessToken: String,
    val refreshToken: String
)
