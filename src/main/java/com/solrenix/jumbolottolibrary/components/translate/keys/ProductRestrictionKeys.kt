/*
 * Builds dotted translation-key strings from a receiver suffix, a message code and a status.
 */
package com.solrenix.jumbolottolibrary.components.translate.keys

import com.squareup.phrase.Phrase

object ProductRestrictionKeys {

    @JvmStatic
    @JvmName("identity")
    fun String.identity(): String = this

    /**
     * With code "age", status "blocked" and receiver "body", this yields
     * "product-restriction.age.blocked.body".
     */
    @JvmStatic
    fun String?.translateProductRestriction(messageCode: String, status: String): String =
        Phrase.from("product-restriction.{code}.{status}.$this")
            .put("code", messageCode)
            .put("status", status)
            .format()
            .toString()
}
