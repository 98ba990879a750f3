package com.solrenix.util.async

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.solrenix.util.misc.exhaustive

/**
 * Calls the appropriate function as the [Retryable.State] of this [LiveData] changes
 *
 * @receiver The [LiveData] to observe
 * @param[owner] An [LifecycleOwner] representing the lifecycle of the observer
 * @param[onLoaded] Function to execute once the operation has loaded. The loaded value will be passed as the argument.
 * Note: No failed or loading values will be passed to this function
 * @param[onLoading] Function to execute once the operation is loading. Since the data may be available but not yet
 * loaded (in the case of reloading / refreshing), the last succefully loaded value should be passed to this function
 * if available.
 * Note: No value will be passed to this function in the case that the operation has failed without having a previous
 * success
 * @param[onFailed] Function to execute if there is an error loading the operation. The error will be passed to this
 * function.
 * Note: If this [Retryable] has data that was successfully loaded, but was unable to refresh, then this function will
 * be called without having received a succesfful result passed to [onLoaded]
 */
inline fun <T : Any> LiveData<Retryable.State<T>>.observeRetriever(
    owner: LifecycleOwner,
    crossinline onLoaded: (result: T) -> Unit,
    crossinline onLoading: (result: T?) -> Unit,
    crossinline onFailed: (error: Exception) -> Unit
) {
    // The callbacks are crossinline because they run inside the Observer, not directly in this
    // function, so they cannot return from the caller.
    observe(owner, Observer { state ->
        when (state) {
            // A null state and Idle are both reported as loading with no previous result, so
            // onLoaded never receives null.
            null, is Retryable.State.Idle -> onLoading(null)
            is Retryable.State.Loading -> onLoading(state.lastSuccess)
            is Retryable.State.Loaded -> onLoaded(state.result)
            is Retryable.State.Failed -> onFailed(state.error)
        }.exhaustive
    })
}
