package com.solrenix.util.lifecycle.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.asLiveData as flowAsLiveData
import androidx.lifecycle.liveData as buildLiveData

/**
 * Receives the values a [liveData] block emits.
 */
typealias LiveDataEmitter<T> = LiveDataScope<T>

/**
 * A [LiveData] with the values of this flow, collected in [context] while it is observed.
 */
fun <T> Flow<T>.asLiveData(context: CoroutineContext = EmptyCoroutineContext): LiveData<T> =
    flowAsLiveData(context)

/**
 * As [asLiveData], collected in the scope of [viewModel].
 */
fun <T> Flow<T>.asLiveData(viewModel: ViewModel): LiveData<T> =
    flowAsLiveData(viewModel.viewModelScope.coroutineContext)

/**
 * As [asLiveData], collected in the lifecycle scope of [owner].
 */
fun <T> Flow<T>.asLiveData(owner: LifecycleOwner): LiveData<T> =
    flowAsLiveData(owner.lifecycleScope.coroutineContext)

/**
 * As [asLiveData], collected in the scope of the view of [fragment].
 */
fun <T> Flow<T>.asViewLiveData(fragment: Fragment): LiveData<T> =
    flowAsLiveData(fragment.viewLifecycleOwner.lifecycleScope.coroutineContext)

/**
 * Same as [asLiveData].
 */
fun <T> Flow<T>.toLiveData(viewModel: ViewModel): LiveData<T> = asLiveData(viewModel)

/**
 * Same as [asLiveData].
 */
fun <T> Flow<T>.toLiveData(owner: LifecycleOwner): LiveData<T> = asLiveData(owner)

/**
 * A [LiveData] whose values are emitted by [block], run in [context] while it is observed.
 */
fun <T> liveData(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend LiveDataEmitter<T>.() -> Unit
): LiveData<T> = buildLiveData(context, block = block)

/**
 * Builds [LiveData] from a block of emissions.
 */
object LiveDataBuilder {
    @JvmStatic
    fun <T> build(context: CoroutineContext, block: suspend LiveDataEmitter<T>.() -> Unit): LiveData<T> =
        liveData(context, block)
}

/**
 * The flow-to-[LiveData] conversions above, for Java callers.
 */
object FlowLiveDataConverter {
    @JvmStatic
    fun <T> convert(flow: Flow<T>, viewModel: ViewModel): LiveData<T> = flow.asLiveData(viewModel)

    @JvmStatic
    fun <T> toLiveData(flow: Flow<T>, viewModel: ViewModel): LiveData<T> = flow.asLiveData(viewModel)

    @JvmStatic
    fun <T> toLiveData(flow: Flow<T>, owner: LifecycleOwner): LiveData<T> = flow.asLiveData(owner)
}
