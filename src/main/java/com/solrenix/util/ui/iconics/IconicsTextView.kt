package com.solrenix.util.ui.iconics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.mikepenz.iconics.utils.buildIconics

// Runs any text set outside of edit mode through the Iconics text processing
class IconicsTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Null text is passed on as null in both branches, so `c()` never sees it.
        if (!isInEditMode) super.setText(text?.buildIconics(), type)
        else super.setText(text, type)
    }
}
