/*
 * Holds client configuration read from JSON by a Moshi-generated adapter. Each @Json name maps a
 * key to a property; "internal_default_support_email_address" is the one key that differs from its
 * property name. All properties are nullable, so an absent key gives null rather than a parse
 * error. Computed properties then supply fallbacks: false for the signup flags, an empty list for
 * titles, and the android entry of each key set. The companion's factory builds an instance with
 * every field null.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.configuration.ActiveMigrationDTO
import com.solrenix.services.dto.configuration.ApiKeysDTO
import com.solrenix.services.dto.configuration.AutoCompleteProvider
import com.solrenix.services.dto.configuration.SubvariantMappingDTO
import com.solrenix.util.collections.ImmutableList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds static client configuration
 */
@JsonClass(generateAdapter = true)
data class ConfigurationDTO(
    @Json(name = "baseURL")
    val baseURL: String?,
    @Json(name = "supportFax")
    val supportFax: String?,
    @Json(name = "supportInternationalFax")
    val supportInternationalFax: String?,
    @Json(name = "supportInternationalNumber")
    val supportInternationalNumber: String?,
    /**
     * Helpdesk number
     */
    @Json(name = "supportNumber")
    val supportNumber: String?,
    @Json(name = "supportOpeningHours")
    val supportOpeningHours: String?,
    @Json(name = "supportOpeningHoursList")
    val supportOpeningHoursList: String?,
    @Json(name = "supportAddress")
    val supportAddress: String?,
    @Json(name = "internal_default_support_email_address")
    val supportEmailAddress: String?,
    @Json(name = "signupEmailOptInDefaultValue")
    val signupEmailOptInDefaultValue: Boolean?,
    @Json(name = "signupShowAcceptTermsCheckbox")
    val signupShowAcceptTermsCheckbox: Boolean?,
    @Json(name = "signupShowEmailOptInCheckbox")
    val signupShowEmailOptInCheckbox: Boolean?,
    @Json(name = "titles")
    val allowedTitlesInternal: ImmutableList<String>?,
    @Json(name = "googlePlacesApiKeys")
    val googlePlacesApiKeys: ApiKeysDTO?,
    @Json(name = "experianApiKeys")
    val experianApiKeys: ApiKeysDTO?,
    @Json(name = "addressAutocompleteProvider")
    val addressAutocompleteProviderRaw: String?,
    @Json(name = "winnersStoriesCharityTag")
    val winnersStoriesCharityTag: String?,
    @Json(name = "winnersStoriesLotteryTag")
    val winnersStoriesLotteryTag: String?,
    @Json(name = "winnersStoriesSubscriptionTag")
    val winnersStoriesSubscriptionTag: String?,
    // Represents the default subvariant.
    @Json(name = "subvariantDefault")
    val subvariantDefault: String?,
    // Maps each subvariant to a different value.
    @Json(name = "subvariantMapping")
    val subvariantMappings: List<SubvariantMappingDTO>?,
    @Json(name = "minRegistrationAge")
    val minRegistrationAge: Int?,
    @Json(name = "activeMigration")
    val activeMigration: ActiveMigrationDTO?
) {

    // The raw key string, possibly null, is passed straight to AutoCompleteProvider.fromValue, and
    // that function decides the result.
    val autoCompleteProvider: AutoCompleteProvider
        get() = AutoCompleteProvider.fromValue(addressAutocompleteProviderRaw)

    // Null when the whole experianApiKeys object is missing or when its android entry is null.
    val experianApiKey: String?
        get() = experianApiKeys?.android

    val googlePlacesApiKey: String?
        get() = googlePlacesApiKeys?.android

    // A missing key and an explicit false both give false, so callers cannot tell the two apart.
    // The same holds for the two checkbox flags below.
    val isSignupEmailOptInDefaultValue: Boolean
        get() = signupEmailOptInDefaultValue ?: false

    val isSignupShowAcceptTermsCheckbox: Boolean
        get() = signupShowAcceptTermsCheckbox ?: false

    val isSignupShowEmailOptInCheckbox: Boolean
        get() = signupShowEmailOptInCheckbox ?: false

    // Returns the parsed titles when present, otherwise a new empty list. Callers never receive
    // null.
    fun getAllowedTitles(): List<String> = allowedTitlesInternal ?: emptyList()

    companion object {
        // Passes one null per constructor parameter, 23 in all and in declaration order, so adding
        // or removing a parameter means changing this count. The empty property below calls this
        // factory, so each read of it returns a new instance.
        @JvmStatic
        fun createDefault() =
            ConfigurationDTO(
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null
            )

        /**
         * Same as [createDefault].
         */
        @JvmStatic
        val empty: ConfigurationDTO
            get() = createDefault()
    }
}
