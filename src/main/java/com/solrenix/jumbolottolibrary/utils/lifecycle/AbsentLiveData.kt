package com.solrenix.jumbolottolibrary.utils.lifecycle

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds null from the start and never changes.
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        @JvmStatic
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
