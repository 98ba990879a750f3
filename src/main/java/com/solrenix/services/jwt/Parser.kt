/*
 * Turns a dot-separated JWT string into a Jwt. Each part is base64-decoded, then the first part is
 * read as a header object and the second as a claims object with Moshi. parse is the entry point.
 * parseHeader and parseBody throw on bad input, and parse catches that, logs it and returns null,
 * so callers only ever get a Jwt or null. The third part is counted, but its contents are not
 * read.
 */
package com.solrenix.services.jwt

import com.solrenix.util.extension.toUtf8String
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import okio.ByteString.Companion.decodeBase64

internal object Parser {
    private val moshi = Moshi.Builder().build()

    private fun parseBody(base64: String): Jwt.Body {
        val jsonBody = moshi.adapter(JsonBody::class.java).fromJson(base64)
                ?: error("Unable to parse body")

        val adminId = jsonBody.adminId
        // Any non-null admin_id, even an empty one, gives an Admin body. customerId may stay null,
        // and Jwt.type then reports Admin instead of AdminActor.
        return if (adminId != null) {
            Jwt.Body.Admin(
                    iss = jsonBody.iss,
                    exp = jsonBody.exp,
                    adminId = adminId,
                    customerId = jsonBody.customerId)
        } else {
            // Without admin_id the token is a customer token. jumbo_customer_id takes priority
            // over customer_id when both are set. If neither is present this throws, and parse
            // turns that into null.
            val customerId = jsonBody.jumboCustomerId ?: jsonBody.customerId ?: error("Customer id not available")
            Jwt.Body.Customer(iss = jsonBody.iss, exp = jsonBody.exp, customerId = customerId)
        }
    }

    private fun parseHeader(base64: String): Jwt.Header {
        val jsonHeader = moshi.adapter(JsonHeader::class.java).fromJson(base64)
                ?: error("Unable to parse header")

        return Jwt.Header(alg = jsonHeader.alg, typ = jsonHeader.typ)
    }

    /**
     * Parses a string in the format {base64(header)}.{base64(body)}.{base64(sig)}
     *
     * @return null if the JWT can not be parsed.
     */
    fun parse(jwt: String): Jwt? {
        // Every part is decoded before the count is checked. For example, "h.b.s." splits into
        // four parts and is rejected below.
        val base64Parts = jwt.split('.').map { toUtf8String(it.decodeBase64()) }

        if (base64Parts.size != 3) {
            timber.log.Timber.e("Expected 3 parts (header.body.sig) but was ${base64Parts.size}")
            return null
        }

        try {
            val header = parseHeader(base64Parts[0])
            val body = parseBody(base64Parts[1])

            return Jwt(header = header, body = body, parsedFrom = jwt)
        } catch (e: Exception) {
            timber.log.Timber.e(e, "Unable to parse JWT")
            return null
        }
    }

    @JsonClass(generateAdapter = true)
    data class JsonHeader(
            @Json(name = "alg") val alg: String,
            @Json(name = "typ") val typ: String
    )

    @JsonClass(generateAdapter = true)
    data class JsonBody(
            @Json(name = "iss") val iss: String,
            @Json(name = "exp") val exp: Long,
            @Json(name = "admin_id") val adminId: String?,
            @Json(name = "customer_id") val customerId: String?,
            @Json(name = "jumbo_customer_id") val jumboCustomerId: String?
    )
}
