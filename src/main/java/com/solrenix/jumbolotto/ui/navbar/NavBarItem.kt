/*
 * Describes one navigation bar entry: an id, a title resource, accessibility text, and a
 * DrawableFactory that builds the icon only once a ColorStateList is supplied. The companion's
 * functions pick either a plain tinted icon or one layered with a badge rendered from a BadgeView.
 * Each createDrawable call builds a fresh drawable, and the loaded resource is mutated before
 * tinting so the tint stays on this copy instead of spreading to other users of the same resource.
 */
package com.solrenix.jumbolotto.ui.navbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import app.units.DpUnits
import app.core.ui.view.toBitmap
import com.solrenix.jumbolotto.ui.BadgeView

class NavBarItem(
    @IdRes val itemId: Int,
    @StringRes val titleResId: Int,
    val drawableFactory: DrawableFactory,
    val contentDescription: String
) {

    /**
     * May return null when the resource cannot be loaded; colors may be null, which clears any
     * tint.
     */
    interface DrawableFactory {
        fun createDrawable(context: Context, colors: ColorStateList?): Drawable?
    }

    private class TintedDrawableFactory(@DrawableRes val drawableId: Int) : DrawableFactory {

        override fun createDrawable(context: Context, colors: ColorStateList?): Drawable? {
            // mutate() comes before wrapping and tinting so the shared constant state of the
            // resource is left untinted.
            return (AppCompatResources.getDrawable(context, drawableId)?.mutate()?.let {
                DrawableCompat.wrap(it).also { drawable ->
                    DrawableCompat.setTintList(drawable, colors)
                }
            })
        }
    }

    private class LayeredDrawableFactory(
        @DrawableRes val backgroundId: Int,
        @DrawableRes val foregroundId: Int
    ) : DrawableFactory {

        override fun createDrawable(context: Context, colors: ColorStateList?): Drawable? {
            // The BadgeView is never attached to a window, so it is measured and laid out at
            // exactly 24 dp square here; without layout it would have zero size and toBitmap would
            // have nothing to draw.
            val background = BadgeView(context, backgroundId)
            val size = DpUnits(24).toPixels(context)
            background.measure(
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            )
            background.layout(0, 0, background.measuredWidth, background.measuredHeight)
            val foreground =
                AppCompatResources.getDrawable(context, foregroundId)?.mutate()?.let {
                    DrawableCompat.wrap(it).also { drawable ->
                        DrawableCompat.setTintList(drawable, colors)
                    }
                }

            // A missing foreground makes the whole result null even though the badge was built.
            // Layers draw in array order, so the untinted badge bitmap sits on top of the tinted
            // icon.
            return foreground?.let {
                LayerDrawable(
                    arrayOf(
                        foreground,
                        BitmapDrawable(context.resources, background.toBitmap())
                    )
                )
            }
        }
    }

    companion object factories {

        fun icon(@DrawableRes drawableId: Int): DrawableFactory {
            return TintedDrawableFactory(drawableId)
        }

        /** The icon with a count badge drawn over it. */
        fun iconWithBadge(
            @DrawableRes foregroundId: Int,
            backgroundId: Int
        ): DrawableFactory {
            // The constructor takes the background first, so the arguments are passed in reverse
            // of this function's order.
            return LayeredDrawableFactory(backgroundId, foregroundId)
        }
    }
}
