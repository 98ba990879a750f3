/*
 * Converts a CustomerDTO to and from a JSON object with 24 fixed keys. fromJson reads the object
 * in a single pass and sends each matched key to an adapter for that field's type; the results sit
 * in local variables until the DTO is built at the end. Only "id" is required: a JSON null or a
 * missing "id" throws, and every other field is left null when absent. toJson writes the same keys
 * back in the same order as the options list. The field adapters are looked up from the Moshi
 * instance once, at construction, and reused on every call.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.limit.CustomerSpendLimitsDTO
import com.solrenix.services.dto.limit.PreCommitmentsDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerDTO>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it. For example, "balance" is at position 6 and is handled by branch
     * 6. Inserting or removing a name shifts every later index, so the branches must be renumbered
     * to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "title",
            "firstname", "lastname", "state", "balance", "available_funds", "is_verified",
            "timezone", "segment_name", "photo_id_verification_pending", "branding_region",
            "verification_rules", "pricing_id", "pre_commitment", "spend_limits",
            "pre_commitment_required", "force_password_change",
            "agreed_to_terms_and_conditions", "spend_limit_required", "account_upgrade",
            "migration_status", "subvariant")
    /**
     * This and nullableStringAdapter are looked up for the same String type; the third argument
     * only names the field in lookup errors. The non-null rule for id is enforced by the elvis
     * throw in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    private val nullableMonetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO?> = moshi.adapter(MonetaryAmountDTO::class.java, emptySet(), "balance")
    /**
     * javaObjectType asks for the boxed java.lang.Boolean, whose Moshi adapter accepts JSON null
     * and returns null. The primitive boolean adapter would not accept null. All seven boolean
     * fields share this one instance.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVerifiedNullable")
    private val nullableVerificationRulesDTOAdapter: JsonAdapter<VerificationRulesDTO?> = moshi.adapter(VerificationRulesDTO::class.java, emptySet(), "verificationRules")
    private val nullablePreCommitmentsDTOAdapter: JsonAdapter<PreCommitmentsDTO?> = moshi.adapter(PreCommitmentsDTO::class.java, emptySet(), "preCommitment")
    private val nullableCustomerSpendLimitsDTOAdapter: JsonAdapter<CustomerSpendLimitsDTO?> = moshi.adapter(CustomerSpendLimitsDTO::class.java, emptySet(), "spendLimits")
    private val nullableCustomerMigrationStatusAdapter: JsonAdapter<CustomerMigrationStatus?> = moshi.adapter(CustomerMigrationStatus::class.java, emptySet(), "migrationStatus")

    /**
     * If a key appears more than once, the last value wins, because each branch simply overwrites
     * its local variable. Keys that are not in options are ignored. A known key that is absent
     * leaves its variable null.
     */
    override fun fromJson(reader: JsonReader): CustomerDTO {
        var id: String? = null
        var email: String? = null
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var state: String? = null
        var balance: MonetaryAmountDTO? = null
        var availableFunds: MonetaryAmountDTO? = null
        var verifiedNullable: Boolean? = null
        var timeZone: String? = null
        var segmentName: String? = null
        var verificationPendingNullable: Boolean? = null
        var brandingRegion: String? = null
        var verificationRules: VerificationRulesDTO? = null
        var pricingId: String? = null
        var preCommitment: PreCommitmentsDTO? = null
        var spendLimits: CustomerSpendLimitsDTO? = null
        var preCommitmentRequiredNullable: Boolean? = null
        var forcePasswordChangeNullable: Boolean? = null
        var agreedToTermsAndConditionsNullable: Boolean? = null
        var spendLimitRequiredNullable: Boolean? = null
        var accountUpgradeInternal: Boolean? = null
        var migrationStatus: CustomerMigrationStatus? = null
        var subvariant: String? = null
        // Fails if the current token is not the start of an object, so a top-level array or string
        // is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 without consuming the
            // name. That is why the -1 branch must call skipName before it calls skipValue.
            when (reader.selectName(options)) {
                // This handles an explicit {"id": null}. unexpectedNull builds a JsonDataException
                // that names the property and the reader's current path.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> lastName = nullableStringAdapter.fromJson(reader)
                5 -> state = nullableStringAdapter.fromJson(reader)
                // Nested objects are decoded in full by the delegate adapter. A JSON null here
                // yields a null balance rather than an error.
                6 -> balance = nullableMonetaryAmountDTOAdapter.fromJson(reader)
                7 -> availableFunds = nullableMonetaryAmountDTOAdapter.fromJson(reader)
                8 -> verifiedNullable = nullableBooleanAdapter.fromJson(reader)
                9 -> timeZone = nullableStringAdapter.fromJson(reader)
                10 -> segmentName = nullableStringAdapter.fromJson(reader)
                11 -> verificationPendingNullable = nullableBooleanAdapter.fromJson(reader)
                12 -> brandingRegion = nullableStringAdapter.fromJson(reader)
                13 -> verificationRules = nullableVerificationRulesDTOAdapter.fromJson(reader)
                14 -> pricingId = nullableStringAdapter.fromJson(reader)
                15 -> preCommitment = nullablePreCommitmentsDTOAdapter.fromJson(reader)
                16 -> spendLimits = nullableCustomerSpendLimitsDTOAdapter.fromJson(reader)
                17 -> preCommitmentRequiredNullable = nullableBooleanAdapter.fromJson(reader)
                18 -> forcePasswordChangeNullable = nullableBooleanAdapter.fromJson(reader)
                19 -> agreedToTermsAndConditionsNullable = nullableBooleanAdapter.fromJson(reader)
                20 -> spendLimitRequiredNullable = nullableBooleanAdapter.fromJson(reader)
                21 -> accountUpgradeInternal = nullableBooleanAdapter.fromJson(reader)
                22 -> migrationStatus = nullableCustomerMigrationStatusAdapter.fromJson(reader)
                23 -> subvariant = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested objects or arrays,
                    // so an unknown key with a large subtree never reaches a field.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. This must follow the loop, which exits only when hasNext
        // reports no more names in this object.
        reader.endObject()
        return CustomerDTO(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                email = email,
                title = title,
                firstName = firstName,
                lastName = lastName,
                state = state,
                balance = balance,
                availableFunds = availableFunds,
                isVerifiedNullable = verifiedNullable,
                timeZone = timeZone,
                segmentName = segmentName,
                isVerificationPendingNullable = verificationPendingNullable,
                brandingRegion = brandingRegion,
                verificationRules = verificationRules,
                pricingId = pricingId,
                preCommitment = preCommitment,
                spendLimits = spendLimits,
                preCommitmentRequiredNullable = preCommitmentRequiredNullable,
                forcePasswordChangeNullable = forcePasswordChangeNullable,
                agreedToTermsAndConditionsNullable = agreedToTermsAndConditionsNullable,
                spendLimitRequiredNullable = spendLimitRequiredNullable,
                accountUpgradeInternal = accountUpgradeInternal,
                migrationStatus = migrationStatus,
                subvariant = subvariant
        )
    }

    /**
     * Unlike fromJson, this adapter does not accept a null value; callers that need null must use
     * the nullSafe wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value: CustomerDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as the options list. Null fields are passed to
        // their adapters, which write a JSON null; whether the name/null pair actually appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("balance")
        nullableMonetaryAmountDTOAdapter.toJson(writer, value.balance)
        writer.name("available_funds")
        nullableMonetaryAmountDTOAdapter.toJson(writer, value.availableFunds)
        writer.name("is_verified")
        nullableBooleanAdapter.toJson(writer, value.isVerifiedNullable)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timeZone)
        writer.name("segment_name")
        nullableStringAdapter.toJson(writer, value.segmentName)
        writer.name("photo_id_verification_pending")
        nullableBooleanAdapter.toJson(writer, value.isVerificationPendingNullable)
        writer.name("branding_region")
        nullableStringAdapter.toJson(writer, value.brandingRegion)
        writer.name("verification_rules")
        nullableVerificationRulesDTOAdapter.toJson(writer, value.verificationRules)
        writer.name("pricing_id")
        nullableStringAdapter.toJson(writer, value.pricingId)
        writer.name("pre_commitment")
        nullablePreCommitmentsDTOAdapter.toJson(writer, value.preCommitment)
        writer.name("spend_limits")
        nullableCustomerSpendLimitsDTOAdapter.toJson(writer, value.spendLimits)
        writer.name("pre_commitment_required")
        nullableBooleanAdapter.toJson(writer, value.preCommitmentRequiredNullable)
        writer.name("force_password_change")
        nullableBooleanAdapter.toJson(writer, value.forcePasswordChangeNullable)
        writer.name("agreed_to_terms_and_conditions")
        nullableBooleanAdapter.toJson(writer, value.agreedToTermsAndConditionsNullable)
        writer.name("spend_limit_required")
        nullableBooleanAdapter.toJson(writer, value.spendLimitRequiredNullable)
        writer.name("account_upgrade")
        nullableBooleanAdapter.toJson(writer, value.accountUpgradeInternal)
        writer.name("migration_status")
        nullableCustomerMigrationStatusAdapter.toJson(writer, value.migrationStatus)
        writer.name("subvariant")
        nullableStringAdapter.toJson(writer, value.subvariant)
        writer.endObject()
    }

    /**
     * The capacity of 33 equals the result's length: "GeneratedJsonAdapter(" has 21 characters,
     * "CustomerDTO" has 11, and ")" has 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CustomerDTO").append(')')
    }
}
