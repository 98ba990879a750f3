/*
 * A form view that collects a card number, holder name, expiry month and year, and CVC, then hands
 * a CardDetails to creditCardFormResultListener when the button is pressed and every registered
 * rule passes. The init block wires everything: it marks inputs and brand icons with
 * excludeFromRecordings, registers field rules in one ValidationGroup, fills both spinners, and
 * attaches a number filter and format watcher. The four brand icons share state through their
 * colour and cardHighlightTag, which resetCardIcons clears before at most one icon is highlighted.
 * The CVC hint dialog is kept in hintDialog so it can be replaced on a new tap and dismissed on
 * detach.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.binding.ViewCreditCardBinding
import com.solrenix.jumbolottolibrary.components.wallet.payment.CardDetails
import com.solrenix.jumbolottolibrary.ui.PrivacyArrayAdapter
import com.solrenix.jumbolottolibrary.ui.common.ColoredImageView
import com.solrenix.jumbolottolibrary.ui.common.DialogHelper
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.util.analytics.privacy.excludeFromRecordings
import com.solrenix.util.creditcard.CardNumberFormatWatcher
import com.solrenix.util.creditcard.CardNumberInputFilter
import com.solrenix.util.creditcard.CardType
import com.solrenix.util.creditcard.CreditCardMatchersKt
import com.solrenix.util.time.TimeDiffUtil
import app.validation.ValidationGroup
import app.validation.ValidationMessage
import app.validation.ValidationResult
import app.validation.ValidationRule
import app.validation.lengthBetween
import app.validation.validateEditText
import app.validation.validateSpinner
import app.widgets.getSelectedText
import app.spinner.SpinnerHelper
import java.util.Calendar
import java.util.GregorianCalendar

class CreditCardView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * LinearLayout.
     */
    private val viewBinding = ViewCreditCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds every field rule registered in init; the button builds CardDetails only after isValid
     * passes.
     */
    private val validator = ValidationGroup()

    /**
     * Called only after validation succeeds; while it is null, a valid form submit does nothing.
     */
    var creditCardFormResultListener : ((CardDetails) -> Unit)? = null

    /**
     * normalColor is applied to every icon by resetCardIcons, while highlightColor is applied only
     * to the icon matching the detected card type.
     */
    private val normalColor = ContextCompat.getColor(context, R.color.cardIconNormal)
    private val highlightColor = ContextCompat.getColor(context, R.color.cardIconHighlight)

    companion object ExpiryYears {
        /**
         * Build an array of String entries representing credit card expiry years. The range is:
         *
         * [year of today's date]-[year of today's date plus 20]
         */
        private fun buildYears(): Array<String> {
            // The range 0..20 is inclusive, so the list gets 21 entries, from the current year Y
            // through Y+20; the capacity of 20 is only an initial size.
            val years = ArrayList<String>(20)
            val today = GregorianCalendar()
            val cYear = today.get(Calendar.YEAR)
            for (i in 0..20) {
                years.add((cYear + i).toString())
            }
            return years.toTypedArray()
        }
    }

    /**
     * Only the most recently shown hint is referenced here, so earlier ones must be dismissed
     * before this is overwritten.
     */
    private var hintDialog: Dialog? = null

    init {

       viewBinding.apply {
           spnExpiryDateMonth.excludeFromRecordings()
           spnExpiryDateYear.excludeFromRecordings()
           txtCardName.excludeFromRecordings()
           txtCreditCardNumber.excludeFromRecordings()
           imgCardVisa.excludeFromRecordings()
           imgCardMasterCard.excludeFromRecordings()
           imgCardAmex.excludeFromRecordings()
           imgCardDiners.excludeFromRecordings()
           txtCVC.excludeFromRecordings()
       }

        // The card name must satisfy both rules, and both report cardNameError, so the user sees
        // one message whichever rule fails; the CVC accepts 3 or 4 characters.
        validator.validateEditText(viewBinding.txtCreditCardNumber).setRule(CreditCardMatchersKt.maxLength(R.string.cardNumberError))
        validator.validateEditText(viewBinding.txtCardName).setRules(listOf(lengthBetween(2, 34, messageRes = R.string.cardNameError), CreditCardMatchersKt.fixedLength(R.string.cardNameError)))
        validator.validateEditText(viewBinding.txtCVC).setRule(lengthBetween(3, 4, messageRes = R.string.cvcError))
        // The selected expiry month and year must not lie before the current month
        validator.validateSpinner(viewBinding.spnExpiryDateMonth).setRule(object : ValidationRule<CharSequence> {

            // The value is the month spinner's text, and the year is read from the other spinner
            // when the check runs. A missing or non-numeric year falls back to 1900, which is
            // always before now and so fails. A non-numeric month falls back to 1.
            override fun check(value: CharSequence): ValidationResult {

                val spinnerMonth = value.toString()
                val spinnerYear = viewBinding.spnExpiryDateYear.getSelectedText() ?: "1900"

                var yearInt =  1900
                try {
                    yearInt = spinnerYear.toInt()
                } catch (e: Exception) {
                }
                var monthInt =  1
                try {
                    monthInt = spinnerMonth.toInt()
                } catch (e: Exception) {
                }

                val selectedYearMonth = TimeDiffUtil.withYear(TimeDiffUtil.now(), yearInt)
                // The month is passed as monthInt-1, treating it as zero-based, so spinner text 3
                // becomes 2.
                val selectedYearMonthStartMonth = TimeDiffUtil.withMonth(selectedYearMonth, monthInt-1)
                val selectedYearMonthStart = TimeDiffUtil.startOfMonth(selectedYearMonthStartMonth)
                // Both dates are cut to the start of their month, so picking the current month
                // passes on any day of it, while the previous month fails.
                val currentYearMonthStart = TimeDiffUtil.startOfMonth(TimeDiffUtil.now())

                if (selectedYearMonthStart.before(currentYearMonthStart)) {
                    return ValidationResult.Failure(ValidationMessage.StringResourceMessage(R.string.expiryDateError))
                } else {
                    return ValidationResult.Success
                }
            }
        })

        // The default selection uses the zero-based Calendar.MONTH as the position, so this
        // array's first entry must be the first month.
        val monthsOfYearStringArray = resources.getStringArray(R.array.editCardMonthsOfYear)
        val adapter = PrivacyArrayAdapter(context,
                android.R.layout.simple_spinner_dropdown_item, monthsOfYearStringArray)
        viewBinding.spnExpiryDateMonth.adapter = adapter

        // Default the current month
        viewBinding.spnExpiryDateMonth.setSelection(GregorianCalendar().get(Calendar.MONTH))

        // Position 0, the current year, is selected by default.
        val expiryYearsStringArray = ExpiryYears.buildYears()
        val expiryAdapter = PrivacyArrayAdapter(context,
                android.R.layout.simple_spinner_dropdown_item, expiryYearsStringArray)
        viewBinding.spnExpiryDateYear.adapter = expiryAdapter

        // Assigning the array replaces any filters set in the layout, and setRawInputType requests
        // a numeric keyboard.
        viewBinding.txtCreditCardNumber.filters = arrayOf<InputFilter>(CardNumberInputFilter())
        viewBinding.txtCreditCardNumber.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        // Each time the watcher reports a CardType, all icons are reset first, then only the
        // matching one is coloured and tagged; Discover, JCB and UNKNOWN leave none highlighted.
        viewBinding.txtCreditCardNumber.addTextChangedListener(CardNumberFormatWatcher { cardType ->
            resetCardIcons()
            findCardIconView(cardType)?.run {
                setOpticalColorValue(highlightColor)
                setTag(R.id.cardHighlightTag, "Highlights")
            }
        })

        // Changing the year clears the error shown on the month spinner
        viewBinding.spnExpiryDateYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This only removes the displayed error; the expiry rule is checked again on the
                // next isValid call.
                SpinnerHelper.clearSpinnerError(viewBinding.spnExpiryDateMonth, null)
            }
        }

        // Start with no card icon highlighted
        resetCardIcons()

        // Button widget listener
        viewBinding.button.setOnClickListener {
            if(validator.isValid())
                creditCardFormResultListener?.let {
                    // All whitespace is stripped, so "4111 1111" becomes "41111111".
                    val cardNumber = viewBinding.txtCreditCardNumber.text.toString()
                            .replace(Regex("\\s+"), "")
                    // This trim drops leading and trailing characters up to and including space,
                    // which covers control characters as well.
                    val cardHolder = viewBinding.txtCardName.text.toString().trim { it <= ' ' }
                    // getSelectedText may yield null, and it is passed on unchanged to
                    // CardDetails.create.
                    val expiryMonth = viewBinding.spnExpiryDateMonth.getSelectedText()
                    val expiryYear = viewBinding.spnExpiryDateYear.getSelectedText()
                    val cvc = viewBinding.txtCVC.text.toString()
                    val form = CardDetails.create(cardNumber, cardHolder, expiryMonth, expiryYear, cvc)
                    it.invoke(form)
                }
        }

        viewBinding.icon1.setOnClickListener {
            AnalyticsUtil.trackScreen("Credit Card Security Code Hint Screen")
            // Dismissing first ensures the previous dialog is closed before the field is
            // overwritten.
            hintDialog?.dismiss()
            hintDialog = DialogHelper.createImageDialog(context, R.drawable.cvc_hint).apply { show() }
        }
    }

    /**
     * Clearing the tag to null means only a highlighted icon carries cardHighlightTag.
     */
    private fun resetCardIcons() {
        viewBinding.imgCardMasterCard.setOpticalColorValue(normalColor).let {
            viewBinding.imgCardMasterCard.setTag(R.id.cardHighlightTag, null)
        }
        viewBinding.imgCardVisa.setOpticalColorValue(normalColor).let {
            viewBinding.imgCardVisa.setTag(R.id.cardHighlightTag, null)
        }
        viewBinding.imgCardAmex.setOpticalColorValue(normalColor).let {
            viewBinding.imgCardAmex.setTag(R.id.cardHighlightTag, null)
        }
        viewBinding.imgCardDiners.setOpticalColorValue(normalColor).let {
            viewBinding.imgCardDiners.setTag(R.id.cardHighlightTag, null)
        }
    }

    private fun findCardIconView(cardType: CardType): ColoredImageView? {
        // Brands without an icon map to null, so callers skip them through the safe call.
        return when (cardType) {
            CardType.MASTERCARD -> viewBinding.imgCardMasterCard
            CardType.VISA -> viewBinding.imgCardVisa
            CardType.AMERICAN_EXPRESS -> viewBinding.imgCardAmex
            CardType.DINERS_CLUB -> viewBinding.imgCardDiners
            CardType.DISCOVER, CardType.JCB, CardType.UNKNOWN -> null
        }
    }

    override fun onDetachedFromWindow() {
        // Dismissing before super keeps the dialog from outliving the window this view is attached
        // to.
        hintDialog?.dismiss()
        hintDialog = null
        super.onDetachedFromWindow()
    }

    fun setAvailableCreditCardTypeIcons(vararg cards: CardType) {
        // All four icons are hidden first, then only the listed types are shown; with no arguments
        // every icon stays hidden, and duplicates or types without an icon have no extra effect.
        viewBinding.imgCardMasterCard.visibility = View.GONE
        viewBinding.imgCardVisa.visibility = View.GONE
        viewBinding.imgCardAmex.visibility = View.GONE
        viewBinding.imgCardDiners.visibility = View.GONE

        cards.forEach { cardType ->
            findCardIconView(cardType)?.run {
                visibility = View.VISIBLE
            }
        }
    }

    fun setCustomAddCardButtonTextResource(stringRes: Int) {
        // Replaces the submit button's label with the given string resource.
        viewBinding.button.setText(stringRes)
    }

    fun setCustomCornerRadiusResource(dimenRes: Int) {
        viewBinding.entryContainer.apply {
            // Each call builds a fresh GradientDrawable with the entryBackground colour and the
            // given radius, replacing entryContainer's current background.
            val bg = GradientDrawable()
            bg.color = ColorStateList.valueOf(ContextCompat.getColor(this@CreditCardView.context, R.color.entryBackground))
            bg.cornerRadius = this@CreditCardView.context.resources.getDimension(dimenRes)
            background = bg
        }
    }
}
