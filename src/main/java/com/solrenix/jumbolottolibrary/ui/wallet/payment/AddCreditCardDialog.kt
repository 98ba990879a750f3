/*
 * Shows the add-card flow as a full-screen, frameless dialog whose layout holds a container, which
 * the dialog fills with an AddCreditCardFragment through its child fragment manager. Callers open
 * it through the Launcher companion. The dialog closes itself as soon as a payment message
 * arrives.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.api.Marker
import com.solrenix.jumbolottolibrary.R

internal class AddCreditCardDialog : AppCompatDialogFragment(), Marker, PaymentMessageListener {
    companion object Launcher {
        /**
         * Sets the selection flag on the new instance before it is shown, and tags the transaction
         * with the class's simple name.
         */
        fun show(fm: FragmentManager, selectionModel: Boolean) {
            AddCreditCardDialog().apply {
                setSelectionMode(selectionModel)
            }.show(fm, AddCreditCardDialog::class.java.simpleName)
        }
    }

    /**
     * Is this dialog used to select a payment option?
     */
    private var selectionMode: Boolean = false

    /**
     * Any message, whatever the fund id and including null, closes the dialog.
     */
    override fun onMessage(fundId: String?) {
        dismiss()
    }


    fun setSelectionMode(value: Boolean) {
        selectionMode = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogTheme)
        // Runs only on first creation, because after a restore the child manager already holds the
        // restored fragment and replacing it would discard that fragment's state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().also { ft ->
                ft.replace(R.id.fragment_container, AddCreditCardFragment.newInstance())
            }.commit()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_add_credit_card, container, false)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The window can be stretched to fill the screen only once the dialog is started.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
