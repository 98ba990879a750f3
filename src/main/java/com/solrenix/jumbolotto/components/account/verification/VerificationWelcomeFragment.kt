/*
 * Shows the customer's name, email and state on the verification welcome screen, reading them from
 * an AccountVerificationViewModel obtained through SharedViewModelProperty. onCreateView inflates
 * the layout and keeps both the outer binding and the nested welcome binding. onViewCreated
 * excludes the three text fields from recordings and observes the editor state with the view
 * lifecycle. StateObserver pulls the CustomerDTO out of each Editing or Finished state and passes
 * it to the lambda that fills the fields. Other states leave the text as it is.
 */
package com.solrenix.jumbolotto.components.account.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.core.api.Marker
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentVerificationWelcomeBinding
import com.solrenix.jumbolotto.databinding.LayoutVerificationWelcomeBinding
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.util.analytics.privacy.excludeFromRecordings
import com.solrenix.util.async.Editor
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped
import java.util.Locale

class VerificationWelcomeFragment : Fragment(), Marker {

    private var binding: FragmentVerificationWelcomeBinding? by writableViewScoped()
    private var welcomeBinding: LayoutVerificationWelcomeBinding? by writableViewScoped()

    private val viewModel: AccountVerificationViewModel by SharedViewModelProperty(
        AccountVerificationViewModel::class.java,
        null
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentVerificationWelcomeBinding.inflate(inflater, container, false).also {
            binding = it
            // The nested welcome layout gets its own binding so onViewCreated can reach its text
            // fields directly.
            welcomeBinding = it.layoutWelcome
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        welcomeBinding?.apply {
            txtAccountName.excludeFromRecordings()
            txtAccountEmail.excludeFromRecordings()
            txtAccountState.excludeFromRecordings()
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
            // lambda does not write to text fields of a torn-down view.
            viewModel.state.observe(
                viewLifecycleOwner,
                StateObserver {
                    // Locale.US fixes the formatting locale, so a first name of Ann and a last
                    // name of Lee give "Ann Lee".
                    txtAccountName.text = String.format(Locale.US, "%s %s", it.firstName, it.lastName)
                    txtAccountEmail.text = it.email
                    if (it.state != null) {
                        txtAccountState.text = it.state
                    } else {
                        txtAccountState.text = getString(R.string.account_verification_details_unknown)
                    }
                }
            )
        }
    }

    private class StateObserver(private val onCustomer: (state: CustomerDTO) -> Unit) : Observer<Editor.State<AccountVerificationViewModel.ViewState, AccountVerificationViewModel.VerificationError>> {
        override fun onChanged(it: Editor.State<AccountVerificationViewModel.ViewState, AccountVerificationViewModel.VerificationError>) {
            // Idle, Saving and LoadFailed do nothing, so the fields keep whatever the last Editing
            // or Finished state wrote.
            when (it) {
                is Editor.State.Idle -> {
                    // no-op
                }
                is Editor.State.Editing -> {
                    onCustomer(it.data.customer)
                }
                is Editor.State.Saving -> {
                    // no-op
                }
                is Editor.State.Finished -> {
                    onCustomer(it.finalState.customer)
                }
                is Editor.State.LoadFailed -> {
                    // no op
                }
            }.exhaustive
        }
    }

    companion object {

        fun newInstance() = VerificationWelcomeFragment()
    }
}
