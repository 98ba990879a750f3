@file:JvmName("ViewBitmaps")

package app.core.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws this (already laid out) view into a new bitmap of its size; an empty view gives a 1x1
 * bitmap.
 */
fun View.toBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), config)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * [toBitmap] in ARGB_8888, for Java callers.
 */
fun fromView(view: View): Bitmap = view.toBitmap()
