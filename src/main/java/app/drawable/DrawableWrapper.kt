package app.drawable

import android.graphics.drawable.Drawable

/**
 * A [Drawable] that draws and forwards state to a wrapped drawable, for subclasses that add to it
 * or swap what it wraps.
 */
open class DrawableWrapper(drawable: Drawable) :
    androidx.appcompat.graphics.drawable.DrawableWrapper(drawable)
