/*
 * Defers text to a Context at display time: each nested type holds either a literal or a resource
 * id plus arguments, and resolve(context) builds the CharSequence. The formatting variants first
 * resolve any argument that is itself LocalizedText, so texts can nest.
 */
package com.solrenix.util.misc

import android.content.Context
import androidx.annotation.StringRes
import java.util.Locale

/**
 * Interface for representing locale-sensitive text that resolves on demand rather than storing a [String].
 */
interface LocalizedText {

    fun resolve(context: Context): CharSequence

    data class Static(val static: CharSequence) : LocalizedText {
        override fun resolve(context: Context) = static
    }

    data class StaticWithFormatting(val static: String, val args: List<Any>) : LocalizedText {
        /**
         * Formats with Locale.US whatever the device locale, so digits stay fixed; e.g. "%s: %d"
         * with args [Static("Total"), 3] gives "Total: 3".
         */
        override fun resolve(context: Context) = String.format(Locale.US, static, *(args.map { (it as? LocalizedText)?.resolve(context) ?: it }.toTypedArray()))
    }

    data class PluralsStringResource(val pluralsRes: Int, val quantity: Int, val args: List<Any>? = null) : LocalizedText {
        override fun resolve(context: Context): CharSequence {
            // A null or empty args list falls back to passing quantity itself as the only format
            // argument, so a "%d items" plural with quantity 3 reads "3 items"; otherwise quantity
            // only picks the plural form.
            return args?.takeUnless { it.isEmpty() }?.let {
                context.resources.getQuantityString(pluralsRes, quantity, *(it.map { (it as? LocalizedText)?.resolve(context) ?: it }.toTypedArray()))
            } ?: context.resources.getQuantityString(pluralsRes, quantity, quantity)
        }
    }

    data class StringResource(@StringRes val stringRes: Int) : LocalizedText {
        override fun resolve(context: Context): CharSequence = context.getString(stringRes)
    }

    data class StringResourceWithFormatting(@StringRes val stringRes: Int, val args: List<Any>) : LocalizedText {
        override fun resolve(context: Context) = context.getString(stringRes, *(args.map { (it as? LocalizedText)?.resolve(context) ?: it }.toTypedArray()))

        companion object {
            @JvmStatic
            fun of(@StringRes stringRes: Int, vararg args: Any): StringResourceWithFormatting = StringResourceWithFormatting(stringRes, args.asList())
        }
    }

}
