package com.solrenix.jumbolottolibrary.components.wallet.payment.braintree

import com.braintreepayments.api.a
import com.braintreepayments.api.e_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Throws TimeoutCancellationException if no result arrives within timeout milliseconds, and the
 * waiting callback is cancelled with it.
 */
suspend fun collectDeviceDataCo(fragment: a, timeout: Long): String =
    withTimeout(timeout) {
        suspendCancellableCoroutine<String> {
            e_2.b(fragment, DeviceDataResultCallback(it))
        }
    }
