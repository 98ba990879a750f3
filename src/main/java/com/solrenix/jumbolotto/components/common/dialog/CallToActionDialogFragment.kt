/*
 * CallToActionDialogFragment shows a full-screen dialog built from its arguments bundle, which the
 * companion factories fill: an icon, a title, a body, a row of action buttons and an optional
 * choice row. Tapping the choice row opens a PopupSelectionSingleChoiceDialogFragment as a child,
 * and the index it reports through onItemSelected becomes selectedItem. Tapping a button passes
 * the Action and the current selectedItem to actionListener, then slides the container down and
 * dismisses the dialog once the animation ends.
 */
package com.solrenix.jumbolotto.components.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import app.core.api.Labeled
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.DialogCallToActionBinding
import com.solrenix.jumbolotto.debugEnabled
import com.solrenix.jumbolottolibrary.ui.TintableColorButton
import com.solrenix.util.property.writableViewScoped

class CallToActionDialogFragment : DialogFragment(),
    PopupSelectionSingleChoiceDialogFragment.OnChoiceSelectedListener, Labeled {

    /**
     * This is a plain field, not stored in arguments, so a fragment recreated from saved state
     * starts with no listener until the caller sets it again.
     */
    var actionListener: OnActionClickListener? = null

    // Region:Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the theme changes.
        setStyle(STYLE_NORMAL, R.style.Dialog_CallToAction)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // The window has a transparent background, so only the dialog container drawn by the
            // layout is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DialogCallToActionBinding.inflate(inflater, container, false).also {
            views = it
            return it.root
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs once the dialog window exists, so the window is stretched to fill the screen
        // and the slide animations move the container inside it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views?.run {
            // Missing arguments fall back to empty text and to image resource 0.
            txtTitle.text = arguments?.getCharSequence("ARG_TITLE") ?: ""
            txtBody.text = arguments?.getCharSequence("ARG_BODY") ?: ""
            imgIcon.setImageResource(arguments?.getInt("ARG_ICON") ?: 0)

            // The lazy property is copied to a local so it can be smart-cast. The row is shown
            // only when there is at least one item, and it starts at the choice's preselected key.
            // It does not start at a pick made before recreation, because selectedItem is not
            // saved.
            val choice = choice
            if (choice != null && choice.items.isNotEmpty()) {
                dialogChoice.visibility = View.VISIBLE
                updateSelection(choice.selectedItem)
            } else {
                dialogChoice.visibility = View.GONE
            }

            dialogChoice.setOnClickListener { showChoiceDialog() }

            // Entries that are not Action are dropped. With no actions array, the loop is skipped
            // and no buttons appear.
            val actions = arguments?.getParcelableArray("ARG_ACTIONS")?.filterIsInstance<Action>()
            actions?.let {
                for (action in it) {
                    val buttonLayout = when (action.actionStyle) {
                        Action.ActionStyle.PRIMARY -> LayoutInflater.from(layoutActions.context)
                            .inflate(R.layout.include_call_to_action_primary, layoutActions, false)

                        Action.ActionStyle.SECONDARY -> LayoutInflater.from(layoutActions.context)
                            .inflate(R.layout.include_call_to_action_secondary, layoutActions, false)

                        Action.ActionStyle.TERTIARY -> LayoutInflater.from(layoutActions.context)
                            .inflate(R.layout.include_call_to_action_tertiary, layoutActions, false)
                    }

                    // Each of the three included layouts must contain a TintableColorButton with
                    // id buttonAction. Otherwise the lookup yields null and setting the text
                    // fails.
                    val btn = buttonLayout.findViewById<TintableColorButton>(R.id.buttonAction)
                    btn.text = action.name
                    btn.setOnClickListener {
                        // selectedItem is read when the button is clicked, so the listener sees
                        // the latest pick. The dismiss animation starts only after the callback
                        // returns.
                        actionListener?.onActionClicked(this@CallToActionDialogFragment, action, selectedItem)
                        animateOutAndDismiss()
                    }
                    layoutActions.addView(buttonLayout)
                }
            }

            val animateIn = AnimationUtils.loadAnimation(context, R.anim.slide_up_in)
            // With debugEnabled set, the duration is 0, so the slide finishes at once.
            animateIn.duration = if (debugEnabled) 0L else 250L
            dialogContainer.startAnimation(animateIn)
        }
    }

    // Region:OnChoiceSelectedListener

    override fun onItemSelected(sender: PopupSelectionSingleChoiceDialogFragment, index: Int) {
        // The index refers to choice.items, because showChoiceDialog built the popup list in the
        // same order. Picking the item whose key is already selected leaves the row untouched.
        val item = choice?.items?.get(index)
        if (selectedItem != null && selectedItem?.key == item?.key) {
            // Do nothing
        } else {
            updateSelection(item)
        }
    }

    // Region:Other

    private fun animateOutAndDismiss() {
        // If the view binding is already gone, nothing animates and the dialog is not dismissed
        // here.
        views?.let {
            val animateOut = AnimationUtils.loadAnimation(context, R.anim.slide_down_out)
            animateOut.duration = if (debugEnabled) 0L else 250L
            animateOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) = Unit
                override fun onAnimationStart(p0: Animation?) = Unit
                override fun onAnimationEnd(p0: Animation?) {
                    // The dialog is dismissed only when the slide-down ends, so the exit animation
                    // stays visible.
                    dialog?.dismiss()
                }
            })
            it.dialogContainer.startAnimation(animateOut)
        }
    }

    private fun showChoiceDialog() {
        val choices = ArrayList<String>()
        var selectedOption = 0

        // The first component is the key and the third and fourth are the texts. For example, left
        // "A" and right "B" give the label "A - B", and a null right gives "A". If no key matches,
        // selectedOption stays 0 and the first row is preselected.
        choice?.items.orEmpty().forEachIndexed { index, next ->
            val (key, _, left, right) = next

            if (key == selectedItem?.key) {
                selectedOption = index
            }

            if (right != null) {
                choices.add("$left - $right")
            } else {
                choices.add(left.toString())
            }
        }

        // Launch Dialog
        PopupSelectionSingleChoiceDialogFragment.show(
            childFragmentManager,
            TAG_CHOICE,
            choice?.title?.toString().orEmpty(),
            choices,
            selectedOption
        )
    }

    private fun updateSelection(value: DialogChoiceItem?) {
        // The selection is stored even without a view, and the texts are filled only while the
        // binding exists.
        selectedItem = value
        views?.let {
            it.txtLeft.text = value?.textLeft ?: ""
            it.txtRight.text = value?.textRight ?: ""
        }
    }

    /**
     * This returns null when no analytics screen name was given.
     */
    override fun getLabel(): String? {
        return arguments?.getString("ARG_ANALYTICS_SCREEN_NAME")
    }

    //region:Properties
    private var views by writableViewScoped<DialogCallToActionBinding>()

    /**
     * The choice is read from arguments once, on first access.
     */
    private val choice by lazy {
        arguments?.getParcelable<DialogChoice>("ARG_CHOICE")
    }

    private var selectedItem: DialogChoiceItem? = null
    //endregion:Properties

    interface OnActionClickListener {
        fun onActionClicked(
            fragment: CallToActionDialogFragment,
            action: Action,
            selectedChoice: DialogChoiceItem?
        )
    }

    companion object {
        private const val TAG_CHOICE = "dialogChoice"

        /**
         * This is the single-button form: one PRIMARY action with id 0 and no choice row.
         */
        @JvmStatic
        fun newInstance(
            @DrawableRes icon: Int,
            title: CharSequence,
            body: CharSequence,
            actionText: CharSequence,
            analyticsScreenName: String?
        ): CallToActionDialogFragment = newInstanceWithActions(
            icon, title, body, listOf(
                Action(
                    0, actionText, Action.ActionStyle.PRIMARY
                )
            ), null, analyticsScreenName
        )

        @JvmStatic
        fun newInstanceWithActions(
            @DrawableRes icon: Int,
            title: CharSequence,
            body: CharSequence,
            actions: List<Action>,
            choice: DialogChoice?,
            analyticsScreenName: String?
        ): CallToActionDialogFragment {
            // A newly constructed fragment has no arguments, so the else branch runs here. Both
            // branches write the same six keys that onViewCreated and getLabel read.
            return CallToActionDialogFragment().apply {
                if (arguments != null) {
                    arguments!!.apply {
                        putCharSequence("ARG_TITLE", title)
                        putCharSequence("ARG_BODY", body)
                        putParcelableArray("ARG_ACTIONS", actions.toTypedArray())
                        putParcelable("ARG_CHOICE", choice)
                        putInt("ARG_ICON", icon)
                        putString("ARG_ANALYTICS_SCREEN_NAME", analyticsScreenName)
                    }
                } else {
                    arguments = Bundle().apply {
                        putCharSequence("ARG_TITLE", title)
                        putCharSequence("ARG_BODY", body)
                        putParcelableArray("ARG_ACTIONS", actions.toTypedArray())
                        putParcelable("ARG_CHOICE", choice)
                        putInt("ARG_ICON", icon)
                        putString("ARG_ANALYTICS_SCREEN_NAME", analyticsScreenName)
                    }
                }
            }
        }
    }
}
