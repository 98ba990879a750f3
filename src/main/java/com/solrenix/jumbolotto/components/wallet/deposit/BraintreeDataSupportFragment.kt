/*
 * Attaches a hidden Braintree client fragment for a client token and collects device data through
 * it, then reports the result to the nearest enclosing DeviceDataListener. startWithToken sets up
 * the client with initClient and then starts fetchDeviceData, which runs in the client's
 * lifecycleScope and removes the client once the data arrives or collection throws. The token is
 * the only state kept across recreation: onCreate restores it and rebuilds the client but does not
 * fetch again. reset removes the client and forgets the token.
 */
package com.solrenix.jumbolotto.components.wallet.deposit

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.api.Marker
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.interfaces.BraintreeListener
import com.solrenix.jumbolottolibrary.components.wallet.payment.braintree.collectDeviceDataCo
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class BraintreeDataSupportFragment : Fragment(), Marker {

    private var braintreeClient: BraintreeFragment? = null
    private val pendingListeners: List<BraintreeListener> = emptyList()
    private var clientToken: String? = null

    /**
     * When the token differs from the stored one, the old client is removed first; a new
     * BraintreeFragment is then created for the given token either way.
     */
    private fun initClient(clientToken: String) {
        if (this.clientToken != clientToken) {
            braintreeClient?.let(::removeClientFragment)
            pendingListeners.forEach { l -> braintreeClient?.removeListener(l) }
            braintreeClient = null
        }

        this.clientToken = clientToken
        braintreeClient = BraintreeFragment.newInstance(this, clientToken).also {
            pendingListeners.forEach(it::addListener)
        }
    }

    // Walks up the parent fragments until one implements DeviceDataListener.
    private fun findDeviceDataListener(fragment: BraintreeFragment): DeviceDataListener? {
        // The client itself is checked before any parent; if nothing in the chain implements the
        // listener, this returns null and the result is dropped.
        if (fragment is DeviceDataListener) return fragment

        var listener: Fragment? = fragment.parentFragment
        while (listener != null && listener !is DeviceDataListener) {
            listener = listener.parentFragment
        }
        return listener as? DeviceDataListener
    }

    private fun fetchDeviceData(client: BraintreeFragment) {
        // Launched in the client's lifecycleScope, so the coroutine is cancelled if the client is
        // destroyed before collection ends.
        client.lifecycleScope.launch {
            try {
                val deviceData = collectDeviceDataCo(client, 10_000L)
                findDeviceDataListener(client)?.onDeviceDataReceived(deviceData)
            } catch (ex: Exception) {
                // Any Exception from collection is reported as a failure, with no detail passed
                // on.
                findDeviceDataListener(client)?.onDeviceDataFailed()
            }

            // The client fragment is only needed until the device data has been delivered.
            removeClientFragment(client)
        }
    }

    private fun removeClientFragment(client: BraintreeFragment) {
        // The guard keeps a client that is already detached or being removed from being removed
        // twice; commitAllowingStateLoss lets removal run even after state has been saved.
        if (client.isAdded && !client.isRemoving) {
            (client.parentFragment as BraintreeDataSupportFragment)
                .childFragmentManager
                .beginTransaction()
                .remove(client)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Only the token is restored; the client is rebuilt below but device data is not
            // fetched again.
            clientToken = savedInstanceState.getString("braintree_token")
        }

        clientToken?.let(::initClient)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when there is no token, so after reset a recreated fragment starts
        // without a client.
        clientToken?.let { outState.putString("braintree_token", it) }
    }

    fun startWithToken(clientToken: String) {
        initClient(clientToken)
        // Must follow initClient, which sets the client this call uses.
        braintreeClient?.let(::fetchDeviceData)
    }

    fun reset() {
        braintreeClient?.let(::removeClientFragment)
        clientToken = null
    }

    interface DeviceDataListener {

        fun onDeviceDataReceived(deviceData: String)

        fun onDeviceDataFailed()
    }

    companion object {

        /**
         * Returns the fragment already added under TAG or creates one through the manager's
         * fragmentFactory and adds it with no view.
         */
        fun getOrCreate(fm: FragmentManager): BraintreeDataSupportFragment {
            var fragment = fm.findFragmentByTag(TAG) as? BraintreeDataSupportFragment

            if (fragment == null) {
                fragment = fm.fragmentFactory.instantiate(
                    BraintreeDataSupportFragment::class.java.classLoader
                        ?: ClassLoader.getSystemClassLoader(),
                    BraintreeDataSupportFragment::class.java.name
                ) as BraintreeDataSupportFragment
                fm.beginTransaction().add(fragment, TAG).commit()
            }

            return fragment
        }

        private const val TAG = "BraintreeDataSupport"
    }
}
