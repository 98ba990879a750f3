/*
 * Wraps an sp count and converts it to truncated pixels using the SP unit.
 */
package app.units

import android.content.Context
import android.util.TypedValue
import androidx.annotation.Px

inline class SpUnits(val value: Int) {

    @Px
    fun toPixels(context: Context): Int {
        return (toPixels(value, TypedValue.COMPLEX_UNIT_SP, context))
    }

}
