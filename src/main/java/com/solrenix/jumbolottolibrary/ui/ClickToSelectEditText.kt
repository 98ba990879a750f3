/*
 * Click-only text field that shows an AlertDialog of item labels when tapped and writes the chosen
 * label back as its text. A click does nothing until setItems or setItemsWithFormatter supplies
 * labels. A pick clears the field's error and passes the item and its index to
 * onItemSelectedListener. The open dialog is kept so it can be dismissed when the view is
 * detached.
 */
package com.solrenix.jumbolottolibrary.ui

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputLayout
import com.solrenix.jumbolottolibrary.R
import com.solrenix.util.analytics.privacy.PrivacyMode

internal class ClickToSelectEditText<T>(context: Context, attrs: AttributeSet?) :
    ClickOnlyEditText(context, attrs) {

    private var items: List<T> = emptyList()
    private var itemLabels: List<String> = emptyList()

    var onItemSelectedListener: ((T, Int) -> Unit)? = null
    var dialogItemsPrivacyMode: PrivacyMode = PrivacyMode.NONE
    private var dialog: Dialog? = null

    init {

        setOnClickListener { view ->
            if (itemLabels.isEmpty()) {
                return@setOnClickListener
            }

            // Snapshots both lists, so the dialog callback uses the items it was built from even
            // if setItems runs while it is open.
            val items = items
            val items2 = itemLabels.toTypedArray()

            val rs = AlertDialog.Builder(view.context)
                .setTitle(hint)
                .setItems(items2) { _, which ->
                    setText(items2[which])
                    if (this.parent.parent is TextInputLayout) {
                        (this.parent.parent as TextInputLayout).isErrorEnabled = false
                    } else {
                        this.error = null
                    }
                    onItemSelectedListener?.invoke(items[which], which)
                    if (this.isFocused) {
                        this.requestFocus(FOCUS_FORWARD)
                    }
                }
                .setNegativeButton(view.context.resources.getString(R.string.dialog_dismiss), null)
                .setOnDismissListener {
                    // Clears the reference only if it still points at this dialog, so a newer
                    // dialog is not forgotten.
                    if (dialog === it) {
                        dialog = null
                    }
                }
                .create()

            rs.listView?.let(dialogItemsPrivacyMode::applyPrivacy)

            rs.show()

            this.dialog = rs
        }
    }

    fun setItems(items: List<T>) {
        setItemsWithFormatter(items)
    }

    fun setItemsWithFormatter(items: List<T>, toString: ((T) -> String)? = null) {
        this.items = items
        // The formatter wins over toString, e.g. items [3, 7] with { "No. $it" } give labels "No.
        // 3" and "No. 7".
        this.itemLabels = items.map { toString?.invoke(it) ?: it.toString() }
    }

    override fun onDetachedFromWindow() {
        dialog?.dismiss()
        dialog = null
        super.onDetachedFromWindow()
    }
}
