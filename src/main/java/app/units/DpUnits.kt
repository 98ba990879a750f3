/*
 * Wraps a dp count and converts it to truncated pixels using the DIP unit.
 */
package app.units

import android.content.Context
import android.util.TypedValue
import androidx.annotation.Px

inline class DpUnits(val value: Int) {

    @Px
    fun toPixels(context: Context): Int {
        return (toPixels(value, TypedValue.COMPLEX_UNIT_DIP, context))
    }

}
