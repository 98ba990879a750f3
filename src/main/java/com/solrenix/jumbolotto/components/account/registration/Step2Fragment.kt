/*
 * Second registration step: collects title, given and family names and date of birth, keeps the
 * chosen title and date across recreation through the saved-state bundle, and moves values to and
 * from a RegistrationDetails object. Views are bound in onViewCreated, which also hides the fields
 * from session recordings and wires up the title list and the date picker. The title list and
 * minimum age are read from the server configuration on each access. When a minimum age is set, it
 * supplies the footer text, an age suffix on the date field and the picker's starting year.
 */
package com.solrenix.jumbolotto.components.account.registration

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import com.joanzapata.iconify.Iconify
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.registration.view.RegisterFooterTooltipView
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.ui.ClickToSelectEditText
import com.solrenix.jumbolottolibrary.ui.SpinnerDatePickerDialog
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.jumbolottolibrary.utils.messages.JumboMessageTarget
import com.solrenix.jumbolottolibrary.utils.messages.RemoveServerErrorTextWatcher
import com.solrenix.util.analytics.privacy.PrivacyMode
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.misc.setTextDrawableRight
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order
import app.core.api.Labeled
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.ceil

class Step2Fragment(private val configManager: ConfigManager) : RegistrationStepFragment(), SpinnerDatePickerDialog.DateSelectionListener, Labeled {
    /**
     * Read from configuration on every access, so a selection is looked up in whichever list is
     * current at that moment.
     */
    private val titles: List<String>?
        get() = configManager.serverConfiguration.getAllowedTitles()

    private val minimumAge: Int?
        get() = configManager.serverConfiguration.minRegistrationAge

    /**
     * Saripaar checks these four required layouts in their Order values, title first and date of
     * birth last.
     */
    @NotEmpty(messageResId = R.string.registration_error_title)
    @JumboMessageTarget("title")
    @Order(1)
    @BindView(R.id.reg_title)
    @JvmField
    var titleTextInput: TextInputLayout? = null

    @NotEmpty(messageResId = R.string.registration_error_first_name)
    @JumboMessageTarget("firstname")
    @Order(2)
    @BindView(R.id.reg_given_name)
    @JvmField
    var givenNameTextInput: TextInputLayout? = null

    @NotEmpty(messageResId = R.string.registration_error_last_name)
    @JumboMessageTarget("lastname")
    @Order(3)
    @BindView(R.id.reg_family_name)
    @JvmField
    var familyNameTextInput: TextInputLayout? = null

    @NotEmpty(messageResId = R.string.registration_error_dob)
    @JumboMessageTarget("dob")
    @Order(4)
    @BindView(R.id.reg_date_of_birth)
    @JvmField
    var dateOfBirthTextInput: TextInputLayout? = null

    @BindView(R.id.reg_title_edit_text)
    @JvmField
    internal var titleEditText: ClickToSelectEditText<String>? = null

    @BindView(R.id.reg_next)
    @JvmField
    var nextButton: Button? = null

    @BindView(R.id.registration_step2_footer)
    @JvmField
    var footer: RegisterFooterTooltipView? = null

    /**
     * Only updateDateOfBirth and state restore assign this; the date field's text is for display
     * only and is rebuilt from this value.
     */
    var dateOfBirth: Date? = null
        get() {
            return field
        }
        private set

    var title: String? = null

    override fun getLabel(): String
        = "Register Screen Step 2"

    /**
     * Keeps the stored date and the visible text in step, and clears any error shown on the field.
     */
    private fun updateDateOfBirth(dateOfBirth: Date) {
        this.dateOfBirth = dateOfBirth
        dateOfBirthTextInput?.editText?.setText(FormatUtil.formatDateOnlyLong(requireActivity(), dateOfBirth))
        dateOfBirthTextInput?.isErrorEnabled = false
    }

    override fun onDateSelected(date: GregorianCalendar) {
        updateDateOfBirth(date.time)
    }

    /**
     * Restores title and date before the views exist; a missing or non-Date entry leaves the date
     * null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("currentTitle")
            dateOfBirth = savedInstanceState.getSerializable("currentDateOfBirth") as? Date
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_account_registration_page_2, container, false)
    }

    /**
     * These keys must match the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentTitle", title)
        outState.putSerializable("currentDateOfBirth", dateOfBirth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        titleTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }
        givenNameTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }
        familyNameTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }
        dateOfBirthTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }
        titleEditText?.dialogItemsPrivacyMode = PrivacyMode.EXCLUDE
        // Below API 23, the name fields get word-capitalising person-name input set here in code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val inputTypes = InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            givenNameTextInput?.editText?.setInputType(inputTypes)
            familyNameTextInput?.editText?.setInputType(inputTypes)
        }

        nextButton?.setOnClickListener {
            parentCallback?.clearErrors()
        }
        footer?.setHeadingVisible(false)
        // The getter is read again below, and each read goes back to the configuration.
        if (minimumAge != null) {
            footer?.setMessageText(getString(R.string.registration_joe_message_age, minimumAge))
            dateOfBirthTextInput?.editText?.let {
                // Age suffix drawn at 18sp in shade_4, sized to fit its text.
                val ageText = String.format("%s +", minimumAge)
                // Converts 18sp to pixels with the device's display metrics, so at a scale of 2
                // this gives 36px; the same value sets the paint size, so the measured width
                // matches the drawn text.
                val ageTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
                // The width is rounded up so a fractional measure such as 41.2px becomes 42 and
                // the last glyph fits.
                val ageTextWidth = ceil(Paint().apply { textSize = ageTextSize }.measureText(ageText)).toInt()
                it.setTextDrawableRight(resources, ageText, ageTextWidth, ageTextSize.toInt())
                // Index 2 of compoundDrawables is the right-hand drawable, which the call above
                // has just set.
                it.compoundDrawables[2]?.setTint(resources.getColor(R.color.shade_4))
            }
        } else {
            // Use default text
            footer?.setMessageText(getString(R.string.registration_joe_message_age_default))
        }
        // With no configured titles, the picker gets an empty list.
        titleEditText?.setItemsWithFormatter(titles ?: listOf())
        titleEditText?.onItemSelectedListener = { _, position ->
            if (position != null) {
                title = titles?.get(position)
            }
        }
        dateOfBirthTextInput?.editText?.setOnClickListener {
            // The picker opens on the stored date if there is one; otherwise on today moved back
            // by the minimum age, or on today when no age is configured.
            val dob = Calendar.getInstance() as GregorianCalendar
            val dateOfBirth = dateOfBirth
            if (dateOfBirth != null) {
                dob.time = dateOfBirth
            } else {
                // Default to today minus minimum age
                val now = Calendar.getInstance()
                val minimumAge = minimumAge
                if (minimumAge != null) {
                    val minAge = now[Calendar.YEAR] - minimumAge
                    // Sets year, month and day in one call: with a minimum age of 18, the year
                    // drops by 18 while the month and day stay as today's.
                    now[minAge, now[Calendar.MONTH]] = now[Calendar.DATE]
                }
                dob.time = now.time
            }

            // The picked date comes back through onDateSelected, which this fragment implements,
            // and is stored through updateDateOfBirth.
            SpinnerDatePickerDialog.showDatePicker(
                childFragmentManager,
                dob,
                R.style.Theme_JumboAlertDialog,
                R.style.Theme_DatePickerSpinner,
                PrivacyMode.EXCLUDE,
                null,
                0
            )
        }
        RemoveServerErrorTextWatcher.setupForTextViews(this, parentCallback, resumed)
        Iconify.addIcons(nextButton)
    }

    /**
     * Copies the field values into the details; fillFormFields does the reverse when the step is
     * filled again.
     */
    override fun collectFormInput(registrationDetails: RegistrationDetails?) {
        registrationDetails?.firstName = givenNameTextInput?.editText?.text.toString()
        registrationDetails?.lastName = familyNameTextInput?.editText?.text.toString()
        registrationDetails?.dateOfBirth = dateOfBirth
        registrationDetails?.email = title
    }

    override fun fillFormFields(registrationDetails: RegistrationDetails?) {
        givenNameTextInput?.editText?.setText(registrationDetails?.firstName)
        familyNameTextInput?.editText?.setText(registrationDetails?.lastName)
        // A null date in the details leaves the current date and its text untouched.
        registrationDetails?.dateOfBirth?.let { updateDateOfBirth(it) }
        titleTextInput?.editText?.setText(registrationDetails?.email)
    }
}
