/*
 * AppCompatButton tinted from a pair of enabled and disabled colours. At construction, XML
 * attributes go through setTintFromTypedArray. applyStyle reads the same attributes from a style
 * resource and also sets the text colour. setTintColors lets code set the pair directly. All paths
 * end in a background tint list built by ColorStates.
 */
package com.solrenix.jumbolottolibrary.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.ui.colors.ColorStates

/**
 * A coloured button whose tint is defined by custom colour attributes.
 */
class TintableColorButton(
    context: Context,
    attrs: AttributeSet?
) : AppCompatButton(context, attrs, R.attr.tintableColorButtonStyle) {

    init {
        // When built without attrs, no tint is set here.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TintableColorButton)
            try {
                setTintFromTypedArray(a)
            } finally {
                a.recycle()
            }
        }
    }

    private fun setTintFromTypedArray(ta: TypedArray) {
        // Both colours default to gray, so when both are unset the button looks the same enabled
        // and disabled.
        setTintColors(
            ta.getColor(R.styleable.TintableColorButton_color, Color.GRAY),
            ta.getColor(R.styleable.TintableColorButton_disabledColor, Color.GRAY)
        )
    }

    /**
     * Sets the tint of this button from its enabled and disabled colours.
     */
    fun setTintColors(
        @ColorInt color: Int,
        @ColorInt disabledColor: Int
    ) {
        // Replaces any earlier background tint list in full.
        ViewCompat.setBackgroundTintList(
            this,
            ColorStates.createColorStateList(context, color, disabledColor, true)
        )
    }

    /**
     * Applies the tint colours and the text colour from a style.
     */
    fun applyStyle(style: Int) {
        val a = context.obtainStyledAttributes(style, R.styleable.TintableColorButton)
        // The tint is set before the text colour, both from the same TypedArray, which finally
        // recycles even if a read throws.
        try {
            setTintFromTypedArray(a)
            setTextColor(a.getColorStateList(R.styleable.TintableColorButton_textColor))
        } finally {
            a.recycle()
        }
    }
}
