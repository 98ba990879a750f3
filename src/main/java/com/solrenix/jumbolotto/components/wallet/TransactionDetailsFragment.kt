/*
 * Shows the details of one wallet transaction. `newInstance` stores the transaction id and type in
 * arguments, and lazy properties read them back for the view-model factory. `injectDependencies`
 * must have filled `viewModelFactory` before `viewModel` is first used. `onViewCreated` marks the
 * data-bearing text views for exclusion from recordings and puts the loading cover into its
 * loading state. It then observes `viewModel.result`: a result fills the animation and fields, and
 * an error is shown on the cover. The cover's retry goes through `RetryListener`, which shows
 * loading again and calls `load(true)`.
 */
package com.solrenix.jumbolotto.components.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.api.Labeled
import com.solrenix.jumbolotto.BaseFragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentTransactionDetailsBinding
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.di.fragment.membersInjector
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.jumbolottolibrary.utils.formatDateAndTimeTextShort
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError
import com.solrenix.services.dto.TransactionDetailsDTO
import com.solrenix.services.dto.TransactionDetailsDTO.TransactionStatus
import com.solrenix.util.analytics.privacy.excludeFromRecordings
import com.solrenix.util.extension.observeForView
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.property.FragmentViewModelProperty
import com.solrenix.util.property.writableViewScoped
import javax.inject.Inject

class TransactionDetailsFragment : BaseFragment(), ViewModelHost, Labeled {

    /**
     * Read once on first access; `error` throws `IllegalStateException` when there are no
     * arguments or the key is missing.
     */
    val transactionId: String by lazy {
        arguments?.getString(ARG_TRANSACTION_ID) ?: error("transaction id must be set")
    }

    override fun getLabel(): String {
        return "Transaction Details Screen"
    }

    /**
     * `Bundle.getInt` yields 0 for a missing key, so the `error` branch is reached only when
     * `arguments` itself is null.
     */
    val transactionType: Int by lazy {
        arguments?.getInt(ARG_TRANSACTION_TYPE) ?: error("transaction type must be set")
    }

    /**
     * Filled by `injectDependencies` through `membersInjector`; the provider factory below reads
     * it when the view model is first created.
     */
    @Inject lateinit var viewModelFactory: TransactionDetailsViewModel.Factory

    /**
     * The factory ignores `modelClass` and always builds from `transactionId` and
     * `transactionType`, so the unchecked cast holds only while `TransactionDetailsViewModel` is
     * the class requested.
     */
    private val viewModel: TransactionDetailsViewModel by FragmentViewModelProperty(TransactionDetailsViewModel::class.java) {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(transactionId, transactionType) as T
            }
        }
    }

    private var views by writableViewScoped<FragmentTransactionDetailsBinding?>()

    override fun getViewModelFactory(): ViewModelProvider.Factory = mViewModelProviderFactory

    override fun getToolbarTitle(): String = getString(R.string.wallet_transaction_details_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentTransactionDetailsBinding.inflate(inflater, container, false).apply {
            views = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of these text views shows transaction data, so each is marked with
        // `excludeFromRecordings`.
        views?.run {
            txtSubheading.excludeFromRecordings()
            txtTransactionID.excludeFromRecordings()
            txtDateAndTime.excludeFromRecordings()
            txtTransactionAmount.excludeFromRecordings()
            txtTransactionAmount.excludeFromRecordings()
            txtFromAccount.excludeFromRecordings()
            txtToAccount.excludeFromRecordings()
            // The cover starts in its loading state until the first result or error arrives, and
            // retries go through `RetryListener`.
            loadingCover.run {
                showLoading(true)
                setListener(RetryListener(this, this@TransactionDetailsFragment))
            }
        }

        observeForView(viewModel.result) { roe: ResultOrError<TransactionDetailsDTO, Exception>? ->
            if (roe != null && roe.isResultType) {
                val result = roe.result
                views?.run {
                    loadingCover.showContent()

                    // A repeat count of 0 plays the animation once; an unmatched or null status
                    // leaves the current animation, which is then played.
                    lottieHeading.repeatCount = 0
                    when (result?.transactionStatus) {
                        TransactionStatus.Successful -> lottieHeading.setAnimation(R.raw.lottie_animation_tick)
                        TransactionStatus.Pending -> lottieHeading.setAnimation(R.raw.lottie_animation_clock)
                        TransactionStatus.Failed -> lottieHeading.setAnimation(R.raw.lottie_animation_error)
                        else -> {
                            // no-op
                        }
                    }
                    lottieHeading.playAnimation()

                    txtHeading.text = result?.heading
                    txtSubheading.text = result?.subheading
                    txtTransactionID.text = result?.transactionId
                    // The date is only written while a context is available; a null result or null
                    // date clears the text.
                    context?.let {
                        txtDateAndTime.text = if (result != null && result.date != null) {
                            result.date!!.formatDateAndTimeTextShort(it)
                        } else null
                    }

                    // For example, type 1 passes "Withdraw" into the string resource, while types
                    // other than 0 and 1 pass null.
                    txtTransactionAmountTitle.text =
                        getString(R.string.wallet_transaction_details_transaction_amount_title, getTypeLabel(transactionType))
                    // The amount text is only replaced when an amount exists, formatted with the
                    // default locale from `ConfigManager`.
                    if (result?.amount != null) {
                        txtTransactionAmount.text =
                            FormatUtil.formatMonetaryValue(result.amount!!, ConfigManager.getInstance().localeSettings.defaultLocale)
                    }
                    txtFromAccount.text = result?.fromAccount
                    txtToAccount.text = result?.toAccount
                }
            } else if (roe != null && !roe.isResultType) {
                views?.run {
                    // `localizedMessage` may be null when there is no error or it has no message.
                    loadingCover?.showError(roe.error?.localizedMessage)
                }
            }
        }
    }

    override fun injectDependencies() {
        membersInjector().injectMembers(this)
    }

    /**
     * Private nested class that may read the fragment's private `viewModel`; it holds the layout
     * and the fragment for as long as the cover keeps the listener.
     */
    private class RetryListener(
        private val layout: LoadingCoverLayout,
        private val fragment: TransactionDetailsFragment
    ) : LoadingCoverLayout.RetryListener {
        override fun onRetry() {
            layout.showLoading(true)
            fragment.viewModel.load(true)
        }
    }

    /**
     * True for `TransactionDetailsViewModel` or any of its supertypes; for example,
     * `ViewModel::class.java` returns true, and `key` is not consulted.
     */
    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean =
        requiredType.isAssignableFrom(TransactionDetailsViewModel::class.java)

    companion object Factory {
        /** The string argument key used to pass the transaction id */
        private const val ARG_TRANSACTION_ID: String = "ARG_TRANSACTION_ID"

        /** The string argument key used to pass the transaction type */
        private const val ARG_TRANSACTION_TYPE: String = "ARG_TRANSACTION_TYPE"

        // A fragment built here normally has null arguments, so the `run` branch creates the
        // bundle; an existing bundle would be filled in place.
        fun newInstance(transactionId: String, transactionType: Int) =
            TransactionDetailsFragment().apply {
                arguments?.apply {
                    putString(ARG_TRANSACTION_ID, transactionId)
                    putInt(ARG_TRANSACTION_TYPE, transactionType)
                } ?: run {
                    arguments = Bundle().apply {
                        putString(ARG_TRANSACTION_ID, transactionId)
                        putInt(ARG_TRANSACTION_TYPE, transactionType)
                    }
                }
            }

        // Maps 0 to "Deposit" and 1 to "Withdraw"; any other value gives null.
        fun getTypeLabel(type: Int): String? {
            return when (type) {
                0 -> "Deposit"
                1 -> "Withdraw"
                else -> null
            }
        }
    }
}
