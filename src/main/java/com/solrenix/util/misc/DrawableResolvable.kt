package com.solrenix.util.misc

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A drawable that is looked up only when it is shown, against the context at hand.
 */
interface DrawableResolvable {
    fun resolve(context: Context): Drawable?
}
