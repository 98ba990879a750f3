/*
 * Loads the details of one deposit or withdrawal from the API off the main thread and publishes
 * either the details or the caught exception through result. Loading starts at construction with
 * the cache allowed, and load(true) can be called later to bypass the cache.
 */
package com.solrenix.jumbolotto.components.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi as ApiService
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError
import com.solrenix.services.dto.TransactionDetailsDTO
import com.solrenix.util.bolts.await
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionDetailsViewModel(
    private val apiService: dagger.Lazy<ApiService>,
    private val transactionId: String,
    private val transactionType: Int
) : ViewModel() {

    interface Factory {
        fun create(transactionId: String, transactionType: Int): TransactionDetailsViewModel
    }

    private val mutableResult: MutableLiveData<ResultOrError<TransactionDetailsDTO, Exception>> =
        MutableLiveData()

    val result: LiveData<ResultOrError<TransactionDetailsDTO, Exception>>
        get() = mutableResult

    init {
        load(skipCache = false)
    }

    /**
     * skipCache chooses the cache behaviour: true maps to Skip, and false maps to IfAvailable.
     */
    fun load(skipCache: Boolean) {
        viewModelScope.launch {
            try {
                val result = withContext(AppDispatchers.defaultDispatcher()) {
                    // Type 0 selects deposit details and 1 selects withdrawal details. Any other
                    // type throws, and that exception is published as an error rather than
                    // crashing.
                    val task = when (transactionType) {
                        0 -> apiService.get().getDepositDetails(transactionId)
                        1 -> apiService.get().getWithdrawDetails(transactionId)
                        else -> throw IllegalStateException("Unsupported transaction type")
                    }
                        .withBehavior(if (skipCache) CachingTaskCall.CacheBehavior.Skip else CachingTaskCall.CacheBehavior.IfAvailable)
                        .background()
                    // A null anywhere in the awaited chain becomes an exception, so a missing body
                    // is reported as an error.
                    task.await()?.getValue()?.result
                        ?: throw IllegalStateException("Null body")
                }
                // The value is set after withContext returns, back in viewModelScope's main-thread
                // context, so a plain value assignment is used instead of postValue.
                mutableResult.value = ResultOrError.result(result)
            } catch (e: Exception) {
                mutableResult.value = ResultOrError.error(e)
            }
        }
    }
}
