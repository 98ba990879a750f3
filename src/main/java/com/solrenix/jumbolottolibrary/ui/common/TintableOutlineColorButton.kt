/*
 * A button that tints both its text and an outline background from two colors, one for the normal
 * state and one for the disabled state. The constructor reads these colors from XML through the
 * button's default style attribute, and applyColors can set them again later.
 */
package com.solrenix.jumbolottolibrary.ui.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.ui.colors.ColorStates
import androidx.appcompat.content.res.AppCompatResources

class TintableOutlineColorButton(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs, R.attr.tintableOutlineColorButtonStyle) {

    /**
     * Without attrs no colors are applied, and the button keeps its styled defaults.
     */
    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.TintableOutlineColorButton,
                R.attr.tintableOutlineColorButtonStyle,
                0
            )
            try {
                // If the attributes are missing, the text and tint fall back to black and the
                // disabled tint to white.
                val color = ta.getColor(R.styleable.TintableOutlineColorButton_color, Color.BLACK)
                val disabledColor = ta.getColor(R.styleable.TintableOutlineColorButton_disabledColor, Color.WHITE)
                applyColors(color, disabledColor)
            } finally {
                ta.recycle()
            }
        }
    }

    fun applyColors(@ColorInt color: Int, @ColorInt disabledColor: Int) {
        this.setTextColor(color)
        val d = AppCompatResources.getDrawable(context, R.drawable.outline_button_background)
        // mutate gives this button its own drawable state, so tinting it does not recolor other
        // views that use the same resource.
        val mutate = d?.mutate()
        // If the resource cannot be loaded, this throws IllegalStateException instead of leaving
        // the button without a background.
        checkNotNull(mutate) { "Required drawable resource not found" }
        mutate.setTintList(ColorStates.createColorStateList(context, color, disabledColor, true))
        background = mutate
    }
}
