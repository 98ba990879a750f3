package com.solrenix.services.jwt

class Jwt internal constructor(
    val header: Header,
    val body: Body,
    /**
     * The original JWT string that this object was parsed from.
     */
    val parsedFrom: String
) {

    enum class Type {
        /**
         * A customer JWT.
         */
        Customer,
        /**
         * An admin JWT.
         */
        Admin,
        /**
         * An admin JWT propagating a customer.
         */
        AdminActor
    }

    /**
     * Computed on first access and then cached. Body is immutable, so the cached value stays
     * correct.
     */
    private val typeLazy: Type by lazy {
        when (val body = body) {
            is Body.Customer -> Type.Customer
            is Body.Admin -> with(body.customerId ?: "") {
                if (isEmpty()) Type.Admin else Type.AdminActor
            }
        }
    }

    val type: Type
        get() = typeLazy

    /**
     * parsedFrom is compared too, so two tokens with equal header and body but different raw text
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jwt) return false

        if (header != other.header) return false
        if (body != other.body) return false
        if (parsedFrom != other.parsedFrom) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal tokens always hash equally.
        var result = header.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + parsedFrom.hashCode()
        return result
    }

    override fun toString(): String {
        return "Jwt(header=$header, body=$body, parsedFrom=$parsedFrom)"
    }

    /**
     * JWT Format: {base64(header)}.{base64(body)}.{base64(sig)}
     *
     * Elements are base64 encoded separated by a '.' character.
     */
    data class Header(
        /**
         * The 'alg' header field of a JWT token is the signing algorithm used for the token.
         */
        val alg: String,

        /**
         * The 'typ' header field of a JWT token is the type used for the token.
         */
        val typ: String
    )

    /**
     * Authentication tokens may contain two different sets of claims.
     */
    sealed class Body {
        abstract val iss: String

        abstract val exp: Long

        /**
         * Customer JWT.
         * Always has a customer id.
         */
        data class Customer internal constructor(
            override val iss: String,

            /**
             * The token expiry time.
             */
            override val exp: Long,

            /**
             * A customer identifier.
             */
            val customerId: String
        ) : Body()

        /**
         * Admin JWT.
         * May, or may not have a customer id depending on the [type].
         * @see [com.solrenix.services.jwt.Jwt.type]
         */
        data class Admin internal constructor(
            override val iss: String,

            /**
             * The token expiry time.
             */
            override val exp: Long,

            /**
             * An admin identifier.
             */
            val adminId: String,

            /**
             * A customer identifier. This is only set for when an admin is acting as a customer.
             */
            val customerId: String?
        ) : Body()

        /**
         * @return A customer identifier depending on if this is a [Customer] or [Admin] body.
         */
        fun resolveCustomerId(): String? {
            /**
             * No else is needed because Body is sealed. A Customer always yields non-null, while
             * an Admin may yield null.
             */
            return when (this) {
                is Customer -> this.customerId
                is Admin -> this.customerId
            }
        }
    }
}
