/*
 * Collects the address part of registration (street, suburb, state, postcode and country), with a
 * place-search dropdown that can fill all of them. onViewCreated binds the views, builds the place
 * adapter and loads the country list. onResume then attaches that adapter to the autocomplete
 * field, so it relies on onViewCreated having run first. A tapped suggestion is looked up through
 * the search manager, and its details are written into the fields on the main thread. The chosen
 * country code, the last place details and the field texts are kept here; collectFormInput copies
 * them into RegistrationDetails and fillFormFields copies them back.
 */
package com.solrenix.jumbolotto.components.account.registration

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import bolts.Continuation
import butterknife.BindView
import butterknife.ButterKnife
import app.core.api.Labeled
import com.google.android.material.textfield.TextInputLayout
import com.joanzapata.iconify.Iconify
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.registration.view.RegisterFooterTooltipView
import com.solrenix.jumbolottolibrary.components.places.PlaceAdapter
import com.solrenix.jumbolottolibrary.components.places.PlaceSearchManager
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager
import com.solrenix.jumbolottolibrary.config.Country
import com.solrenix.jumbolottolibrary.ui.ClickToSelectEditText
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.PlaceDetails
import com.solrenix.jumbolottolibrary.utils.messages.JumboMessageTarget
import com.solrenix.jumbolottolibrary.utils.messages.RemoveServerErrorTextWatcher
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.async.handler.HandlerExecutor
import com.solrenix.util.text.TextChangeCallbacks
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order

@Suppress("DEPRECATION")
/**
 * Registration step 3: address details, with place autocomplete.
 */
class Step3Fragment(
    val placeAutoCompleteManager: PlaceSearchManager,
    val subvariantManager: SubvariantManager
) : RegistrationStepFragment(), Labeled {

    @JvmField
    @JumboMessageTarget("address", "address_street")
    @NotEmpty(messageResId = R.string.registration_error_street_address)
    @Order(1)
    @BindView(R.id.street_address_text_input)
    var streetAddressTextInput: TextInputLayout? = null

    @JvmField
    @JumboMessageTarget("suburb")
    @NotEmpty(messageResId = R.string.registration_error_suburb)
    @Order(2)
    @BindView(R.id.suburb_text_input)
    var suburbTextInput: TextInputLayout? = null

    @JvmField
    @JumboMessageTarget("state")
    @NotEmpty(messageResId = R.string.registration_error_state)
    @Order(3)
    @BindView(R.id.state_text_input)
    var stateTextInput: TextInputLayout? = null

    @JvmField
    @JumboMessageTarget("postcode")
    @NotEmpty(messageResId = R.string.registration_error_post_code)
    @Order(4)
    @BindView(R.id.post_code_text_input)
    var postCodeTextInput: TextInputLayout? = null

    @JvmField
    @JumboMessageTarget("country")
    @NotEmpty(messageResId = R.string.registration_error_country)
    @Order(5)
    @BindView(R.id.country_text_input)
    var countryTextInput: TextInputLayout? = null

    @JvmField
    @BindView(R.id.footer)
    var footer: RegisterFooterTooltipView? = null

    @JvmField
    @BindView(R.id.txt_country)
    internal var txtCountry: ClickToSelectEditText<Country>? = null

    @JvmField
    @BindView(R.id.next_button)
    var nextButton: Button? = null

    @JvmField
    @BindView(R.id.auto_complete_address_input)
    var autoCompleteAddressInput: AutoCompleteTextView? = null

    @JvmField
    @BindView(R.id.img_autocomplete_attribution)
    var imgAutocompleteAttribution: ImageView? = null

    private var placeAdapter: PlaceAdapter? = null

    private var countries: List<Country>? = null

    /**
     * The code last passed to selectCountryByCode. It is kept even when no listed country matches,
     * and collectFormInput stores this value, not the country text on screen.
     */
    private var countryCode: String? = null
    /**
     * The last place lookup result. Null means autocomplete was not used, which decides the
     * analytics state in collectFormInput.
     */
    private var placeDetails: PlaceDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_registration_page_3_au, container, false)
    }

    override fun getLabel(): String? = "Register Screen Step 3"

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so an adapter removed by tapping the helper item is attached
        // again the next time the screen resumes.
        setupAddressAutocomplete()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        stateTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }
        // Before Android M the state field is typed as an upper-case postal address
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            stateTextInput?.editText?.inputType =
                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        }
        // Every change to the state text selects the subvariant of that name. This includes text
        // set by fillAddressFields and fillFormFields, not only typing.
        stateTextInput?.editText?.addTextChangedListener(
            object : TextChangeCallbacks {
                override fun afterTextChanged(s: Editable) {
                    val name = s.toString()
                    subvariantManager.selectSubvariant(name, true)
                }
            }
        )

        streetAddressTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }
        suburbTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }
        countryTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }
        postCodeTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }

        // Before Android M the suburb field is typed as a capitalised name
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            suburbTextInput?.editText?.inputType =
                InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        }
        // The click handler set here only asks the parent to clear its errors.
        nextButton?.setOnClickListener {
            parentCallback?.clearErrors()
        }
        // Set up address autocomplete
        val linkColor = ContextCompat.getColor(requireContext(), R.color.link)
        val blackColor = ContextCompat.getColor(requireContext(), R.color.black)
        // The adapter must exist before onResume hands it to the autocomplete view; lifecycle
        // order guarantees that onViewCreated comes first.
        placeAdapter = placeAutoCompleteManager.createAdapter(requireContext(), linkColor, blackColor)
        footer?.setHeadingVisible(true)
        footer?.setHeadingText(getString(R.string.registration_joe_message_almost_done))
        footer?.setMessageText(getString(R.string.registration_joe_message_address))
        // selectCountryByCode searches this list, and a null list is treated as empty, so no
        // country would match.
        countries = Country.loadCountries(requireActivity())
        txtCountry?.setItemsWithFormatter(countries ?: emptyList()) { it.name }
        // Picking a country narrows place search to it, then writes its name into the country
        // field and its code into countryCode through selectCountryByCode.
        txtCountry?.onItemSelectedListener = { item, _ ->
            placeAdapter?.setCountry(item)
            selectCountryByCode(item.alpha2Code)
        }

        RemoveServerErrorTextWatcher.setupForTextViews(this, parentCallback, resumed)

        Iconify.addIcons(nextButton)
        // When the manager has no attribution icon, the image is cleared and taken out of the
        // layout with GONE.
        val attributionIcon = placeAutoCompleteManager.getAttributionIcon(view.context)
        if (attributionIcon != null) {
            imgAutocompleteAttribution?.setImageDrawable(attributionIcon)
        } else {
            imgAutocompleteAttribution?.setImageDrawable(null)
            imgAutocompleteAttribution?.visibility = View.GONE
        }
    }

    private fun setupAddressAutocomplete() {
        autoCompleteAddressInput?.setAdapter(placeAdapter)
        autoCompleteAddressInput?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val item = placeAdapter?.getItem(position)
                // A helper item detaches the adapter, so the dropdown stops offering places until
                // the next onResume re-attaches it.
                if (item?.isHelperItem == true) {
                    // Helper item tapped: turn autocomplete off
                    autoCompleteAddressInput?.setAdapter(null)
                    AnalyticsUtil.trackRegistrationAddressAutocompleteDismissed()
                } else {
                    AnalyticsUtil.trackRegistrationAddressAutocompleteTapped()
                    // The details lookup is asynchronous, and the continuation runs on the main
                    // executor because it touches views. The result is stored even when null, so
                    // an empty lookup clears earlier place details, while only a non-null result
                    // fills the fields.
                    placeAutoCompleteManager.getPlaceDetails(item)
                        .continueWith(
                            Continuation {
                                setPlaceDetails(it.result)
                                it.result?.let { result -> fillAddressFields(result) }
                            },
                            HandlerExecutor.getMainExecutor()
                        )
                }
            }
    }

    /**
     * This can run after the view is gone, because the lookup result arrives later. The view check
     * stops it from writing into stale bindings.
     */
    fun fillAddressFields(result: PlaceDetails) {
        // Return if view is destroyed
        if (view == null) {
            return
        }

        streetAddressTextInput?.editText?.setText(result.placeName)
        autoCompleteAddressInput?.dismissDropDown()
        // Moves the cursor to the end of the autocomplete text, or to 0 when the text is null.
        autoCompleteAddressInput?.setSelection(autoCompleteAddressInput?.text?.length ?: 0)

        suburbTextInput?.editText?.setText(result.locality)
        stateTextInput?.editText?.setText(result.stateShort)
        postCodeTextInput?.editText?.setText(result.postCode)

        // Matching ignores case, so a short code of "au" selects a country whose alpha2Code is
        // "AU".
        selectCountryByCode(result.countryShort)

        // The five fields were just replaced with place values, so their old validation errors are
        // cleared.
        clearFieldErrors()
    }

    /**
     * Stores the code, blanks the country text, then fills in the first listed country with that
     * alpha2 code. With a null or unknown code the field stays empty, but countryCode still keeps
     * what was passed.
     */
    fun selectCountryByCode(countryCode: String?) {
        this.countryCode = countryCode
        countryTextInput?.editText?.setText(null)
        for (country in countries ?: emptyList()) {
            if (country.alpha2Code.equals(countryCode, ignoreCase = true)) {
                countryTextInput?.editText?.setText(country.name)
                placeAdapter?.setCountry(country)
                break
            }
        }
    }

    private fun clearFieldErrors() {
        streetAddressTextInput?.editText?.error = null
        suburbTextInput?.editText?.error = null
        postCodeTextInput?.editText?.error = null
        stateTextInput?.editText?.error = null
        countryTextInput?.editText?.error = null
    }

    fun setPlaceDetails(placeDetails: PlaceDetails?) {
        this.placeDetails = placeDetails
    }

    /**
     * The street, suburb, state and postcode texts go into gender, city, addressLine2 and county.
     * fillFormFields reads the same four properties back, so both methods must change together.
     * The state text in addressLine2 also sets the anonymous subvariant.
     */
    override fun collectFormInput(registrationDetails: RegistrationDetails?) {
        registrationDetails?.gender = streetAddressTextInput?.editText?.text.toString()
        registrationDetails?.city = suburbTextInput?.editText?.text.toString()
        registrationDetails?.addressLine2 = stateTextInput?.editText?.text.toString()
        registrationDetails?.county = postCodeTextInput?.editText?.text.toString()
        registrationDetails?.state = countryCode
        registrationDetails?.placeDetails = placeDetails
        subvariantManager.setAnonymousSubvariantByName(registrationDetails?.addressLine2)

        // The saved form values are compared with the place lookup to classify its use. For
        // example, if the user picks a place and then edits the postcode, county no longer equals
        // postCode and the state becomes AUTO_COMPLETED_MODIFIED. countryCode holds exactly the
        // code passed in, so it matches countryShort after a fill.
        if (placeDetails == null) {
            AnalyticsUtil.setFutureRegistrationAutoCompleteState(AnalyticsUtil.RegistrationAutoCompleteState.NOT_USED)
        } else if (registrationDetails?.gender == placeDetails?.placeName &&
            registrationDetails?.city == placeDetails?.locality &&
            registrationDetails?.county == placeDetails?.postCode &&
            registrationDetails?.addressLine2 == placeDetails?.stateShort &&
            registrationDetails?.state == placeDetails?.countryShort
        ) {
            // As long as user has not modified any fields, we consider it auto-complete
            AnalyticsUtil.setFutureRegistrationAutoCompleteState(AnalyticsUtil.RegistrationAutoCompleteState.AUTO_COMPLETED)
        } else {
            AnalyticsUtil.setFutureRegistrationAutoCompleteState(AnalyticsUtil.RegistrationAutoCompleteState.AUTO_COMPLETED_MODIFIED)
        }
    }

    /**
     * Restores the fields from saved details and reapplies the country through its code. Restoring
     * placeDetails lets a later collectFormInput classify autocomplete use again.
     */
    override fun fillFormFields(registrationDetails: RegistrationDetails?) {
        streetAddressTextInput?.editText?.setText(registrationDetails?.gender)
        suburbTextInput?.editText?.setText(registrationDetails?.city)
        stateTextInput?.editText?.setText(registrationDetails?.addressLine2)
        postCodeTextInput?.editText?.setText(registrationDetails?.county)
        selectCountryByCode(registrationDetails?.state)
        placeDetails = registrationDetails?.placeDetails
    }
}
