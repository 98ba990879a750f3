/*
 * Runs one external deposit transfer inside a web view dialog and reports its outcome to an
 * ExternalTransferListener looked up through FragmentHelper.findCallback. startTransfer stores the
 * transfer id and the success and failure URLs, then shows the dialog in the child fragment
 * manager. onNavigationStarted ends the transfer when a loaded URL matches one of them.
 * onDismissed reports a dismissal only if no result was reported first. performingWebTransfer
 * blocks a second transfer while one is open. The URLs, the id and that flag are saved and
 * restored so a recreated fragment can find its dialog again.
 */
package com.solrenix.jumbolotto.components.wallet.deposit

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.api.Marker
import app.fragment.FragmentHelper
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.common.WebviewDialogFragment
import com.solrenix.jumbolotto.components.common.WebviewFragment
import com.solrenix.jumbolottolibrary.components.UrlBuilder
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory
import java.util.Locale

/**
 * Both dependencies come through the constructor, so this can only be created through a
 * FragmentFactory that supplies them, as getOrCreate does.
 */
class ExternalTransferSupportFragment(
    private val webEndPointManager: dagger.Lazy<UrlBuilder>,
    private val apiRequestHeaderFactory: dagger.Lazy<ApiRequestHeaderFactory>
) : Fragment(), Marker, WebviewFragment.NavigationListener, WebviewDialogFragment.DismissCallback {

    private var successUrl: String? = null
    private var failureUrl: String? = null

    private var dialog: WebviewDialogFragment? = null
    private var performingWebTransfer = false
    /**
     * Set when a result or a cancel ends the transfer, so onDismissed can tell those apart from
     * the user closing the dialog; it is not saved in the bundle.
     */
    private var transferFinished = false
    private var transferId: String = ""

    override fun onDismissed() {
        dialog = null
        // Reported as dismissed only when no success, failure or cancel came first. The flags are
        // reset either way, so a new transfer can start.
        if (!transferFinished) {
            FragmentHelper.findCallback(ExternalTransferListener::class.java, this)
                ?.onTransferDismissed(this.transferId)
        }
        transferFinished = false
        performingWebTransfer = false
    }

    // Finishes the transfer once the web view reaches the success or the failure URL.
    override fun onNavigationStarted(url: String?) {
        // The match is a case-insensitive substring test; for example, "/deposit/ok" matches a URL
        // containing "/Deposit/OK?id=7". Success is checked first, so a URL containing both wins
        // as success. A null URL or null target never matches.
        if (successUrl?.let { url?.uppercase(Locale.US)?.contains(it.uppercase(Locale.US)) } == true) {
            // Set before dismiss so that the dismissal path does not also report
            // onTransferDismissed.
            transferFinished = true
            dialog?.dismiss()
            dialog = null
            FragmentHelper.findCallback(ExternalTransferListener::class.java, this)
                ?.onTransferSucceeded(transferId)
            performingWebTransfer = false
        } else if (failureUrl?.let { url?.uppercase(Locale.US)?.contains(it.uppercase(Locale.US)) } == true) {
            transferFinished = true
            dialog?.dismiss()
            dialog = null
            FragmentHelper.findCallback(ExternalTransferListener::class.java, this)
                ?.onTransferFailed(transferId)
            performingWebTransfer = false
        }
    }

    fun startTransfer(
        path: String?,
        successUrl: String?,
        failureUrl: String?,
        transferId: String
    ) {
        // A second call while a transfer is open is only logged; its arguments are ignored.
        if (performingWebTransfer) {
            timber.log.Timber.w("Already performing transfer")
        } else {
            this.transferId = transferId
            this.failureUrl = failureUrl
            this.successUrl = successUrl
            performingWebTransfer = true
            transferFinished = false

            // Both URLs are passed to the dialog, nulls included.
            val successFailureSet = listOf(successUrl, failureUrl)
            val url = webEndPointManager.get().buildServerUrl(path)
            dialog = WebviewDialogFragment.showDialog(
                childFragmentManager,
                url,
                getString(R.string.wallet_deposit_action),
                apiRequestHeaderFactory.get().buildForWebView(path),
                ArrayList<String?>().apply { addAll(successFailureSet) }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            successUrl = savedInstanceState.getString(STATE_SUCCESS_URL, null)
            failureUrl = savedInstanceState.getString(STATE_FAILURE_URL, null)
            // The null fallback keeps transferId non-null even if a null string was stored.
            transferId = savedInstanceState.getString(STATE_TRANSFER_ID, "") ?: ""
            performingWebTransfer = savedInstanceState.getBoolean(
                STATE_PERFORMING_WEB_TRANSFER,
                false
            )
        }

        if (performingWebTransfer) {
            // A dialog that survived recreation is picked up again, so later results can still
            // dismiss it.
            dialog = WebviewDialogFragment.findDialog(childFragmentManager)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SUCCESS_URL, successUrl)
        outState.putString(STATE_FAILURE_URL, failureUrl)
        outState.putString(STATE_TRANSFER_ID, transferId)
        outState.putBoolean(STATE_PERFORMING_WEB_TRANSFER, performingWebTransfer)
    }

    fun cancelTransfer() {
        // Does nothing when no dialog is showing; transferFinished is set before dismiss so the
        // cancel is not reported as onTransferDismissed.
        dialog?.run {
            transferFinished = true
            dismiss()

            successUrl = null
            failureUrl = null
            transferId = ""
        }
    }

    interface ExternalTransferListener {

        fun onTransferDismissed(transferId: String)

        fun onTransferSucceeded(transferId: String)

        fun onTransferFailed(transferId: String)
    }

    companion object {

        private const val STATE_TRANSFER_ID = "STATE_TRANSFER_ID"
        private const val STATE_SUCCESS_URL = "STATE_SUCCESS_URL"
        private const val STATE_FAILURE_URL = "STATE_FAILURE_URL"
        private const val STATE_PERFORMING_WEB_TRANSFER = "STATE_PERFORMING_WEB_TRANSFER"

        /**
         * Looks up the fragment already added under TAG, and otherwise creates one through the
         * manager's fragmentFactory and adds it with no view.
         */
        fun getOrCreate(fm: FragmentManager): ExternalTransferSupportFragment {
            var fragment = fm.findFragmentByTag(TAG) as? ExternalTransferSupportFragment

            if (fragment == null) {
                fragment = fm.fragmentFactory.instantiate(
                    ExternalTransferSupportFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                    ExternalTransferSupportFragment::class.java.name
                ) as ExternalTransferSupportFragment
                fm.beginTransaction().add(fragment, TAG).commit()
            }

            return fragment
        }

        private const val TAG = "ExternalTransferSupport"
    }
}
