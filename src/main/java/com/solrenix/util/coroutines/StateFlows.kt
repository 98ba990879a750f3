package com.solrenix.util.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn as flowStateIn

/**
 * A [StateFlow] holding the latest value of this flow, collected in [scope] from now on and
 * starting with [initialValue].
 */
fun <T> Flow<T>.toStateFlow(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    flowStateIn(scope, SharingStarted.Eagerly, initialValue)

/**
 * Same as [toStateFlow].
 */
fun <T> Flow<T>.asStateFlow(scope: CoroutineScope, initialValue: T): StateFlow<T> = toStateFlow(scope, initialValue)

/**
 * Same as [toStateFlow].
 */
fun <T> Flow<T>.stateIn(scope: CoroutineScope, initialValue: T): StateFlow<T> = toStateFlow(scope, initialValue)
