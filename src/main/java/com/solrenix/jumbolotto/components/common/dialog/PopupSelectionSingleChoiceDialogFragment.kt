/*
 * Shows a single-choice list dialog and reports the tapped index. show() creates the fragment
 * through the manager's FragmentFactory, stores the title, items and selected index in its
 * arguments, and shows it under the given tag. onCreateDialog rebuilds the AlertDialog only from
 * those arguments, so a recreated dialog shows the same list. A tap dismisses the dialog and then
 * hands the index to the OnChoiceSelectedListener found by FragmentHelper.findCallback.
 */
package com.solrenix.jumbolotto.components.common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import app.core.api.Marker
import app.fragment.FragmentHelper

class PopupSelectionSingleChoiceDialogFragment : AppCompatDialogFragment(), Marker {

    interface OnChoiceSelectedListener {
        fun onItemSelected(dialog: PopupSelectionSingleChoiceDialogFragment, index: Int)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            tag: String,
            title: String,
            items: List<String>,
            selectedIndex: Int
        ) {
            (fragmentManager.fragmentFactory.instantiate(
                PopupSelectionSingleChoiceDialogFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                PopupSelectionSingleChoiceDialogFragment::class.java.name
            ) as PopupSelectionSingleChoiceDialogFragment).apply {
                // Reuses a bundle the factory may already have attached; otherwise the run branch
                // creates one with the same three keys.
                arguments?.apply {
                    putString("TITLE", title)
                    putStringArray("ITEMS", items.toTypedArray())
                    putInt("SELECTED_INDEX", selectedIndex)
                } ?: run {
                    val args = Bundle().apply {
                        putString("TITLE", title)
                        putStringArray("ITEMS", items.toTypedArray())
                        putInt("SELECTED_INDEX", selectedIndex)
                    }
                    arguments = args
                }
            }.show(fragmentManager, tag)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(arguments?.getString("TITLE") ?: "")

        // With no arguments the dialog shows an empty list under an empty title.
        val items = arguments?.getStringArray("ITEMS") ?: emptyArray()
        // A missing index falls back to 0, so the first item is preselected.
        val selectedItem = arguments?.getInt("SELECTED_INDEX", 0) ?: 0

        dialogBuilder.setSingleChoiceItems(items, selectedItem) { _, i ->
            requireDialog().dismiss()
            // If findCallback yields null, the tap only dismisses the dialog.
            FragmentHelper.findCallback(
                OnChoiceSelectedListener::class.java,
                this
            )?.apply {
                // i is the position in items, in the order the caller passed them to show().
                onItemSelected(this@PopupSelectionSingleChoiceDialogFragment, i)
            }
        }
        return dialogBuilder.create()
    }
}
