/*
 * Displays one payment method as a row that can sit inside a card or a plain frame, with a logo, a
 * title and subtitle, an action label or icon, a card warning and a disabled reason. Three public
 * properties (the details, the action mode and the card flag) and the warning text all feed one
 * method, updateViews, which rebuilds every child's visibility and content from the current
 * values. Each setter redraws only when its value actually changes. The action area is chosen
 * first by the action mode and then, except in CHANGE mode, by the details' selection type.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.databinding.ViewPaymentMethodBinding
import com.solrenix.services.dto.payment.PaymentMethodDTO
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.misc.exhaustive
import app.drawable.StackedDrawable
import app.units.DpUnits

/**
 * Takes an AttributeSet, so it can be inflated from XML; the children come from
 * ViewPaymentMethodBinding, inflated into this layout in init.
 */
class PaymentMethodView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Null shows the no-payment placeholder and hides the logo, text lines, action views and
     * warning. An equal value is ignored, so no redraw happens.
     */
    var paymentMethodDetails: PaymentMethodViewData? = null
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    /**
     * Null hides both the action label and the icon; otherwise the mode decides what the action
     * area shows.
     */
    var actionMode: ActionMode? = null
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    /**
     * True moves the content container into cardView; false moves it into frameContainer.
     */
    var showCard = false
        set(value) {
            if (field != value) {
                field = value
                updateViews()
            }
        }

    /**
     * Assigned in init; the property setters only run after construction, so updateViews never
     * sees it unassigned.
     */
    private val viewBinding: ViewPaymentMethodBinding

    /**
     * Recomputes the whole row from paymentMethodDetails, actionMode, showCard and the current
     * warning text. Every branch sets visibility explicitly, so stale values from an earlier call
     * are overwritten. Called by each property setter and by setWarningText, and not from init, so
     * the layout's own defaults show until the first change.
     */
    private fun updateViews() {

        // Move the content into the card, or back into the plain container
        if (showCard) {
            // The container is detached from its current parent before being added, because
            // Android's addView rejects a child that still has a parent. The parent check makes
            // repeated calls cheap.
            if (viewBinding.relativeContainer.parent != viewBinding.cardView) {
                (viewBinding.relativeContainer.parent as ViewGroup).removeView(viewBinding.relativeContainer)
                viewBinding.cardView.addView(viewBinding.relativeContainer)
                viewBinding.cardView.visibility = View.VISIBLE
            }
        } else {
            if (viewBinding.relativeContainer.parent != viewBinding.frameContainer) {
                (viewBinding.relativeContainer.parent as ViewGroup).removeView(viewBinding.relativeContainer)
                viewBinding.frameContainer.addView(viewBinding.relativeContainer)
                viewBinding.cardView.visibility = View.GONE
            }
        }

        // A local copy lets the null check smart-cast, which is not possible on a mutable property
        // with a custom setter.
        val paymentMethodDetails = paymentMethodDetails

        if (paymentMethodDetails == null) {
            viewBinding.textNoPayment.visibility = View.VISIBLE
            viewBinding.imagePaymentMethodLogo.visibility = View.GONE
            viewBinding.layoutTwoLines.visibility = View.GONE
            viewBinding.textActionLabel.visibility = View.GONE
            viewBinding.imageActionIcon.visibility = View.GONE
            viewBinding.txtCardWarningLayout.visibility = View.GONE
        } else {
            viewBinding.textNoPayment.visibility = View.GONE
            viewBinding.layoutTwoLines.visibility = View.VISIBLE
            viewBinding.textActionLabel.visibility = View.VISIBLE
            viewBinding.imageActionIcon.visibility = View.VISIBLE

            // A resource id of 0 means there is no logo, and the image is cleared and hidden.
            val logoResId = paymentMethodDetails.logoResId
            if (logoResId != 0) {
                viewBinding.imagePaymentMethodLogo.setImageResource(paymentMethodDetails.logoResId)
                viewBinding.imagePaymentMethodLogo.visibility = View.VISIBLE
            } else {
                viewBinding.imagePaymentMethodLogo.setImageDrawable(null)
                viewBinding.imagePaymentMethodLogo.visibility = View.GONE
            }

            viewBinding.textTitle.text = paymentMethodDetails.getTitleText(context)
            val subtitleText = paymentMethodDetails.getSubtitleText(viewBinding.textSubtitle.context)
            // A null, empty or whitespace-only subtitle hides the subtitle line instead of showing
            // a blank row.
            if (!subtitleText.isNullOrBlank()) {
                viewBinding.textSubtitle.text = subtitleText
                viewBinding.textSubtitle.visibility = View.VISIBLE
            } else {
                viewBinding.textSubtitle.visibility = View.GONE
            }
            // The warning is hidden by default here; only the CHANGE branch below can show it
            // again.
            viewBinding.txtCardWarningLayout.visibility = View.GONE

            val actionMode = actionMode

            if (actionMode == null) {
                viewBinding.textActionLabel.visibility = View.GONE
                viewBinding.imageActionIcon.visibility = View.GONE
                viewBinding.imageActionIcon.setImageDrawable(null)
            } else {
                // Only DISABLED has shouldShowAction false. For example, DISABLED first hides the
                // label and icon, but the INFO selection type below can still make the icon
                // visible.
                viewBinding.textActionLabel.visibility =
                    if (actionMode.shouldShowAction) View.VISIBLE else View.GONE
                viewBinding.imageActionIcon.visibility = viewBinding.textActionLabel.visibility

                when (actionMode) {
                    ActionMode.CHANGE -> {
                        viewBinding.textActionLabel.setText(R.string.payment_method_change)
                        viewBinding.imageActionIcon.setImageBitmap(null)
                        // The warning appears only in CHANGE mode and only after setWarningText or
                        // setCardWarningText has given it non-empty text.
                        if (!viewBinding.txtCardWarning.text.isNullOrEmpty()) {
                            viewBinding.txtCardWarningLayout.visibility = View.VISIBLE
                        }
                        viewBinding.imageActionIcon.setImageBitmap(null)
                    }
                    ActionMode.DISABLED,
                    ActionMode.SELECT,
                    ActionMode.NAVIGATE
                    -> {
                        // For these three modes, the icon depends on how the item is selected, not
                        // on the mode alone.
                        when (paymentMethodDetails.selectionType) {
                            PaymentMethodViewData.SelectionType.INFO -> {
                                viewBinding.imageActionIcon.visibility = View.VISIBLE
                                viewBinding.imageActionIcon.setImageResource(R.drawable.ic_info)
                            }
                            PaymentMethodViewData.SelectionType.SELECT -> {
                                if (paymentMethodDetails is PaymentMethodViewData.SelectPaymentViewData) {
                                    viewBinding.imageActionIcon.visibility = View.VISIBLE
                                    if (actionMode == ActionMode.NAVIGATE) {
                                        // The navigate arrow is tinted with
                                        // payment_method_action_tint. If loading returns null, the
                                        // setTint call is skipped.
                                        var d = AppCompatResources.getDrawable(
                                            context,
                                            R.drawable.ic_navigate
                                        )
                                        d?.setTint(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.payment_method_action_tint
                                            )
                                        )
                                        // A default method shows the selected mark stacked with
                                        // the arrow, built with 8 dp converted to pixels.
                                        // listOfNotNull drops any drawable that failed to load.
                                        viewBinding.imageActionIcon.setImageDrawable(
                                            if (paymentMethodDetails.isDefault) StackedDrawable(
                                                DpUnits(8).toPixels(context),
                                                listOfNotNull(
                                                    AppCompatResources.getDrawable(
                                                        context,
                                                        R.drawable.ic_selected
                                                    ),
                                                    d
                                                )
                                            ) else d
                                        )
                                    } else {
                                        // A StateListDrawable with only a selected state draws the
                                        // check mark only when the icon view is selected, and
                                        // nothing otherwise.
                                        viewBinding.imageActionIcon.setImageDrawable(
                                            StateListDrawable().apply {
                                                addState(
                                                    intArrayOf(android.R.attr.state_selected),
                                                    AppCompatResources.getDrawable(
                                                        context,
                                                        R.drawable.ic_selected
                                                    )
                                                )
                                            }
                                        )
                                    }
                                } else if (paymentMethodDetails is PaymentMethodViewData.MethodViewData) {
                                    // Unlike the branch above, visibility is not forced here, so
                                    // the icon stays hidden whenever shouldShowAction hid it.
                                    viewBinding.imageActionIcon.setImageDrawable(
                                        StateListDrawable().apply {
                                            addState(
                                                intArrayOf(android.R.attr.state_selected),
                                                AppCompatResources.getDrawable(
                                                    context,
                                                    R.drawable.ic_selected
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                            PaymentMethodViewData.SelectionType.ADD -> {
                                viewBinding.imageActionIcon.visibility = View.GONE
                            }
                        }
                        // The label is hidden for all three of these modes, so only CHANGE ever
                        // shows text in the action area.
                        viewBinding.textActionLabel.visibility = View.GONE
                    }
                }.exhaustive
            }

            // The enabledReason text is shown as the disabled reason when present. The title and
            // subtitle are disabled so their appearance follows the disabled state.
            if (actionMode == ActionMode.DISABLED) {
                val enabledReason = paymentMethodDetails.enabledReason
                if (enabledReason.isNullOrEmpty()) {
                    viewBinding.textDisabledReason.visibility = View.GONE
                    viewBinding.textDisabledReason.text = ""
                } else {
                    viewBinding.textDisabledReason.visibility = View.VISIBLE
                    viewBinding.textDisabledReason.text = enabledReason
                }
                viewBinding.textTitle.isEnabled = false
                viewBinding.textSubtitle.isEnabled = false
            } else {
                viewBinding.textDisabledReason.visibility = View.GONE
                viewBinding.textTitle.isEnabled = true
                viewBinding.textSubtitle.isEnabled = true
            }
        }
    }

    /**
     * Returns true when there are no details, even though updateViews hides the action views in
     * that case. With details present, it returns false only for DISABLED.
     */
    fun isActionShown(): Boolean {
        paymentMethodDetails ?: return true
        return actionMode == null || actionMode?.shouldShowAction == true
    }

    /**
     * The title and subtitle are passed to PrivacyRecorder right after inflation, since they show
     * payment details.
     */
    init {
        orientation = VERTICAL
        viewBinding = ViewPaymentMethodBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        PrivacyRecorder.excludeFromRecordings(viewBinding.textTitle)
        PrivacyRecorder.excludeFromRecordings(viewBinding.textSubtitle)
    }

    // Only this view's own state is restored, not that of its children
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchThawSelfOnly(container)
    }

    // Only this view's own state is saved, not that of its children
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchFreezeSelfOnly(container)
    }

    fun setCardWarningText(warningText: CharSequence?) {
        // The check reads the current details, so call this after setting paymentMethodDetails. A
        // later change of details does not re-check the payment code. Any other code, or null
        // details, clears the warning.
        if (paymentMethodDetails?.paymentCode == PaymentMethodDTO.PaymentCode.CARD) {
            setWarningText(warningText)
        } else {
            setWarningText(null)
        }
    }

    fun setNoPaymentPlaceholderText(text: String?) {
        // Only sets the text; whether the placeholder is visible is decided in updateViews by
        // whether the details are null.
        viewBinding.textNoPayment.text = text
    }

    fun setWarningText(warningText: CharSequence?) {
        // Unchanged text returns early and skips a full updateViews pass.
        if (viewBinding.txtCardWarning.text == warningText) {
            return
        }
        viewBinding.txtCardWarning.text = warningText
        updateViews()
    }

    /**
     * shouldShowAction sets the first visibility of the label and icon in updateViews and is read
     * by isActionShown.
     */
    enum class ActionMode(val shouldShowAction: Boolean) {
        CHANGE(true),
        SELECT(true),
        NAVIGATE(true),
        DISABLED(false)
    }
}
