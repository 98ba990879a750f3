/*
 * Stand-alone view and window helpers that share no state. setupActivityForTransparentStatusBar
 * lets content be laid out under the status bar, and setPaddingForStatusBar pads a view by the
 * system insets so its content can sit below that bar.
 */
package com.solrenix.util.misc

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import app.drawable.TextDrawable
import app.units.DpUnits

fun Context.convertDpToPx(dp: Int): Int {
    return DpUnits(dp).toPixels(this)
}

fun Context.getDrawableWithTint(resId: Int, @ColorInt tint: Int): Drawable {
    val originalDrawable = AppCompatResources.getDrawable(this, resId)
    // The !! throws if AppCompatResources returns null; the tint is set on the wrapped drawable
    // that is returned.
    return DrawableCompat.wrap(originalDrawable!!).apply {
        DrawableCompat.setTint(this, tint)
    }
}

/**
 * Use this on a View to add the top, left and right system window insets to its padding,
 * so it takes the height of the Status Bar into account.
 */
fun View.setPaddingForStatusBar() {
    // Repeat calls do nothing once fitsSystemWindows is true, so the listener is installed and the
    // padding captured only once.
    if (!fitsSystemWindows) {
        fitsSystemWindows = true
        setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            // Captured once, so each insets pass adds to the original padding: top 8 with a 24 px
            // inset gives 32 every time, never 56.
            private val initialPaddingLeft = paddingLeft
            private val initialPaddingTop = paddingTop
            private val initialPaddingRight = paddingRight
            private val initialPaddingBottom = paddingBottom

            override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
                var localInsets = insets
                if (!localInsets.isConsumed) {
                    // Left, top and right get their insets added; bottom keeps its original
                    // padding.
                    v.setPadding(
                        initialPaddingLeft + localInsets.systemWindowInsetLeft,
                        initialPaddingTop + localInsets.systemWindowInsetTop,
                        initialPaddingRight + localInsets.systemWindowInsetRight,
                        initialPaddingBottom
                    )
                    v.requestLayout()
                    localInsets = localInsets.consumeSystemWindowInsets()
                }
                return localInsets
            }
        })
        requestApplyInsets()
    }
}

fun TextView.setTextDrawableRight(res: Resources, text: CharSequence, textWidth: Int, textHeight: Int) {
    val drawable = TextDrawable(res, text, textWidth, textHeight)

    setCompoundDrawables(null, null, null, null)
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

fun hideViews(vararg views: View) {
    views.forEach {
        it.visibility = View.GONE
    }
}

fun showViews(vararg views: View) {
    views.forEach {
        it.visibility = View.VISIBLE
    }
}

/**
 * Returns false at the first null or non-VISIBLE view; with no views it returns true.
 */
fun areAllVisible(vararg views: View?): Boolean {
    views.forEach {
        if (it == null || it.visibility != View.VISIBLE) {
            return false
        }
    }
    return true
}

/**
 * Updates the Window of the Activity, so it can display the status bar with Transparent background.
 */
fun Activity.setupActivityForTransparentStatusBar() {
    // The assignment replaces every other system UI flag already set on the decor view.
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    window.statusBarColor = Color.TRANSPARENT
}
