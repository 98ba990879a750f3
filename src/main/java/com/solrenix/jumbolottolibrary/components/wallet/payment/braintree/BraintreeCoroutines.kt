/*
 * Wraps Braintree's callback-based device data collection in a suspend function that returns the
 * collected string, or throws TimeoutCancellationException once timeout milliseconds pass.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment.braintree

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.DataCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

suspend fun collectDeviceDataCo(fragment: BraintreeFragment, timeout: Long): String =
    withTimeout(timeout) {
        suspendCancellableCoroutine<String> {
            DataCollector.collectDeviceData(fragment, DeviceDataResultCallback(it))
        }
    }
