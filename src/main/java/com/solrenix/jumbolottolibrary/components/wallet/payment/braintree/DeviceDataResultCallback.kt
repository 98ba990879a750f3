package com.solrenix.jumbolottolibrary.components.wallet.payment.braintree

import com.braintreepayments.api.n.f_2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class DeviceDataResultCallback(
    private val continuation: CancellableContinuation<String>
) : f_2<String> {
    override fun a(deviceData: String) {
        // After a timeout has cancelled the caller, a late result is dropped rather than resumed.
        if (!continuation.isCancelled) {
            continuation.resume(deviceData)
        }
    }
}
