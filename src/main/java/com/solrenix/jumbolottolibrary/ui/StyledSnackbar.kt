/*
 * Builds Material Snackbars whose colours come from a style that a theme attribute points to.
 * Every public maker first turns a string resource or a message list into text. It then ends in
 * makeStyled, which resolves the Style's attribute to a style resource, reads three colours from
 * it and applies them. The unstyled variants pass Style.Standard.
 */
package com.solrenix.jumbolottolibrary.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.utils.MessageHelper
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.util.text.SpannedTextBuilder
import timber.log.Timber

object StyledSnackbar {

    /**
     * Each entry holds the theme attribute whose value is the style resource for that kind of
     * snackbar.
     */
    enum class Style(@AttrRes private val attr: Int) {
        Standard(R.attr.snackBarStyle),
        Error(R.attr.snackBarErrorStyle), ;

        @AttrRes
        fun getAttr() = attr
    }

    @JvmStatic
    fun makeFromResourceStyled(
        view: View,
        @StringRes resId: Int,
        @BaseTransientBottomBar.Duration duration: Int,
        style: Style = Style.Standard
    ): Snackbar {
        val text = view.context.getString(resId)
        return makeStyled(view, text, duration, style)
    }

    @JvmStatic
    fun makeFromMessagesStyled(
        view: View,
        messages: List<MessageDTO>,
        @BaseTransientBottomBar.Duration duration: Int,
        style: Style = Style.Standard
    ): Snackbar {
        // Messages are joined with newlines, and R.string.defaultErrorMessage is passed as the
        // fallback text.
        val text =
            MessageHelper.concatenateMessagesWithDefault(view.context, messages, "\n", R.string.defaultErrorMessage)
        return makeStyled(view, text, duration, style)
    }

    @JvmStatic
    fun makeFromResource(view: View, @StringRes resId: Int, @BaseTransientBottomBar.Duration duration: Int): Snackbar {
        return makeFromResourceStyled(view, resId, duration)
    }

    @JvmStatic
    fun makeFromMessages(
        view: View,
        messages: List<MessageDTO>,
        @BaseTransientBottomBar.Duration duration: Int
    ): Snackbar {
        return makeFromMessagesStyled(view, messages, duration)
    }

    @SuppressLint("ResourceType")
    private fun makeStyled(
        view: View,
        text: CharSequence,
        @BaseTransientBottomBar.Duration duration: Int,
        style: Style
    ): Snackbar {
        val theme = view.context.theme
        @StyleRes val styleResId = resolveStyleResId(style, theme)
        // Without a style in the theme, fall back to a plain snackbar
        if (styleResId == 0) {
            Timber.w("snackBarStyle not defined for theme")
            return Snackbar.make(view, text, duration)
        }

        var textColor: Int
        var styledBackgroundColor: Int
        var background: Int

        var attrs: TypedArray? = null
        try {
            // Result indexes follow this array's order: 0 is the text colour, 1 is
            // styledBackgroundColor and 2 is the background. Missing values become white, white
            // and black.
            attrs = view.context.obtainStyledAttributes(
                styleResId,
                intArrayOf(android.R.attr.textColor, R.attr.styledBackgroundColor, android.R.attr.background)
            )
            textColor = attrs!!.getColor(0, Color.WHITE)
            styledBackgroundColor = attrs!!.getColor(1, Color.WHITE)
            background = attrs!!.getColor(2, Color.BLACK)
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws. attrs stays
            // null only if obtainStyledAttributes itself failed.
            attrs?.recycle()
        }

        // The text colour is applied as a span over the whole message rather than on the
        // snackbar's own text view.
        val styledText = SpannedTextBuilder().apply {
            openSpan(ForegroundColorSpan(textColor))
            append(text)
            closeSpan()
        }.build()

        val snackbar = Snackbar.make(view, styledText, duration)
        // The background value is set as a flat colour on the snackbar's root view.
        snackbar.view.setBackgroundColor(background)

        snackbar.view.apply {
            // Mutates the layout params that make already attached, so the bar spans the full
            // width of its parent.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // The style's styledBackgroundColor is reused as the colour of the action text.
        snackbar.setActionTextColor(styledBackgroundColor)

        return snackbar

    }

    @SuppressLint("ResourceType")
    private fun resolveStyleResId(style: Style, theme: Resources.Theme): Int {
        var a: TypedArray? = null
        try {
            // getResourceId returns 0 when the theme does not define the Style's attribute, and
            // makeStyled takes 0 to mean no style.
            a = theme.obtainStyledAttributes(intArrayOf(style.getAttr()))
            return a.getResourceId(0, 0)
        } finally {
            a?.recycle()
        }
    }
}
