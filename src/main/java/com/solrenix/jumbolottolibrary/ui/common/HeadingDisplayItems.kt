/*
 * Factory functions for heading rows. createHeading forwards to TextDisplayItem.createDefault with
 * start gravity, white text and no spacing by default. createColorHeading wraps an id and a color
 * resource in a SpacingDisplayItem.
 */
package com.solrenix.jumbolottolibrary.ui.common

import android.graphics.Color
import android.view.Gravity
import androidx.annotation.ColorRes
import com.solrenix.util.misc.LocalizedText
import com.solrenix.util.recyclerview.displayitem.DisplayItem

fun createHeading(
    id: String,
    content: LocalizedText,
    spacing: DisplayItemSpacing = DisplayItemSpacing.NONE,
    gravity: Int = Gravity.START,
    color: Int = Color.WHITE
): DisplayItem<*> = TextDisplayItem.createDefault(
    id,
    content,
    spacing,
    gravity,
    color
)

fun createColorHeading(id: String, @ColorRes color: Int): DisplayItem<*> {
    return SpacingDisplayItem(id, color)
}
