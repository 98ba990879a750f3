/*
 * Builds dotted translation-key strings from a receiver suffix and a migration status label.
 */
package com.solrenix.jumbolottolibrary.components.translate.keys

import com.solrenix.services.dto.CustomerMigrationStatus
import com.squareup.phrase.Phrase

object MigrationStatusKeys {

    @JvmStatic
    @JvmName("identity")
    fun String.identity(): String = this

    /**
     * For a receiver "title" and a label "active", this yields "migration-status.active.title"; a
     * null receiver becomes "null".
     */
    @JvmStatic
    fun String?.translateMigrationStatus(statusCode: CustomerMigrationStatus): String =
        Phrase.from("migration-status.{status}.$this")
            .put("status", statusCode.label)
            .format()
            .toString()
}
