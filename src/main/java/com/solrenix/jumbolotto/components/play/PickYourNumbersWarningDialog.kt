/*
 * Shows a warning dialog about chosen numbers that fall outside a game's range, built from the
 * shared view model's selection. Each non-null selection update rewrites two texts: the title,
 * which oxford-joins the out-of-range game names, and the body, which has one paragraph per
 * OutOfRange entry. Confirm calls addToCart(null, true). Close and the back key both go through
 * dismissWithAnimation, which slides the container out and dismisses only when that animation
 * ends. Both slide animations last 250 ms, or 0 ms when animations are disabled.
 */
package com.solrenix.jumbolotto.components.play

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import app.core.api.Labeled
import com.solrenix.jumbolotto.BaseViewModelDialogFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.DialogPickYourNumbersWarningBinding
import com.solrenix.jumbolotto.BaseApplication.isAnimationDisabled
import com.solrenix.jumbolottolibrary.module.ticketcreation.MultiGameSelection
import com.solrenix.jumbolottolibrary.module.ticketcreation.OutOfRange
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.util.extension.observeForView
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped

class PickYourNumbersWarningDialog : BaseViewModelDialogFragment(), Labeled {
    override fun getLabel(): String = "Play My Numbers Invalid Number Selected Screen"

    // region Scoped Delegates
    val viewModel: PickYourNumbersViewModel by SharedViewModelProperty(PickYourNumbersViewModel::class.java, null)

    /**
     * Set in onCreateView. dismissWithAnimation uses its nullness to choose between an animated
     * and an immediate dismissal.
     */
    var views: DialogPickYourNumbersWarningBinding? by writableViewScoped()
    // endregion

    private fun getWarningBody(selection: MultiGameSelection?): String? {
        // Returns null when the selection or its outOfRange list is null. An empty list produces
        // an empty string.
        return selection?.run {
            // Numbers are shown as whole-number text and oxford-joined. Both plural strings use
            // the count of numbers, so an entry with numbers 46 and 47 uses the quantity-2 form
            // for both. The entry's name is passed as two separate format arguments, and the two
            // parts are separated by a blank line.
            val bodyFor = { outOfRange: OutOfRange ->
                val numberList = FormatUtil.oxford(resources, outOfRange.numbers.map { it.toInt().toString() })
                val quickPickRemaining = resources.getQuantityString(
                    R.plurals.pick_your_numbers_warning_body_quick_pick_remaining, outOfRange.numbers.size
                )
                val baseWarningMessage = resources.getQuantityString(
                    R.plurals.pick_your_numbers_warning_body,
                    outOfRange.numbers.size,
                    outOfRange.name,
                    outOfRange.gameMin.toString(),
                    outOfRange.gameMax.toString(),
                    numberList,
                    outOfRange.name
                )
                "$baseWarningMessage\n\n$quickPickRemaining"
            }

            // Paragraphs are joined with a blank line, so two entries A and B give "A\n\nB".
            outOfRange
                ?.mapNotNull { bodyFor(it) }
                ?.joinToString("\n\n")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding onBackPressed sends the back key through the slide-out animation instead of
        // an immediate dismissal.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismissWithAnimation()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogPickYourNumbersWarningBinding.inflate(inflater, container, false).also {
            views = it
            // A transparent window background means only the inflated layout draws, with no
            // default dialog frame behind it.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeForView(viewModel.selection, Observer { selection ->
            selection?.let {
                val out = it.uniqueOutOfRangeNames()
                val title = FormatUtil.oxford(resources, out)
                val body = getWarningBody(selection)
                views?.apply {
                    // The oxford-joined names fill the placeholder in the title string.
                    txtTitle.text = getString(R.string.pick_your_numbers_warning_title, title)
                    txtBody.text = body
                }
            }
        })

        // The container slides in every time the view is created.
        val animIn = AnimationUtils.loadAnimation(context, R.anim.slide_up_in).apply {
            duration = if (isAnimationDisabled()) 0L else 250L
        }
        views?.apply {
            warningContainer.startAnimation(animIn)
            confirmButton.setOnClickListener {
                // This handler only calls addToCart. The dialog itself is not dismissed here.
                viewModel.addToCart(null, true)
            }
            closeButton.setOnClickListener {
                dismissWithAnimation()
            }
        }
    }

    fun dismissWithAnimation() {
        // With no binding or container to animate, the dialog is dismissed at once.
        if (views?.warningContainer != null) {
            AnimationUtils.loadAnimation(context, R.anim.slide_down_out).apply {
                duration = if (isAnimationDisabled()) 0L else 250L
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                        // unused
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Dismissal waits for the slide-out to end. With a duration of 0, this
                        // happens straight away.
                        dialog?.dismiss()
                    }

                    override fun onAnimationStart(animation: Animation) {
                        // unused
                    }
                })
                views?.warningContainer?.startAnimation(this)
            }
        } else {
            dialog?.dismiss()
        }
    }
}
