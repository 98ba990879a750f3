/*
 * Maps an HTTP status to a result category: 200, 201 and 202 get their own values, and any other
 * code becomes UNCLASSIFIED.
 */
package com.solrenix.util.networking.retrofit.tasks

enum class ResponseCode {
    UNKNOWN, SUCCESS, CREATED, ACCEPTED, UNCLASSIFIED;

    companion object {
        fun fromHttpCode(code: Int): ResponseCode {
            return when (code) {
                200 -> SUCCESS
                201 -> CREATED
                202 -> ACCEPTED
                else -> UNCLASSIFIED
            }
        }
    }
}
