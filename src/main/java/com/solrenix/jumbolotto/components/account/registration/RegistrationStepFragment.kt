/*
 * Supplies the shared behaviour of each registration step screen: a Saripaar validator built per
 * view, syncing between the form widgets and a shared RegistrationDetails, and display of server
 * messages. Subclasses fill their widgets in fillFormFields and copy them back in
 * collectFormInput. The base passes collectFormInput to the parent RegistrationView through
 * setSegments, both on pause and after validation succeeds. validateForm runs the validator and
 * then reads validationPassed, which only the success listener sets to true, while the resumed
 * flag tracks the resumed state and is lowered while fields are filled in code.
 */
package com.solrenix.jumbolotto.components.account.registration

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.function.ValueConsumer
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.utils.MessageHelper
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.util.validation.saripaar.ClearErrorsOnValidatedAction
import com.solrenix.util.validation.saripaar.JumboPassword
import com.solrenix.util.validation.saripaar.JumboValidationListener
import com.solrenix.util.validation.saripaar.TextInputLayoutAdapter
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class RegistrationStepFragment : Fragment(), MessageHandler {
    /**
     * Exists only between onViewCreated and onDestroyView. While it is null, validateForm skips
     * validation and returns false.
     */
    private var validator: Validator? = null

    /**
     * Set to true only by onValidationSucceeded, and reset by validateForm before every run.
     */
    internal var validationPassed = false
    /**
     * Subclasses pass this same object to their text watcher setup, so the watchers read its
     * current value rather than a copy.
     */
    internal val resumed = AtomicBoolean(false)

    override fun showMessages(map: RegistrationDetails?, serverMessages: List<MessageDTO>?) {

        // The flag is lowered while fields are refilled and restored afterwards only if it was set
        // on entry. A call on a paused step therefore leaves it false.
        val resumed = this.resumed.get()
        this.resumed.set(false)
        fillFormFields(map)
        if (serverMessages != null) {
            // Any messages returned by setMessages are joined into a single short toast.
            val errors = MessageHelper.setMessages(this, serverMessages, true)
            if (errors.size > 0) {
                Toast.makeText(context, MessageHelper.concatenateMessages(errors), Toast.LENGTH_SHORT).show()
            }
        }
        if (resumed) {
            this.resumed.set(true)
        }
    }

    abstract fun fillFormFields(map: RegistrationDetails?)

    protected abstract fun collectFormInput(model: RegistrationDetails?)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers this step with the parent as its message handler once the activity exists, so
        // the parent can drive showMessages.
        parentCallback?.setMessageHandler(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The step starts as not resumed; onResume raises the flag only after server messages have
        // been applied.
        resumed.set(false)
    }

    override fun onDestroyView() {
        validator = null
        validationPassed = false
        super.onDestroyView()
    }

    /**
     * Null when there is no parent fragment; a parent of any other type makes the cast throw.
     */
    protected val parentCallback: RegistrationView?
        get() = parentFragment as RegistrationView?

    override fun onPause() {
        // Hands the form-copying consumer to the parent so the current inputs are saved into the
        // shared model before the step leaves the screen.
        parentCallback?.setSegments(modelCallback)
        resumed.set(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Server messages are applied before the flag goes up, so setting them does not happen
        // while the step counts as resumed.
        showServerMessages()
        resumed.set(true)
    }

    private fun showServerMessages() {
        // A null parent returns early; a parent of any other type makes this cast throw.
        val parentFragment = parentFragment as AccountRegistrationFragment? ?: return
        val messages = parentFragment.signUpErrors
        if (messages != null && messages.size > 0) {
            val applicableMessages = ArrayList<MessageDTO>()
            for (message in messages) {
                // A message applies only when its target maps to the parent's current step. For
                // example, with phone mapped to 3 and currentStep 3, a phone message is kept; an
                // unmapped target or a null map drops it.
                val messageTarget = parentFragment.stepIndexByMessageTarget
                val targetStep: Int? = if (messageTarget != null) messageTarget[message.target] else null
                if (targetStep != null && parentFragment.currentStep == targetStep) {
                    applicableMessages.add(message)
                }
            }
            // Any messages returned by setMessages are listed in a dialog rather than a toast.
            val toastMessages = MessageHelper.setMessages(this, applicableMessages, true)
            if (!toastMessages.isEmpty()) {
                MessageHelper.showMessageDialog(activity, null, toastMessages, R.string.dialog_button_ok, R.string.global_toast_failed)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val validator = Validator(this)
        this.validator = validator
        // BURST mode checks every rule and reports all failures together instead of stopping at
        // the first one.
        validator.setValidationMode(Validator.Mode.BURST)
        TextInputLayoutAdapter.register(validator)
        Validator.registerAnnotation(JumboPassword::class.java)
        validator.setViewValidatedAction(ClearErrorsOnValidatedAction())
        validator.setValidationListener(object : JumboValidationListener(activity, true) {
            // Each leftover error is shown as a toast. Checkbox errors are also set on the box
            // itself, together with a one-shot listener that clears the error on the next toggle.
            override fun afterOnValidationFailed(unhandledErrors: List<ValidationError>) {
                if (unhandledErrors.isNotEmpty()) {
                    for (e in unhandledErrors) {
                        if (e.view is CheckBox) {
                            (e.view as CheckBox).error = e.getCollatedErrorMessage(activity)
                            (e.view as CheckBox).setOnCheckedChangeListener(ClearCheckBoxErrorListener)
                        }
                        Toast.makeText(activity, e.getCollatedErrorMessage(activity), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onValidationSucceeded() {
                validationPassed = true
                // Saves the validated inputs into the parent's model straight away.
                parentCallback?.setSegments(modelCallback)
            }

        })
    }

    private val modelCallback: ValueConsumer<RegistrationDetails> = object : ValueConsumer<RegistrationDetails> {
        override fun accept(model: RegistrationDetails) {
            collectFormInput(model)
        }
    }

    /**
     * Validate form
     *
     * @param serverErrors Error messages returned from server - implementations should make sure to resolve these
     * before continuing
     *
     * @return Whether the form is valid (should proceed to next step)
     */
    open fun validateForm(serverErrors: List<MessageDTO>?): Boolean {
        // When server errors are pending, a count returned by setMessages that differs from the
        // count passed in stops the step before local validation runs. A null or empty list skips
        // this check.
        if (serverErrors != null && !serverErrors.isEmpty()) {
            val resolvedErrors = MessageHelper.setMessages(this, serverErrors, true)
            if (resolvedErrors.size != serverErrors.size) {
                return false
            }
        }

        validationPassed = false
        // validationPassed is read straight after validate(), so the result depends on the
        // listener having run during that call. A null validator leaves it false.
        validator?.validate()
        return validationPassed
    }

    /**
     * The listener removes itself after clearing the error, so later toggles do nothing until
     * validation fails again.
     */
    private object ClearCheckBoxErrorListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(b: CompoundButton, isChecked: Boolean) {
            b.error = null
            b.setOnCheckedChangeListener(null)
        }
    }
}
