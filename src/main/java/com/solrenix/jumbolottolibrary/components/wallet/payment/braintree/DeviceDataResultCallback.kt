/*
 * Connects Braintree's response listener to a coroutine continuation, so that a device data
 * response resumes the suspended caller.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment.braintree

import com.braintreepayments.api.interfaces.BraintreeResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class DeviceDataResultCallback(
    private val continuation: CancellableContinuation<String>
) : BraintreeResponseListener<String> {
    override fun onResponse(deviceData: String) {
        // If the coroutine was cancelled, for example by the timeout in collectDeviceDataCo, the
        // response is dropped and the continuation is left alone.
        if (!continuation.isCancelled) {
            continuation.resume(deviceData)
        }
    }
}
