/*
 * Shows the first registration step with email and password inputs and binds them with ButterKnife
 * in onViewCreated. It also sets up privacy exclusion, password strength display and server error
 * clearing. Saripaar annotations on the fields declare the validation rules and their order.
 * collectFormInput and fillFormFields move the two input texts to and from a RegistrationDetails
 * model, using the same two model fields in both directions so entered values survive a round
 * trip.
 */
package com.solrenix.jumbolotto.components.account.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.core.api.Labeled
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import com.joanzapata.iconify.Iconify
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.account.PasswordValidator
import com.solrenix.jumbolotto.components.account.registration.view.RegisterFooterTooltipView
import com.solrenix.jumbolotto.utils.variant.VariantTemplateUtil
import com.solrenix.jumbolottolibrary.utils.messages.JumboMessageTarget
import com.solrenix.jumbolottolibrary.utils.messages.RemoveServerErrorTextWatcher
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.validation.saripaar.JumboPassword
import com.mobsandgeeks.saripaar.annotation.Email
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order

class Step1Fragment : RegistrationStepFragment(), Labeled {

    /**
     * Null until ButterKnife binds the layout in onViewCreated, so every use goes through a safe
     * call. Per Order(1) it is validated first, as non-empty and as a valid email.
     */
    @field:BindView(R.id.emailTextInput)
    @field:NotEmpty(messageResId = R.string.registration_error_email)
    @field:Email(messageResId = R.string.registration_error_email)
    @field:JumboMessageTarget("email")
    @field:Order(1)
    @JvmField
    var emailTextInput: TextInputLayout? = null

    /**
     * Validated second, and the rule needs at least 10 characters in the alphanumeric scheme.
     */
    @field:BindView(R.id.passwordTextInput)
    @JumboPassword(
        min = 10,
        scheme = JumboPassword.Scheme.ALPHA_NUMERIC,
        messageResId = R.string.registration_error_password_not_strong
    )
    @field:JumboMessageTarget("password")
    @field:Order(2)
    @JvmField
    var passwordTextInput: TextInputLayout? = null

    @field:BindView(R.id.nextButton)
    @JvmField
    var nextButton: Button? = null

    @field:BindView(R.id.footer)
    @JvmField
    var footer: RegisterFooterTooltipView? = null

    override fun getLabel(): String
        = "Register Screen Step 1"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_registration_page_1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding must come before the lines below, which all read the bound fields.
        ButterKnife.bind(this, view)

        emailTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }
        passwordTextInput?.let { PrivacyRecorder.excludeEditTextFromRecordings(it) }

        // The click only clears errors held by parentCallback; nothing else happens in this
        // listener.
        nextButton?.setOnClickListener {
            parentCallback?.clearErrors()
        }

        footer?.setHeadingVisible(false)
        footer?.setMessageText(
            VariantTemplateUtil.formatTemplate(
                view.context,
                getString(R.string.registration_joe_message_password)
            )
        )

        // The strength label is looked up inside the password layout, not in the fragment's root
        // view.
        passwordTextInput?.let {
            PasswordValidator.attach(
                it,
                it.findViewById<TextView>(R.id.txtPasswordStrength)
            )
        }

        RemoveServerErrorTextWatcher.setupForTextViews(this, parentCallback, resumed)
        Iconify.addIcons(nextButton)
    }

    override fun collectFormInput(model: RegistrationDetails?) {

        model?.apply {
            // If editText or its text is null, toString yields the string "null" rather than an
            // empty value.
            title = emailTextInput?.editText?.text.toString()
        }

        model?.apply {
            postcode = passwordTextInput?.editText?.text.toString()
        }
    }

    override fun fillFormFields(model: RegistrationDetails?) {
        emailTextInput?.editText?.setText(model?.title)
        passwordTextInput?.editText?.setText(model?.postcode)
    }

}
