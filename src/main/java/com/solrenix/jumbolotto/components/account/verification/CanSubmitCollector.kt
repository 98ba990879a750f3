/*
 * Forwards each boolean from a flow into a LiveData emitter, first checking that the collecting
 * coroutine has not been cancelled.
 */
package com.solrenix.jumbolotto.components.account.verification

import com.solrenix.util.lifecycle.livedata.LiveDataEmitter
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class CanSubmitCollector(private val emitter: LiveDataEmitter<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        coroutineContext.ensureActive()
        emitter.emit(value)
    }
}
