/*
 * Lets the user edit a group's description in a non-cancelable dialog, sends the new text to the
 * shared SocialGroupViewModel and closes when the view model reports its joined event. The view
 * model is fetched in onCreate and then used by the save listener and the state observer that
 * onViewCreated wires to the binding. The save click puts the loading cover up first, and the
 * requestState observer later re-enables or disables the text field and button. Back presses go
 * through a confirmation alert rather than closing the dialog directly.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.core.api.Marker
import app.lottery.MessageUtils
import com.solrenix.jumbolotto.BaseViewModelDialogFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.DialogGroupDescriptionEditBinding
import com.solrenix.jumbolotto.ui.createAlertDialog
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.services.dto.social.ModifyGroupRequestDTO
import com.solrenix.util.extension.observeForView
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.property.writableViewScoped

class GroupDescriptionEditDialog : BaseViewModelDialogFragment(), Marker {

    private var views: DialogGroupDescriptionEditBinding? by writableViewScoped()

    /**
     * Set in onCreate, which runs before onViewCreated, so the listeners and observers created
     * there can read it.
     */
    private lateinit var groupVm: SocialGroupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        groupVm =
            ViewModelHost.FragmentViewModels.getViewModel(this, SocialGroupViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returning the custom Dialog subclass is what routes the back button to the exit
        // confirmation.
        return ExitConfirmDialog(this, requireActivity(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val views = DialogGroupDescriptionEditBinding.inflate(inflater, container, false)
        this.views = views
        return views.root
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume so the window's default background does not show around the
        // inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views?.let { views ->

            views.loadingCover.showContent()
            views.loadingCover.setListener(LoadingCoverListener(views))

            // Only filled on first creation, so text the user typed survives a configuration
            // change instead of being reset to the argument.
            if (savedInstanceState == null) {
                views.editText.setText(requireArguments().getString(ARG_GROUP_DESCRIPTION))
            }

            // A missing group id fails fast with IllegalStateException, because the save request
            // cannot be sent without it.
            val groupId = requireArguments().getString(ARG_GROUP_ID)
                ?: throw IllegalStateException("ARG_GROUP_ID required")

            views.btnSave.setOnClickListener(
                SaveClickListener(
                    views,
                    groupId,
                    this,
                    savedInstanceState
                )
            )

            observeForView(
                groupVm.requestState,
                ModifyStateObserver(views, this, savedInstanceState)
            )

            // The dialog closes only when tryConsume returns true, so an event that has already
            // been handled does not dismiss it again.
            observeForView(groupVm.joinedEvent, Observer {
                if (it?.tryConsume() == true) {
                    dismiss()
                }
            })
        }
    }

    companion object {
        private const val ARG_GROUP_ID = "ARG_GROUP_ID"
        private const val ARG_GROUP_DESCRIPTION = "ARG_GROUP_DESCRIPTION"

        fun show(
            fragmentManager: FragmentManager,
            tag: String? = null,
            id: String,
            description: String? = null
        ) {
            (fragmentManager.fragmentFactory.instantiate(
                GroupDescriptionEditDialog::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                GroupDescriptionEditDialog::class.java.name
            ) as GroupDescriptionEditDialog).apply {
                // A factory may return a fragment that already has a Bundle, so the keys are added
                // to it. Otherwise a new Bundle is created.
                arguments?.apply {
                    putString(ARG_GROUP_ID, id)
                    putString(ARG_GROUP_DESCRIPTION, description)
                } ?: run {
                    arguments = Bundle().apply {
                        putString(ARG_GROUP_ID, id)
                        putString(ARG_GROUP_DESCRIPTION, description)
                    }
                }
            }.show(
                fragmentManager,
                tag
                    ?: GroupDescriptionEditDialog::class.java.simpleName
            )
        }
    }

    private class SaveClickListener(
        private val views: DialogGroupDescriptionEditBinding,
        private val groupId: String,
        private val dialog: GroupDescriptionEditDialog,
        savedInstanceState: Bundle?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The cover goes up before the request so the user sees progress at once.
            // ModifyStateObserver takes it down again on a null or Error state.
            views.loadingCover.showLoading(false)
            dialog.groupVm.modifyGroup(
                groupId,
                ModifyGroupRequestDTO(views.editText.text.toString())
            )
        }
    }

    private class ModifyStateObserver(
        private val views: DialogGroupDescriptionEditBinding,
        private val dialog: GroupDescriptionEditDialog,
        savedInstanceState: Bundle?
    ) : Observer<GroupState> {
        /**
         * A null state means nothing is in flight, so the form is shown and editable.
         */
        override fun onChanged(t: GroupState?) {
            if (t == null) {
                views.loadingCover.showContent()
                views.editText.isEnabled = true
                views.btnSave.isEnabled = true
                return
            }
            when (t) {
                // Empty keeps the cover loading and both controls disabled, so a second save
                // cannot be started.
                GroupState.Empty -> {
                    views.loadingCover.showLoading(false)
                    views.editText.isEnabled = false
                    views.btnSave.isEnabled = false
                }
                is GroupState.Error -> {
                    views.loadingCover.showContent()
                    views.editText.isEnabled = true
                    views.btnSave.isEnabled = true
                    val event = t.error
                    // Messages are shown only for the first consumption of the error event, so
                    // re-observing after a view rebuild does not repeat the toast. The else Unit
                    // gives this branch a value because the when is used as an expression.
                    if (event.tryConsume()) {
                        val error = event.content
                        MessageUtils.showMessages(
                            dialog.requireContext(),
                            MessageUtils.extractMessages(error), true, R.string.global_toast_failed
                        )
                    } else Unit
                }
            }.exhaustive
        }
    }

    private class LoadingCoverListener(
        private val views: DialogGroupDescriptionEditBinding
    ) : LoadingCoverLayout.RetryListener {
        override fun onRetry() {
            // Retry here only reveals the form again; it does not resend the request.
            views.loadingCover.showContent()
        }
    }

    private class ExitConfirmDialog(
        owner: GroupDescriptionEditDialog,
        context: Context,
        theme: Int
    ) : AppCompatDialog(context, theme) {
        /**
         * Replaces the default back handling with an alert built from the exit title and message.
         */
        override fun onBackPressed() {
            createAlertDialog(
                context,
                R.string.social_syndicates_group_settings_description_exit_title,
                R.string.social_syndicates_group_settings_description_exit_message,
                DismissClickListener(this)
            ).show()
        }

        private class DismissClickListener(private val dialog: ExitConfirmDialog) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // Dismisses the outer ExitConfirmDialog, not the alert whose button was clicked.
                this.dialog.dismiss()
            }
        }
    }
}
