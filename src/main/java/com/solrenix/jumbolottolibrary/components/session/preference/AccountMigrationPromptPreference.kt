/*
 * Stores one nullable MigrationPrompt, with an optional time and customer id, as JSON under the
 * ACCOUNT_MIGRATION_PROMPT key of the given SharedPreferences, using the supplied Moshi.
 */
package com.solrenix.jumbolottolibrary.components.session.preference

import android.content.SharedPreferences
import com.solrenix.jumbolottolibrary.utils.preference.JsonSerializationPreference
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

class AccountMigrationPromptPreference(
    sp: SharedPreferences,
    moshi: Moshi,
) : JsonSerializationPreference<AccountMigrationPromptPreference.MigrationPrompt?>(
    sp,
    MigrationPrompt::class.java,
    "ACCOUNT_MIGRATION_PROMPT",
    moshi
) {

    @JsonClass(generateAdapter = true)
    data class MigrationPrompt(
        @Json(name = "time") val time: Long? = null,
        @Json(name = "customerId") val customerId: String? = null,
    )

    /**
     * No prompt is recorded by default, so the default value is null.
     */
    override fun createDefault(): MigrationPrompt? = null

}
