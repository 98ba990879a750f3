/*
 * Implements the final registration step, which collects a phone number, a terms checkbox and a
 * promotional email opt-in, with links to the privacy policy and the terms. Widgets are bound
 * after the base onViewCreated has built the validator. Server configuration sets the opt-in
 * default and decides which form of the terms UI is shown. fillFormFields and collectFormInput
 * move these three values between the widgets and the shared RegistrationDetails, and the submit
 * button is enabled only while the registration feature flow emits true.
 */
package com.solrenix.jumbolotto.components.account.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import app.core.api.Labeled
import com.google.android.material.textfield.TextInputLayout
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.registration.view.RegisterFooterTooltipView
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.UrlBuilder
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.utils.messages.JumboMessageTarget
import com.solrenix.jumbolottolibrary.utils.messages.RemoveServerErrorTextWatcher
import com.solrenix.services.dto.AppFeature
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.lifecycle.livedata.toLiveData
import com.mobsandgeeks.saripaar.annotation.Checked
import com.mobsandgeeks.saripaar.annotation.Order

class Step4Fragment constructor(
    webEndPointManager: UrlBuilder,
    private val configManager: ConfigManager,
    private val segmentManager: SegmentManager,
    val screenLauncher: AppNavigator
) : RegistrationStepFragment(), Labeled {


    @JvmField
    @Order(1)
    @BindView(R.id.phone)
    @JumboMessageTarget("phone")
    var phoneNumberTextInput: TextInputLayout? = null

    @JvmField
    @BindView(R.id.termsAndConditionsCheckBox)
    @Order(2)
    @Checked(messageResId = R.string.registration_error_terms_and_conditions)
    var termsAndConditionsCheckBox: CheckBox? = null

    @JvmField
    @BindView(R.id.promoEmailsCheckbox)
    var promoEmailsCheckbox: CheckBox? = null

    @JvmField
    @BindView(R.id.promoEmailLayout)
    var promoEmailLayout: View? = null

    @JvmField
    @BindView(R.id.termsandConditionsLayout)
    var termsandConditionsLayout: View? = null

    @JvmField
    @BindView(R.id.txtTermsAndConditionsAgreement)
    var txtTermsAndConditionsAgreement: TextView? = null

    @JvmField
    @BindView(R.id.submitButton)
    var submitButton: Button? = null

    @JvmField
    @BindView(R.id.step4Footer)
    var footer: RegisterFooterTooltipView? = null

    override fun getLabel(): String
        = "Register Screen Step 4"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_registration_page_4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding follows the base onViewCreated, so the validator already exists, and the fields
        // are bound before any validation can run.
        ButterKnife.bind(this, view)
        // The phone input and both checkboxes are excluded from privacy recordings.
        phoneNumberTextInput?.let {
            PrivacyRecorder.excludeFromRecordings(it)
        }
        termsAndConditionsCheckBox?.let {
            PrivacyRecorder.excludeFromRecordings(it)
        }
        promoEmailsCheckbox?.let {
            PrivacyRecorder.excludeFromRecordings(it)
        }
        // A click on submit asks the parent to clear its existing errors.
        submitButton?.setOnClickListener { parentCallback?.clearErrors() }
        view.findViewById<View>(R.id.privacyPolicyLinkTextView).setOnClickListener { screenLauncher.openPrivacyPolicy() }
        view.findViewById<View>(R.id.tncLinkTextView).setOnClickListener { screenLauncher.openTermsAndConditions() }

        val serverConfiguration = configManager.serverConfiguration
        // The opt-in default comes from server configuration; fillFormFields overrides it only
        // when the model already holds a value.
        promoEmailsCheckbox?.isChecked = serverConfiguration.isSignupEmailOptInDefaultValue
        promoEmailLayout?.visibility = if (serverConfiguration.isSignupShowEmailOptInCheckbox) View.VISIBLE else View.GONE
        // The terms checkbox and the plain agreement text are mutually exclusive: when the
        // checkbox is shown the text is hidden, and the other way round.
        termsandConditionsLayout?.visibility = if (serverConfiguration.isSignupShowAcceptTermsCheckbox) View.VISIBLE else View.GONE
        txtTermsAndConditionsAgreement?.visibility = if (serverConfiguration.isSignupShowAcceptTermsCheckbox) View.GONE else View.VISIBLE
        footer?.setHeadingVisible(false)
        footer?.setMessageText(getString(R.string.registration_joe_message_phone_number))
        // Gives the watchers the same resumed flag that showMessages lowers while it refills
        // fields.
        RemoveServerErrorTextWatcher.setupForTextViews(this, parentCallback, resumed)
        segmentManager.canUseFeatureFlow(AppFeature.REGISTRATION)
            .toLiveData(this@Step4Fragment)
            .observe(viewLifecycleOwner, Observer<Boolean> {
                // A null emission counts as false, so the button stays disabled.
                submitButton?.isEnabled = it == true
            })
    }

    override fun fillFormFields(map: RegistrationDetails?) {
        phoneNumberTextInput?.editText?.setText(map?.phoneNumber)
        // A null opt-in leaves the checkbox at its configuration default, while a null terms value
        // always unticks the terms box.
        if (map?.promoEmailsOptIn != null) {
            promoEmailsCheckbox?.isChecked = map.promoEmailsOptIn == true
        }
        termsAndConditionsCheckBox?.isChecked = map?.termsAccepted == true
    }

    override fun collectFormInput(model: RegistrationDetails?) {
        // Copies the three current widget values into the model; a null model makes each
        // assignment a no-op.
        model?.phoneNumber = phoneNumberTextInput?.editText?.text.toString()
        model?.promoEmailsOptIn = promoEmailsCheckbox?.isChecked
        model?.termsAccepted = termsAndConditionsCheckBox?.isChecked
    }
}
