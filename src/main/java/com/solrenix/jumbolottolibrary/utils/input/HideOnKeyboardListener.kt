package com.solrenix.jumbolottolibrary.utils.input

import android.view.View

/**
 * Hides [view] while the soft keyboard is shown and shows it again when the keyboard closes.
 */
class HideOnKeyboardListener(private val view: View) : KeyboardNotifier.Listener {
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        view.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
