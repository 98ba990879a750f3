/*
 * Extension helpers that append common pieces to a SpannedTextBuilder: non-breaking spaces,
 * newlines, formatted string and plural resources, and icon text from two icon libraries.
 */
package com.solrenix.util.text

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.joanzapata.iconify.Icon
import com.joanzapata.iconify.Iconify
import com.solrenix.util.font.toIconicsStyled
import com.mikepenz.iconics.typeface.IIcon

/**
 * A count of zero or less appends nothing.
 */
fun SpannedTextBuilder.nbsp(count: Int = 1) {
	repeat(count) {
		appendString("\u00A0")
	}
}

fun SpannedTextBuilder.newline(count: Int = 1) {
	repeat(count) {
		appendString("\n")
	}
}

fun SpannedTextBuilder.stringRes(context: Context, @StringRes res: Int, vararg formatParams: Any) {
	appendString(context.getString(res, *formatParams))
}

fun SpannedTextBuilder.pluralsRes(
	context: Context,
	@PluralsRes res: Int,
	quantity: Int,
	vararg formatParams: Any
) {
	// The quantity picks the plural form, and formatParams fill its placeholders.
	appendString(context.resources.getQuantityString(res, quantity, *formatParams))
}

fun SpannedTextBuilder.iconicsIcon(icon: IIcon) {
	append(icon.formattedName.toIconicsStyled())
}

fun SpannedTextBuilder.iconify(context: Context, icon: Icon, baseline: Boolean = false) {
	// Builds a token such as "{key}" or "{key baseline}", which Iconify.compute turns into icon
	// text.
	val formatString = buildString {
		append("{")
		append(icon.key())
		if (baseline) {
			append(" baseline")
		}
		append("}")
	}
	append(Iconify.compute(context, formatString))
}
