/*
 * Tab label that uses AppFonts' bold typeface when selected and the medium one otherwise, updating
 * on every setSelected call. Each typeface is loaded lazily the first time it is needed.
 */
package com.solrenix.jumbolottolibrary.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

internal class JumboTabLayoutTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val unselectedFont: Typeface by lazy { AppFonts.DefaultMedium.getTypeface(context) }
    private val selectedFont: Typeface by lazy { AppFonts.DefaultBold.getTypeface(context) }

    init {
        updateTypeface()
    }

    private fun updateTypeface() {
        this.typeface = if (isSelected) selectedFont else unselectedFont
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateTypeface()
    }
}
