/*
 * Extension helpers that append drawables to a mutable list in call order: a gradient built from
 * color resources, a drawable loaded by resource id, or an opaque white ColorDrawable. Lookups
 * that return null are skipped through addNonNull.
 */
package app.drawable

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun MutableList<Drawable>.addGradientDrawable(
    context: Context,
    orientation: GradientDrawable.Orientation,
    @ColorRes vararg colorResources: Int
) {
    // Each color resource id is resolved to a color int in vararg order, which sets the order of
    // the gradient's colors.
    addNonNull(
        GradientDrawable(
            orientation,
            colorResources
                .map { ContextCompat.getColor(context, it) }
                .toIntArray()
        )
    )
}

fun MutableList<Drawable>.addDrawableResource(context: Context, @DrawableRes resId: Int) {
    addNonNull(AppCompatResources.getDrawable(context, resId))
}

/**
 * Adds an opaque white layer, so layers with transparency above it paint over white.
 */
fun MutableList<Drawable>.addBaseLayer() {
    add(ColorDrawable(Color.WHITE))
}

fun MutableList<Drawable>.addNonNull(drawable: Drawable?) {
    drawable?.let { add(drawable) }
}

val List<Drawable>.asDrawableList
    get() = this
