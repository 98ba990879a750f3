package com.solrenix.util.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * A [ViewModel] with a coroutine [scope] that is cancelled when the view model is cleared.
 */
abstract class ScopedViewModel : ViewModel() {

    val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Same as [scope].
     */
    fun scope(): CoroutineScope = viewModelScope
}
