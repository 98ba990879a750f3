package com.solrenix.jumbolottolibrary.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * A text field that takes no typing: the keyboard never opens and a tap goes straight to the
 * click listener, which sets the text.
 */
open class ClickOnlyEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_NULL
        isFocusableInTouchMode = false
        isCursorVisible = false
        isLongClickable = false
    }
}
