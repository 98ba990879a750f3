/*
 * Presents one server communication as an alert dialog and reports the user's choice to a
 * listener. The companion show fills both fields on a fresh instance before showing it, and
 * onCreateDialog reads them. Both are held only in memory, so the listener is also lost on
 * recreation.
 */
package com.solrenix.jumbolotto.components.account

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.solrenix.services.dto.ActionDTO
import com.solrenix.services.dto.CheckEmailCommunicationDTO

/**
 * Shows one communication returned by the e-mail check, with its actions as choices. The chosen
 * action goes to the [ActionListener]; the communication is not kept across recreation, so a
 * recreated dialog closes itself.
 */
class CheckEmailDialog : AppCompatDialogFragment() {

    interface ActionListener {
        fun onActionSelected(actionDTO: ActionDTO?)
    }

    private var communication: CheckEmailCommunicationDTO? = null
    private var listener: ActionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = communication
        // A Dialog must still be returned, so the default one is handed back while the dismissal
        // already requested takes effect.
        if (content == null) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        val actions = content.actionsOrEmpty
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(content.messageOrEmpty)
        // With no actions, the only button is OK, which reports null, so a listener must read null
        // as a plain acknowledgement. Otherwise the tapped index maps straight into actions; for
        // example, a tap on the second title sends actions[1].
        if (actions.isEmpty()) {
            builder.setPositiveButton(android.R.string.ok) { _, _ -> listener?.onActionSelected(null) }
        } else {
            builder.setItems(actions.map { it.title }.toTypedArray()) { _, which ->
                listener?.onActionSelected(actions[which])
            }
        }
        isCancelable = false
        return builder.create()
    }

    companion object {
        private const val TAG = "CheckEmailDialog"

        fun show(fm: FragmentManager, communication: CheckEmailCommunicationDTO, listener: ActionListener): CheckEmailDialog {
            return CheckEmailDialog().apply {
                this.communication = communication
                this.listener = listener
                show(fm, TAG)
            }
        }
    }
}
