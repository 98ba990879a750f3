/*
 * Converts each photo string from a flow into a Uri after a cancellation check and hands it to a
 * LiveData emitter. A null string passes through as null.
 */
package com.solrenix.jumbolotto.components.account.verification

import android.net.Uri
import com.solrenix.util.lifecycle.livedata.LiveDataEmitter
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class Photo1UriCollector(private val emitter: LiveDataEmitter<Uri?>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        coroutineContext.ensureActive()
        emitter.emit(value?.let { Uri.parse(it) })
    }
}
