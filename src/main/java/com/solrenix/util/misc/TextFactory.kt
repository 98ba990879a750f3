/*
 * Builds LocalizedText from a string resource, a plurals resource or plain text. It chooses the
 * plain variant when no formatting arguments are given and the formatted variant otherwise.
 * Resource ids of 0 skip the resource lookup and go through formatText on an empty string.
 */
package com.solrenix.util.misc

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.solrenix.util.misc.LocalizedText.StringResourceWithFormatting as FormattedStringResource
import com.solrenix.util.misc.LocalizedText.StaticWithFormatting as FormattedText
import com.solrenix.util.misc.LocalizedText.PluralsStringResource as PluralsText
import com.solrenix.util.misc.LocalizedText.Static as StaticText
import com.solrenix.util.misc.LocalizedText.StringResource as StringResourceText

/**
 * Creates formatted text from a string resource id.
 */
fun textRes(@StringRes resId: Int, vararg formattingArgs: Any): LocalizedText {
    return when {
        // An id of 0 becomes empty static text, or formatted empty text when arguments are
        // present.
        resId == 0 -> {
            "".formatText(*formattingArgs)
        }
        formattingArgs.isEmpty() -> {
            StringResourceText(resId)
        }
        else -> {
            // toList copies the vararg array into the list the text object keeps.
            FormattedStringResource(resId, formattingArgs.toList())
        }
    }
}

fun CharSequence?.formatText(vararg formattingArgs: Any): LocalizedText {
    return when {
        formattingArgs.isEmpty() -> {
            StaticText(this ?: "")
        }
        else -> {
            FormattedText(this.toString(), formattingArgs.toList())
        }
    }
}

fun pluralText(@PluralsRes resId: Int, quantity: Int, vararg formattingArgs: Any): LocalizedText {
    return when {
        resId == 0 -> {
            "".formatText(*formattingArgs)
        }
        formattingArgs.isEmpty() -> {
            PluralsText(resId, quantity)
        }
        else -> {
            PluralsText(resId, quantity, formattingArgs.toList())
        }
    }
}
