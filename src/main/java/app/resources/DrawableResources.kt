/*
 * Reads a resource value without following references and loads the drawable its data points at.
 * It returns null when that data is 0 or 1, or when the lookup throws; a thrown exception is
 * logged.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.DrawableRes
import timber.log.Timber

fun Context.getDrawableByNullableReference(@DrawableRes resId: Int): Drawable? {
    return try {
        val typedValue = TypedValue()
        // Because resolveRefs is false, typedValue.data holds the referenced id rather than the
        // resolved value.
        resources.getValue(resId, typedValue, false)
        if (typedValue.data != 0 && typedValue.data != 1) {
            androidx.appcompat.content.res.AppCompatResources.getDrawable(this, typedValue.data)
        } else {
            null
        }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
