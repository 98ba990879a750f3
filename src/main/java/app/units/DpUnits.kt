package app.units

import android.content.Context
import android.util.TypedValue

inline class Dp(val value: Int) {

    /**
     * Scales by screen density; for example 10 dp at density 2 gives 20 px.
     */
    fun toPixels(context: Context): Px {
        return Px(toPixels(value, TypedValue.COMPLEX_UNIT_DIP, context))
    }

}
