package app.resources

import android.annotation.SuppressLint
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * The caller owns and recycles the array, as getColorsArray does in its finally block.
 */
@SuppressLint("Recycle")
private fun TypedArray.readColors(@ColorInt defaultColor: Int = Color.TRANSPARENT): IntArray {
    val len = length()
    // Undefined entries take defaultColor, which is transparent unless given.
    val colors = IntArray(len) { getColor(it, defaultColor) }
    return colors
}

/**
 * Retrieves a color array from a [TypedArray] at the given [index]. This is expecting
 * that there is a [TypedArray] resource at that index, which in turn lists a number of
 * colors for the colors array.
 */
fun TypedArray.getColorsArray(
    resources: Resources, index: Int, defaultColors: IntArray
): IntArray {
    val resourceId = getResourceId(index, 0)
    // A missing resource id returns defaultColors itself, not a copy.
    return if (resourceId == 0) {
        defaultColors
    } else {
        val border = resources.obtainTypedArray(resourceId)
        try {
            border.readColors()
        } finally {
            border.recycle()
        }
    }
}
