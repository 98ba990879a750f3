/*
 * Button that runs its text through Iconics processing before showing it. The layout editor's edit
 * mode is the exception, where the raw text is kept.
 */
package com.solrenix.util.ui.iconics

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.mikepenz.iconics.utils.buildIconics

class IconicsButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyle) {

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Edit mode gets the unprocessed text, so the layout preview shows it as written.
        if (!isInEditMode) {
            super.setText(text?.buildIconics(), type)
            return
        }
        super.setText(text, type)
    }
}
