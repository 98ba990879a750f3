/*
 * Maps customer migration statuses to and from their lowercase wire strings; each of the six
 * constants has one string, so parse(toWireValue(s)) returns s for every non-null s, while null or
 * unrecognised input parses to UNKNOWN.
 */
package com.solrenix.services.dto

import java.util.Locale

object CustomerMigrationStatusMapper {

    private val fallback = CustomerMigrationStatus.UNKNOWN

    @JvmStatic
    fun parse(value: String?): CustomerMigrationStatus {
        return when (value?.lowercase(Locale.US)) {
            "unknown" -> CustomerMigrationStatus.UNKNOWN
            "eligible_hard" -> CustomerMigrationStatus.ELIGIBLE_HARD
            "eligible_soft" -> CustomerMigrationStatus.ELIGIBLE_SOFT
            "migrated" -> CustomerMigrationStatus.MIGRATED
            "ineligible" -> CustomerMigrationStatus.INELIGIBLE
            "in_progress" -> CustomerMigrationStatus.IN_PROGRESS
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(status: CustomerMigrationStatus?): String? {
        // There is no else branch, so adding a constant to CustomerMigrationStatus stops this
        // compiling until it gets a wire string, whereas parse would return UNKNOWN for it.
        return when (status) {
            null -> null
            CustomerMigrationStatus.INELIGIBLE -> "ineligible"
            CustomerMigrationStatus.ELIGIBLE_SOFT -> "eligible_soft"
            CustomerMigrationStatus.ELIGIBLE_HARD -> "eligible_hard"
            CustomerMigrationStatus.IN_PROGRESS -> "in_progress"
            CustomerMigrationStatus.MIGRATED -> "migrated"
            CustomerMigrationStatus.UNKNOWN -> "unknown"
        }
    }
}
