/*
 * Converts an integer in a TypedValue complex unit to pixels using the context's display metrics,
 * truncating the float result toward zero.
 */
package app.units

import android.content.Context
import android.util.TypedValue

fun toPixels(value: Int, unit: Int, context: Context): Int {
    return toPixelsInternal(value, unit, context)
}

private fun toPixelsInternal(value: Int, unit: Int, context: Context): Int {
    val r = context.resources
    return TypedValue.applyDimension(unit, value.toFloat(), r.displayMetrics).toInt()
}
