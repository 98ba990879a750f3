/*
 * Runs an editable money-amount row in a list. bind copies an item's selection and bounds into the
 * holder and fills the text field. Each edit, focus gain on an unselected row, or row click
 * re-runs two validation rules against those bounds. Each result goes to OnAmountChangedListener
 * with the amount parsed from the text, except while bind runs. Focus gained on an unselected row
 * sets a flag that the next bind consumes by selecting all text.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.misc.KeyboardUtils
import com.solrenix.util.recyclerview.displayitem.ViewTypes
import com.solrenix.util.text.TextChangeCallbacks
import com.solrenix.util.validation.saripaar.JumboValidationListener
import com.solrenix.util.validation.saripaar.Validators
import com.mobsandgeeks.saripaar.QuickRule
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.math.roundToLong

class CustomAmountOptionViewHolder(itemView: View, private val listener: OnAmountChangedListener?) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * VIEW_TYPE is the row layout resource. create wraps a listener in a factory whose
     * createHolder builds holders with it.
     */
    companion object Factory {
        const val VIEW_TYPE = R.layout.list_item_monetary_custom_option

        fun create(listener: OnAmountChangedListener): ViewTypes.ViewHolderFactory<CustomAmountOptionViewHolder> =
            CustomAmountOptionViewHolderCreator(listener)

        private class CustomAmountOptionViewHolderCreator(private val listener: OnAmountChangedListener) : ViewTypes.ViewHolderFactory<CustomAmountOptionViewHolder>() {
            override fun createHolder(itemView: View) = CustomAmountOptionViewHolder(itemView, listener)
        }
    }

    private val amountInput: EditText = itemView.findViewById(R.id.txtAmount)
    private val currencyLabel: TextView = itemView.findViewById(R.id.txtCurrencyPre)
    private val cardView = itemView.findViewById<CardView>(R.id.card_view)
    private val focusThief = itemView.findViewById<ViewGroup>(R.id.focusThief)
    /**
     * These callbacks read selected, binding and the bounds. Those fields are declared below, but
     * the callbacks only read them when they fire after construction.
     */
    private val validator = Validator(this).apply {
        itemView.setOnClickListener {
            validate()
        }

        setValidationListener(
            object : JumboValidationListener(itemView.context, false) {
                override fun afterOnValidationFailed(unhandledErrors: List<ValidationError>) {
                    // Suppressed during bind, whose setText and validate calls would otherwise
                    // echo the bound amount back to the listener.
                    if (!binding) {
                        listener?.onAmountChanged(this@CustomAmountOptionViewHolder, parseAmount(), false)
                    }
                }

                override fun onValidationSucceeded() {
                    if (!binding) {
                        listener?.onAmountChanged(this@CustomAmountOptionViewHolder, parseAmount(), true)
                    }
                }
            },
        )

        put(
            amountInput,
            object : QuickRule<EditText>() {
                override fun isValid(view: EditText): Boolean {
                    // A missing minimum or minimum amount fails the rule. Otherwise empty text
                    // passes.
                    val min = minAmount?.amount
                        ?: return false

                    return view.text.isEmpty() || Validators.isValidDoubleMin(view.text.toString(), min.toDouble())
                }

                override fun getMessage(context: Context) = context.resources.getString(
                    R.string.social_syndicates_creation_contribution_too_low,
                    FormatUtil.formatMonetaryValue(minAmount),
                )
            },
        )
        put(
            amountInput,
            object : QuickRule<EditText>() {
                override fun isValid(view: EditText): Boolean {
                    // Same shape as the minimum rule: no maximum fails, empty text passes, and
                    // otherwise Validators.isValidDoubleMax decides.
                    val max = maxAmount?.amount
                        ?: return false
                    return view.text.isEmpty() || Validators.isValidDoubleMax(view.text.toString(), max.toDouble())
                }

                override fun getMessage(context: Context): String {
                    return context.resources.getString(
                        R.string.social_syndicates_creation_contribution_too_high,
                        FormatUtil.formatMonetaryValue(maxAmount),
                    )
                }
            },
        )

        amountInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!selected && hasFocus) {
                selectAllPending = true
                validate()
            }
        }
        amountInput.addTextChangedListener(
            object : TextChangeCallbacks {
                override fun afterTextChanged(editable: Editable) {
                    // Each edit re-validates, so the listener gets the amount after every
                    // keystroke.
                    validate()
                }
            },
        )

        // A fixed amount is formatted only to take its pre-currency symbol for the label.
        currencyLabel.text = FormatUtil.formatMoneyComponents(MonetaryAmountDTO.fromInt(10)).preCurrencySymbol
    }

    private var selected: Boolean = false
    private var binding: Boolean = false
    /**
     * binding is true only inside bind. selectAllPending carries a focus event to the next bind.
     */
    private var selectAllPending: Boolean = false
    private var minAmount: MonetaryAmountDTO? = null
    private var maxAmount: MonetaryAmountDTO? = null

    fun bind(item: CustomAmountOptionDisplayItem) {
        binding = true

        selected = item.selected
        minAmount = item.minAmount
        maxAmount = item.maxAmount

        // Only a positive amount is shown, for example 1234.5 becomes "1,234.50". A missing, zero
        // or negative amount clears the field. Both setText calls fire the text watcher, and
        // binding mutes its report.
        item.amount?.takeIf { it.isPositive }?.amount?.toDouble()?.let {
            amountInput.setText(formatAmount(it))
        } ?: amountInput.setText(null)

        // Runs after setText, so the selection covers the newly bound text.
        if (selectAllPending) {
            amountInput.selectAll()
            selectAllPending = false
        }

        cardView.isSelected = item.selected

        // selected is already true here, so focus gained through requestFocus does not flag a
        // select-all. validate runs against the new bounds with its report muted.
        if (item.selected) {
            amountInput.requestFocus()
            validator.validate()
            KeyboardUtils.showKeyboard(amountInput, 0)
        } else {
            // Moves focus off the amount field.
            focusThief.requestFocus()
        }

        binding = false
    }

    private fun formatAmount(amount: Double) = String.format(Locale.US, "%,.2f", amount)

    // Rounds the entered amount to two decimals; 0.0 when the text can't be parsed.
    private fun parseAmount(): Double {
        // Example: "1,234.567" parses to 1234.567, times 100 is 123456.7, rounds to 123457, giving
        // 1234.57. "12abc" gives 12 because parsing stops at the first non-numeric character.
        return try {
            // Parses with the US-locale NumberFormat. Text that starts with no number throws
            // ParseException, which yields 0.0.
            (NumberFormat.getInstance(Locale.US).parse(amountInput.text.toString()).toDouble() * 100).roundToLong() / 100.toDouble()
        } catch (pe: ParseException) {
            0.0
        }
    }

    /**
     * Receives the holder, the parsed amount and whether both rules passed. It is called only from
     * validation callbacks outside bind.
     */
    interface OnAmountChangedListener {
        fun onAmountChanged(
            holder: CustomAmountOptionViewHolder,
            amount: Double,
            valid: Boolean,
        )
    }
}
