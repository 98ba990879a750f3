package com.solrenix.jumbolotto.ui.markwon

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import app.core.api.Marker
import com.solrenix.jumbolotto.au.play.R
import io.noties.markwon.Markwon

/**
 * A dialog that can accept a message string and parse the string through Markwon
 * then display within the dialog
 *
 * Use the companion object function [MarkwonDialogFragment.showMarkwonDialog] statically to show
 */
class MarkwonDialogFragment(private val markwon: Markwon) : AppCompatDialogFragment(), Marker {

    /**
     * Creates a new dialog but sets the content in a markwon style.
     * Accepts a String as the content so that the string can be parsed into Markown
     *
     * Arguments:
     *
     * String "title" = the title to use within the dialog
     * String "content" = the message string to parse into the dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        with(AlertDialog.Builder(requireContext())) {
            setTitle(arguments?.getString("title") ?: "")
            // A missing "content" argument shows an empty message; otherwise Markwon renders the
            // string into styled text.
            setMessage(arguments?.getString("content")?.let { markwon.toMarkdown(it) } ?: "")
            setPositiveButton(R.string.dialog_button_ok) { _, _ -> dismiss() }

            create()
        }

    /**
     * The message view is looked up here and not in onCreateDialog because DialogFragment shows
     * the dialog in onStart, so by onResume the AlertDialog has built its content views.
     */
    override fun onResume() {
        super.onResume()

        // Makes the links in the message clickable.
        val textView: TextView = requireDialog().findViewById<TextView>(android.R.id.message)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {

        /**
         * Show a static instance of the [MarkwonDialogFragment] with some markwon content
         *
         * @param fragmentManager FragmentManager to use for hte dialog
         * @param title the title to set within the dialog
         * @param content the markdown style string as the dialog contents
         */
        fun showMarkwonDialog(fragmentManager: FragmentManager, title: String?, content: String?) {
            // The fragment factory is used because this class has no no-argument constructor, so a
            // factory must supply the Markwon instance.
            val dialog = (
                fragmentManager.fragmentFactory.instantiate(
                    MarkwonDialogFragment::class.java.classLoader
                        ?: ClassLoader.getSystemClassLoader(),
                    MarkwonDialogFragment::class.java.name
                ) as MarkwonDialogFragment
                ).apply {
                // Arguments the factory already attached are kept and the title and content are
                // added to them; otherwise a new Bundle is created.
                arguments?.apply {
                    putString("title", title)
                    putString("content", content)
                } ?: let {
                    val args = Bundle()
                    args.putString("title", title)
                    args.putString("content", content)

                    arguments = args
                }
            }
            dialog.show(fragmentManager, MarkwonDialogFragment::class.java.simpleName)
        }
    }
}
