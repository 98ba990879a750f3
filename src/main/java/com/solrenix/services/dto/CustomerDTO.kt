/*
 * Holds a customer record parsed from JSON: each constructor property maps one snake_case key, and
 * all but id may be absent or null. Computed getters turn the nullable Booleans into false when
 * missing, and combine pre-commitment and spend-limit data with the server's required flags into
 * single enforcement checks. The class also implements java.io.Serializable.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.limit.CustomerSpendLimitsDTO
import com.solrenix.services.dto.limit.PreCommitmentsDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's code generator builds the adapter from these annotations; because id is non-null, JSON
 * with a missing or null "id" fails to parse instead of producing a customer.
 */
@JsonClass(generateAdapter = true)
data class CustomerDTO(
    @Json(name = "id") val id: String,
    @Json(name = "email") val email: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "firstname") val firstName: String?,
    @Json(name = "lastname") val lastName: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "balance") val balance: MonetaryAmountDTO?,
    @Json(name = "available_funds") val availableFunds: MonetaryAmountDTO?,
    @Json(name = "is_verified") val isVerifiedNullable: Boolean?,
    @Json(name = "timezone") val timeZone: String?,
    @Json(name = "segment_name") val segmentName: String?,
    @Json(name = "photo_id_verification_pending") val isVerificationPendingNullable: Boolean?,
    @Json(name = "branding_region") val brandingRegion: String?,
    @Json(name = "verification_rules") val verificationRules: VerificationRulesDTO?,
    @Json(name = "pricing_id") val pricingId: String?,
    @Json(name = "pre_commitment") val preCommitment: PreCommitmentsDTO?,
    @Json(name = "spend_limits") val spendLimits: CustomerSpendLimitsDTO?,
    @Json(name = "pre_commitment_required") val preCommitmentRequiredNullable: Boolean?,
    @Json(name = "force_password_change") val forcePasswordChangeNullable: Boolean?,
    @Json(name = "agreed_to_terms_and_conditions") val agreedToTermsAndConditionsNullable: Boolean?,
    @Json(name = "spend_limit_required") val spendLimitRequiredNullable: Boolean?,
    @Json(name = "account_upgrade") val accountUpgradeInternal: Boolean?,
    @Json(name = "migration_status") val migrationStatus: CustomerMigrationStatus?,
    @Json(name = "subvariant") val subvariant: String?

) : Serializable {

    // A missing or null "account_upgrade" reads as false; each other getter over a Nullable
    // Boolean below uses the same default.
    val isAccountUpgrade: Boolean
        get() = accountUpgradeInternal ?: false

    // True whenever a deposit limit object exists, whatever its needs-setting state.
    val hasPreCommitment: Boolean
        get() = preCommitment?.depositLimit != null

    // Either source is enough: with depositLimit null and preCommitmentRequiredNullable true, the
    // result is false || true = true.
    val isPreCommitmentEnforced: Boolean
        get() = (preCommitment?.depositLimit?.isNeedsSetting ?: false) || isPreCommitmentRequired

    // Same rule as pre-commitment, but needs-setting is read on spendLimits itself.
    val isSpendLimitEnforced: Boolean
        get() = (spendLimits?.isNeedsSetting ?: false) || isSpendLimitRequired


    val isVerificationPending: Boolean
        get() = isVerificationPendingNullable ?: false

    val isVerified: Boolean
        get() = isVerifiedNullable ?: false

    val isForcePasswordChange: Boolean
        get() = forcePasswordChangeNullable ?: false

    // Nulls are dropped before joining with single spaces, so a null title gives just first and
    // last name, and all three null gives an empty string; empty strings are kept and add spaces.
    val fullName: String
        get() = listOfNotNull(title, firstName, lastName).joinToString(" ")

    val isPreCommitmentRequired: Boolean
        get() = preCommitmentRequiredNullable ?: false

    val isSpendLimitRequired: Boolean
        get() = spendLimitRequiredNullable ?: false
}
