package com.solrenix.jumbolottolibrary.utils.input

import android.view.View

/**
 * Hides [view] while the soft keyboard is shown and gives it back the visibility it had when the
 * keyboard closes.
 */
class HideOnKeyboardListener(private val view: View) : KeyboardNotifier.Listener {
    private var hiddenFrom: Int? = null

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (visible) {
            if (hiddenFrom == null) {
                hiddenFrom = view.visibility
                view.visibility = View.GONE
            }
        } else {
            hiddenFrom?.let { view.visibility = it }
            hiddenFrom = null
        }
    }
}
