/*
 * Sends replay-ticket analytics with the given tag for the last product item in a replay's
 * resulting cart, skipping a null result or an empty cart. It returns null, so its task carries no
 * value.
 */
package com.solrenix.jumbolottolibrary.components

import bolts.Continuation
import bolts.Task
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.result.CartResult

internal class ReplayTrackingContinuation(private val tag: String?) : Continuation<CartResult, Any?> {
    override fun then(task: Task<CartResult>): Any? {
        val result = task.result
        if (result != null) {
            val last = CartManager.getLastCartItem(result.cart)
            if (last != null) {
                AnalyticsUtil.trackReplayTicket(last, tag)
            }
        }

        return null
    }
}
