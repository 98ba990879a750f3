/*
 * Wraps the Iconics library for two jobs: turning icon tokens in text into styled Spanned text,
 * and building an IconicsDrawable that is tinted with a color and sized from a dimension resource.
 */
package com.solrenix.util.font

import android.content.Context
import android.text.Spanned
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizePx

/**
 * Passes the icon's formatted name through the same Iconics builder as the CharSequence version
 * below, so one icon becomes styled text.
 */
fun IIcon.toIconicsStyled(): Spanned =
    com.mikepenz.iconics.Iconics.Builder().on(this.formattedName).build()

/**
 * Create an [IconicsDrawable] from the given [icon], with the given arguments
 */
fun createIconicsDrawable(
    context: Context,
    icon: IIcon,
    @ColorInt colorInt: Int,
    @DimenRes dimenRes: Int
): IconicsDrawable {

    val iconicsDrawable = IconicsDrawable(context, icon)

    iconicsDrawable.apply {
        // The this qualifier is required because the parameter has the same name, and a bare
        // colorInt would resolve to the read-only parameter.
        this.colorInt = colorInt
        // Resolves the dimension resource to whole pixels for the current display.
        sizePx = context.resources.getDimensionPixelSize(dimenRes)
        respectFontBounds = true
    }

    return iconicsDrawable

}

/**
 * Applies Iconics styling to this text.
 */
fun CharSequence.toIconicsStyled(): Spanned = com.mikepenz.iconics.Iconics
    .Builder()
    .on(this)
    .build()
