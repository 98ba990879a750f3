package app.units

import android.content.Context
import android.util.TypedValue

inline class Sp(val value: Int) {

    /**
     * Scales by density and the user's font scale, truncating fractional pixels.
     */
    fun toPixels(context: Context): Px {
        return Px(toPixels(value, TypedValue.COMPLEX_UNIT_SP, context))
    }

}
