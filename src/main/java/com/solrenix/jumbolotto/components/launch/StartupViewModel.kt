/*
 * Runs the startup refresh once, through a Retryable, and exposes its progress as LiveData.
 * Reading initState for the first time starts the work; retryInit runs the same block again.
 * initComplete becomes true only when markInitComplete has been called and the Retryable has
 * reached Loaded.
 */
package com.solrenix.jumbolotto.components.launch

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.util.async.Retryable
import com.solrenix.util.bolts.asDeferred
import com.solrenix.util.lifecycle.livedata.asLiveData
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class StartupViewModel(
    private val brandingManager: BrandingManager,
    private val segmentManager: SegmentManager,
    private val customerManager: CustomerDataManager,
    private val configManager: ConfigManager
) : ViewModel() {

    private val startupRetryable = Retryable<Unit, Any>(viewModelScope.coroutineContext) {
        // The configuration, capabilities and branding refreshes run together, and awaitAll fails
        // as soon as any one of them fails.
        awaitAll(
            configManager.refreshServerConfiguration().asDeferred(),
            segmentManager.refreshServerCapabilities().asDeferred(),
            brandingManager.requestBrandingRefresh().asDeferred()
        )
        // The customer is refreshed only when one exists, and only after the three refreshes above
        // have finished.
        if (customerManager.getCustomer() != null) {
            customerManager.refreshCustomer().asDeferred()?.await()
        }
    }

    private val initCompleteFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val initComplete: LiveData<Boolean> by lazy {
        // Both inputs must hold: if markInitComplete has run but the state is still loading, the
        // value stays false.
        combine(
            initCompleteFlow,
            startupRetryable.states
        ) { initComplete, startupState ->
            initComplete && startupState is Retryable.State.Loaded
        }.asLiveData(this@StartupViewModel)
    }

    val initState: LiveData<Retryable.State<Unit>> by lazy {
        startupRetryable.states
            .asLiveData(this@StartupViewModel)
            .also {
                // Reading initComplete alone does not start the refresh; only this first read of
                // initState does.
                startupRetryable.execute()
            }
    }

    fun retryInit() {
        startupRetryable.execute()
    }

    fun markInitComplete() {
        initCompleteFlow.value = true
    }
}
