/*
 * Holds the kinds of credentials a session can be started with, as one sealed hierarchy, so a
 * `when` over them can be exhaustive. A customer login carries a username and password. Sign-up
 * data comes in two forms. One is an actor request that is turned into a
 * `CreateCustomerRequestDTO` together with a refresh token. The other is a customer sign-up that
 * is filled field by field through a chaining builder. Dates become strings through the standard
 * date formatter before they reach a DTO or a `CustomerSignUp`.
 */
package com.solrenix.jumbolottolibrary.components.session

import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.jumbolottolibrary.utils.formatDateStandard
import com.solrenix.services.dto.admin.CreateCustomerRequestDTO
import com.solrenix.util.text.generateCode
import java.util.Date

/**
 * Because the class is sealed, every subtype is declared in this file, and a `when` over a
 * `SessionCredentials` value needs no `else` branch.
 */
sealed class SessionCredentials {
    data class CustomerLogin(val username: String, val password: String) : SessionCredentials()

    /**
     * The constructor is private, so an instance can only be created from code inside this class.
     */
    data class OperatorLogin private constructor(val username: String, val password: String) : SessionCredentials()

    data class ActorIdentity private constructor(val userId: String) : SessionCredentials()

    /**
     * Every field is private, so the data leaves this type only through
     * `toCreateCustomerRequestDto`.
     */
    data class ActorSignUpRequest private constructor(
        private val title: String,
        private val firstName: String,
        private val lastName: String,
        private val email: String,
        private val address: String,
        private val country: String,
        private val postcode: String,
        private val state: String,
        private val suburb: String,
        private val dob: Date?,
        private val phone: String
    ) : SessionCredentials() {
        /**
         * A null `dob` is passed to the builder as null; otherwise it becomes a formatted string.
         * The password comes from `generateCode()` and not from any field here, so the caller
         * never chooses it. The refresh token is taken only from the argument.
         */
        fun toCreateCustomerRequestDto(withRefreshToken: String): CreateCustomerRequestDTO =
            CreateCustomerRequestDTO.builder()
                .title(title)
                .firstname(firstName)
                .lastname(lastName)
                .email(email)
                .address(address)
                .country(country)
                .postcode(postcode)
                .state(state)
                .suburb(suburb)
                .dob(dob?.formatDateStandard())
                .phone(phone)
                .password(generateCode())
                .refreshToken(withRefreshToken)
                .build()
    }

    /**
     * Unlike `ActorSignUpRequest`, the date of birth is kept here as an already formatted string.
     */
    data class CustomerSignUp(
        val locale: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String,
        val dateOfBirth: String,
        val phone: String,
        val address: String,
        val addressStreet: String,
        val addressNumber: String,
        val state: String,
        val postCode: String,
        val country: String,
        val suburb: String,
        val title: String,
        val receiveEmails: Boolean
    ) : SessionCredentials() {
        /**
         * Each field starts as an empty string or false, and `build` does no checks, so any field
         * never set comes out empty. The setters return the builder through `apply`, so calls
         * chain in any order and a repeated call overwrites the earlier value.
         */
        class CustomerSignUpBuilder {
            private var locale = ""
            private var firstName = ""
            private var lastName = ""
            private var email = ""
            private var password = ""
            private var dateOfBirth = ""
            private var phone = ""
            private var address = ""
            private var addressStreet = ""
            private var addressNumber = ""
            private var state = ""
            private var postCode = ""
            private var country = ""
            private var suburb = ""
            private var title = ""
            private var receiveEmails = false

            fun setAddress(address: String) =
                apply { this.address = address }

            fun setAddressNumber(addressNumber: String) =
                apply { this.addressNumber = addressNumber }

            fun setAddressStreet(addressStreet: String) =
                apply { this.addressStreet = addressStreet }

            /**
             * The arguments are positional and almost all are Strings. If they are reordered
             * against the constructor, the code still compiles but the values land in the wrong
             * fields.
             */
            fun build() = CustomerSignUp(
                locale, firstName, lastName, email, password,
                dateOfBirth, phone, address, addressStreet, addressNumber, state,
                postCode, country, suburb, title, receiveEmails
            )

            fun setCountry(country: String) =
                apply { this.country = country }

            /**
             * This is the only setter that does not take the value as it is stored: it formats the
             * `Date` at once, so the built object holds the string.
             */
            fun setDateOfBirth(dateOfBirth: Date) =
                apply { this.dateOfBirth = FormatUtil.formatDateStandard(dateOfBirth) }

            fun setEmail(email: String) =
                apply { this.email = email }

            fun setFirstName(firstName: String) =
                apply { this.firstName = firstName }

            fun setLastName(lastName: String) =
                apply { this.lastName = lastName }

            fun setLocale(locale: String) =
                apply { this.locale = locale }

            fun setPassword(password: String) =
                apply { this.password = password }

            fun setPhone(phone: String) =
                apply { this.phone = phone }

            fun setPostCode(postCode: String) =
                apply { this.postCode = postCode }

            fun setReceiveEmails(receiveEmails: Boolean) =
                apply { this.receiveEmails = receiveEmails }

            fun setState(state: String) =
                apply { this.state = state }

            fun setSuburb(suburb: String) =
                apply { this.suburb = suburb }

            fun setTitle(title: String) =
                apply { this.title = title }

        }
    }
}
