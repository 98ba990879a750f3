/*
 * Collects bank account details in one of two tabbed forms, one with BSB, account name and account
 * number fields and one with SWIFT, account name and account number fields, and submits them to a
 * shared AddBankAccountViewModel. The host fragment sets up a ViewPager2 and TabLayout and
 * observes three view model streams. The loading state switches the loading cover, a successful
 * add returns the new fund id to the activity and finishes it, and error messages are shown as
 * toasts and passed to each open tab. Each tab fragment asks for the same view model type that the
 * host declares it supplies, so a submit from either tab drives the host's observers. A tab's
 * submit button is enabled only while all three of its fields are non-empty, and a submit goes
 * through only when its validation group passes.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.databinding.FragmentAddBankAccountAustralianBinding
import com.solrenix.jumbolottolibrary.databinding.FragmentAddBankAccountBinding
import com.solrenix.jumbolottolibrary.databinding.FragmentAddBankAccountSwiftBinding
import com.solrenix.jumbolottolibrary.binding.TabLayoutBinding
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel
import com.solrenix.jumbolottolibrary.utils.extensions.observeEventForView
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.BankAccountDTO
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.extension.observeForView
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.viewScoped
import com.solrenix.util.text.TextChangeCallbacks
import app.core.api.Labeled
import app.core.api.Marker
import app.validation.ValidationGroup
import app.validation.ValidationMessage
import java.util.Locale

class AddBankAccountFragment(private val providerFactory: ViewModelProvider.Factory) : Fragment(), Labeled,
    ViewModelHost {

    /**
     * Held through viewScoped and nullable, so code outside onCreateView reaches the binding with
     * a null check.
     */
    private var viewBinding: FragmentAddBankAccountBinding? by viewScoped()
    private var mediator: TabLayoutMediator? by viewScoped()

    /**
     * The host and both tab fragments request this same class with a null key, and hasViewModel
     * below reports that this host can supply it.
     */
    private val viewModel: AddBankAccountViewModel by SharedViewModelProperty(AddBankAccountViewModel::class.java, null)

    private val pagerAdapter: PagerAdapter by lazy { PagerAdapter(this) }

    /**
     * Label string returned through the Labeled interface.
     */
    override fun getLabel(): String = "Add Bank Account Screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the observers are registered, so onViewCreated can read it
        // straight after this method returns.
        val binding = FragmentAddBankAccountBinding.inflate(inflater, container, false)
        viewBinding = binding
        // The loading cover follows the view model's entry state; see AddingStateObserver for
        // which states it reacts to.
        observeForView(viewModel.entryState, AddingStateObserver(binding))

        // On success the fund id goes back to the calling activity under "ExtraResultFundID", and
        // the id may be null. setResult runs before finish so that the result is in place when the
        // activity closes.
        observeForView(viewModel.fundAdded) {
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("ExtraResultFundID", it?.id)
            })
            activity?.finish()
        }

        // Every message is toasted with its text. A null or empty list still gives feedback
        // through the generic error toast, and the same list is then passed to the tab fragments
        // so they can mark individual fields.
        observeEventForView(viewModel.errorMessages) { messages ->
            messages?.forEach { message ->
                Toast.makeText(context, message?.message.toString(), Toast.LENGTH_LONG).show()
            }
            if (messages.isNullOrEmpty()) {
                Toast.makeText(context, R.string.genericError, Toast.LENGTH_LONG).show()
            }
            // Only tab fragments currently held by the child fragment manager get the errors, and
            // other fragment types are skipped by the when.
            childFragmentManager.fragments.forEach {
                when (it) {
                    is AustralianFragment -> it.showErrors(messages)
                    is SwiftFragment -> it.showErrors(messages)
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let {
            // The adapter is built with this fragment, so its pages are added to this fragment's
            // childFragmentManager, which is the manager that the error handler above walks.
            it.pager.adapter = PagerAdapter(this)
            // attach() links the tab strip to the pager, and the mediator stays stored for the
            // life of the view.
            mediator = TabLayoutMediator(
                TabLayoutBinding.bind(it.tablayout).tabLayout,
                it.pager, TabConfigurator(it)
            ).apply { attach() }
        }
    }

    /**
     * Factory given through the constructor, exposed to the ViewModelHost lookup.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = providerFactory

    // Only the bank account view model is supplied by this host.
    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean =
        requiredType.isAssignableFrom(AddBankAccountViewModel::class.java)

    /**
     * Maps view model states onto the loading cover. Adding shows the loading indicator and Entry
     * shows the form. A null value or any other state leaves the cover as it is.
     */
    class AddingStateObserver(
        private val binding: FragmentAddBankAccountBinding
    ) : Observer<AddBankAccountViewModel.State> {

        override fun onChanged(value: AddBankAccountViewModel.State?) {
            value?.let {
                when (it) {
                    AddBankAccountViewModel.State.Adding -> binding.loadingCover.showLoading(false)
                    AddBankAccountViewModel.State.Entry -> binding.loadingCover.showContent()
                    else -> {
                    }
                }
            }
        }

    }

    /**
     * Two fixed pages, with 0 for the BSB form and 1 for the SWIFT form. getItemCount,
     * createFragment and getTitleResId must stay in step, because any position outside 0..1
     * throws.
     */
    class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        companion object {
            /**
             * Gives the tab title for a page position, for example 1 gives swiftTabTitle. It is
             * called by TabConfigurator for each tab the mediator creates.
             */
            fun getTitleResId(position: Int): Int = when (position) {
                0 -> R.string.australianTabTitle
                1 -> R.string.swiftTabTitle
                else -> throw IndexOutOfBoundsException("Position $position not valid")
            }
        }

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AustralianFragment()
                1 -> SwiftFragment()
                else -> throw IndexOutOfBoundsException("Position $position not valid")
            }
        }

    }

    /**
     * The mediator calls this once for each tab, and the page's title comes from
     * PagerAdapter.getTitleResId.
     */
    class TabConfigurator(private val binding: FragmentAddBankAccountBinding) :
        TabLayoutMediator.TabConfigurationStrategy {

        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.setText(PagerAdapter.getTitleResId(position))
            binding.pager.setCurrentItem(tab.position, true)
        }
    }

    /**
     * BSB account form. It validates its three fields, sends a BSB account to the shared view
     * model, and marks the fields named by server errors.
     */
    class AustralianFragment : Fragment(), Marker {

        private val viewModel: AddBankAccountViewModel by SharedViewModelProperty(AddBankAccountViewModel::class.java, null)

        private var viewBinding: FragmentAddBankAccountAustralianBinding? by viewScoped()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val binding = FragmentAddBankAccountAustralianBinding.inflate(inflater, container, false)
            viewBinding = binding

            // All three inputs register in one group, each with its own error string. The submit
            // listener checks the whole group at once.
            val validations = ValidationGroup()
            validateTextInput(
                validations,
                binding.tilAccountName,
                true
            ).withMessage(
                ValidationMessage.StringResourceMessage(
                    R.string.accountNameError
                )
            )
            validateTextInput(
                validations,
                binding.tilBSBNumber,
                true
            ).withMessage(
                ValidationMessage.StringResourceMessage(
                    R.string.bsbError
                )
            )
            validateTextInput(
                validations,
                binding.tilAccountNumber,
                true
            ).withMessage(
                ValidationMessage.StringResourceMessage(
                    R.string.accountNumberError
                )
            )

            // Starts disabled, and AustralianTextWatcher enables it once every field has text.
            binding.ctaPanel.state = CallToActionPanel.State.ActionDisabled
            binding.ctaPanel.setOnClickListener(AustralianSubmitListener(binding, validations, this))

            val watcher = AustralianTextWatcher(binding)
            binding.tilBSBNumber.editText?.addTextChangedListener(watcher)
            binding.tilAccountName.editText?.addTextChangedListener(watcher)
            binding.tilAccountNumber.editText?.addTextChangedListener(watcher)

            // All three account fields are excluded from privacy recordings.
            PrivacyRecorder.excludeEditTextFromRecordings(binding.tilBSBNumber)
            PrivacyRecorder.excludeEditTextFromRecordings(binding.tilAccountName)
            PrivacyRecorder.excludeEditTextFromRecordings(binding.tilAccountNumber)

            return binding.root
        }

        /**
         * A null entry or a null target goes to return@forEach, which skips only that message. The
         * target is lowercased with the default locale, so "BANK_CODE" matches "bank_code" and
         * puts the error on the BSB field. Targets not listed here are left only to the host's
         * toast.
         */
        fun showErrors(messages: List<MessageDTO?>?) {
            messages?.forEach {
                when (it?.target?.lowercase(Locale.getDefault()) ?: return@forEach) {
                    "bank_code" -> {
                        viewBinding?.tilBSBNumber?.error = it?.message
                    }
                    "account_holder" -> {
                        viewBinding?.tilAccountName?.error = it?.message
                    }
                    "account_number" -> {
                        viewBinding?.tilAccountNumber?.error = it?.message
                    }
                }
            }
        }

        class AustralianSubmitListener(
            private val binding: FragmentAddBankAccountAustralianBinding,
            private val validations: ValidationGroup,
            private val fragment: AustralianFragment
        ) : View.OnClickListener {

            /**
             * Nothing happens unless the validation group passes. createBsbAccount can return
             * null, and in that case nothing is submitted.
             */
            override fun onClick(v: View) {
                if (validations.isValid()) {
                    val bsb = binding.tilBSBNumber.editText?.text.toString()
                    val name = binding.tilAccountName.editText?.text.toString()
                    val number = binding.tilAccountNumber.editText?.text.toString()

                    val accountDTO = BankAccountDTO.createBsbAccount(
                        bsb,
                        name,
                        number
                    )
                    if (accountDTO != null) {
                        fragment.viewModel.addBankAccount(accountDTO)
                    }
                }
            }

        }

    }

    /**
     * SWIFT account form, built the same way as the BSB form. The code field here is SWIFT/BIC.
     */
    class SwiftFragment : Fragment(), Marker {

        private val viewModel: AddBankAccountViewModel by SharedViewModelProperty(AddBankAccountViewModel::class.java, null)

        private var viewBinding: FragmentAddBankAccountSwiftBinding? by viewScoped()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val binding = FragmentAddBankAccountSwiftBinding.inflate(inflater, container, false)
            viewBinding = binding

            // Each field registers in this group with its own error string, and
            // SwiftSubmitListener checks the group before submitting.
            val validations = ValidationGroup()
            validateTextInput(
                validations,
                binding.tilAccountName,
                true
            ).withMessage(ValidationMessage.StringResourceMessage(R.string.accountNameError))
            validateTextInput(
                validations,
                binding.tilSwiftNumber,
                true
            ).withMessage(ValidationMessage.StringResourceMessage(R.string.swiftError))
            validateTextInput(
                validations,
                binding.tilAccountNumber,
                true
            ).withMessage(ValidationMessage.StringResourceMessage(R.string.accountNumberError))

            // Disabled until SwiftTextWatcher sees text in all three fields.
            binding.ctaPanel.state = CallToActionPanel.State.ActionDisabled
            binding.ctaPanel.setOnClickListener(SwiftSubmitListener(binding, validations, this))

            val watcher = SwiftTextWatcher(binding)
            binding.tilSwiftNumber.editText?.addTextChangedListener(watcher)
            binding.tilAccountName.editText?.addTextChangedListener(watcher)
            binding.tilAccountNumber.editText?.addTextChangedListener(watcher)

            // The SWIFT, name and number fields are excluded from privacy recordings.
            PrivacyRecorder.excludeEditTextFromRecordings(binding.tilSwiftNumber)
            PrivacyRecorder.excludeEditTextFromRecordings(binding.tilAccountName)
            PrivacyRecorder.excludeEditTextFromRecordings(binding.tilAccountNumber)

            return binding.root
        }

        /**
         * Works like AustralianFragment.showErrors, but "bic" targets the SWIFT field and
         * lowercasing uses Locale.ROOT, which does not depend on the device language.
         */
        fun showErrors(messages: List<MessageDTO?>?) {
            messages?.forEach {
                when (it?.target?.lowercase(Locale.ROOT) ?: return@forEach) {
                    "bic" -> {
                        viewBinding?.tilSwiftNumber?.error = it?.message
                    }
                    "account_holder" -> {
                        viewBinding?.tilAccountName?.error = it?.message
                    }
                    "account_number" -> {
                        viewBinding?.tilAccountNumber?.error = it?.message
                    }
                }
            }
        }

        class SwiftSubmitListener(
            private val binding: FragmentAddBankAccountSwiftBinding,
            private val validations: ValidationGroup,
            private val fragment: SwiftFragment
        ) : View.OnClickListener {

            /**
             * Submits only when validation passes and createSwiftAccount returns a non-null
             * account.
             */
            override fun onClick(v: View) {
                if (validations.isValid()) {
                    val swift = binding.tilSwiftNumber.editText?.text.toString()
                    val name = binding.tilAccountName.editText?.text.toString()
                    val number = binding.tilAccountNumber.editText?.text.toString()

                    val accountDTO = BankAccountDTO.createSwiftAccount(
                        swift,
                        name,
                        number
                    )
                    if (accountDTO != null) {
                        fragment.viewModel.addBankAccount(accountDTO)
                    }
                }
            }

        }

    }

    companion object {
        // Instantiates the fragment through the manager's fragment factory.
        fun newInstance(fm: FragmentManager): AddBankAccountFragment {
            // This class has no no-arg constructor, so the manager's fragment factory must be able
            // to supply providerFactory. The system class loader is used when the class's own
            // loader is null.
            val classLoader = AddBankAccountFragment::class.java.classLoader
            return fm.fragmentFactory.instantiate(
                classLoader ?: ClassLoader.getSystemClassLoader(),
                AddBankAccountFragment::class.java.name
            ) as AddBankAccountFragment
        }
    }

    /**
     * Any change in any of the three fields re-checks all of them, not just the edited one. A
     * missing EditText counts as length 0.
     */
    class AustralianTextWatcher(private val binding: FragmentAddBankAccountAustralianBinding) : TextChangeCallbacks {

        override fun afterTextChanged(s: Editable) {
            // Example: BSB "062000", empty name and number "123" leave the button disabled, and
            // typing one character into the name field enables it.
            binding.ctaPanel.state =
                if ((binding.tilBSBNumber.editText?.length() ?: 0) > 0 &&
                    (binding.tilAccountName.editText?.length() ?: 0) > 0 &&
                    (binding.tilAccountNumber.editText?.length() ?: 0) > 0
                ) {
                    CallToActionPanel.State.ActionEnabled
                } else {
                    CallToActionPanel.State.ActionDisabled
                }
        }

    }

    /**
     * Same rule as AustralianTextWatcher, applied to the SWIFT, name and number fields.
     */
    class SwiftTextWatcher(private val binding: FragmentAddBankAccountSwiftBinding) : TextChangeCallbacks {

        override fun afterTextChanged(s: Editable) {
            // The button is enabled only when all three lengths are above zero. Clearing any one
            // field disables it again.
            binding.ctaPanel.state =
                if ((binding.tilSwiftNumber.editText?.length() ?: 0) > 0 &&
                    (binding.tilAccountName.editText?.length() ?: 0) > 0 &&
                    (binding.tilAccountNumber.editText?.length() ?: 0) > 0
                ) {
                    CallToActionPanel.State.ActionEnabled
                } else {
                    CallToActionPanel.State.ActionDisabled
                }
        }

    }

}
