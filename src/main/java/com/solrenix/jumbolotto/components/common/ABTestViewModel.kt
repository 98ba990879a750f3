/*
 * A BaseViewModel subclass that takes an ABTestManager through its constructor.
 */
package com.solrenix.jumbolotto.components.common

import androidx.lifecycle.MutableLiveData
import com.solrenix.jumbolottolibrary.components.ABTestManager
import com.solrenix.util.lifecycle.viewmodel.BaseViewModel

class ABTestViewModel(
    private val abTestManager: ABTestManager
) : BaseViewModel() {

    init {
        MutableLiveData<Any>()
    }
}
