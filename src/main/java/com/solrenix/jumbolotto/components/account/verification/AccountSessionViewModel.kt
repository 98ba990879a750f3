/*
 * Runs logout and customer refresh through SessionManager and reports each one through its own
 * LiveData, so the two never overwrite each other. Each call sets Loading at once. A continuation
 * on the main executor then maps the task outcome to Success or Failed.
 */
package com.solrenix.jumbolotto.components.account.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import com.solrenix.util.async.handler.HandlerExecutor
import java.util.concurrent.CancellationException

class AccountSessionViewModel(private val sessionManager: SessionManager) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        object Success : UiState()
        data class Failed(val error: Exception) : UiState()
    }

    private val customerState: MutableLiveData<UiState> = MutableLiveData()
    private val logoutState: MutableLiveData<UiState> = MutableLiveData()

    fun getLogoutState(): LiveData<UiState> = logoutState

    fun getCustomerState(): LiveData<UiState> = customerState

    fun logout() {
        logoutState.value = UiState.Loading
        sessionManager.endSession()
            .continueWith({
                // A cancelled task carries no error, so Failed gets a new java.util.concurrent
                // CancellationException instead.
                if (it.isFaulted || it.isCancelled) {
                    logoutState.value = UiState.Failed(if (it.isFaulted) it.error else CancellationException())
                } else {
                    try {
                        // Reading the result inside try means any exception it raises still ends
                        // as Failed instead of escaping the continuation.
                        it.result
                        logoutState.value = UiState.Success
                    } catch (e: Exception) {
                        logoutState.value = UiState.Failed(e)
                    }
                }
            }, HandlerExecutor.getMainExecutor())
    }

    fun loadCustomer() {
        customerState.value = UiState.Loading
        sessionManager.refreshCustomerAfterCartClear()
            .continueWith({
                // This uses the same outcome mapping as logout but writes to customerState, so a
                // refresh failure never shows as a logout failure.
                if (it.isFaulted || it.isCancelled) {
                    customerState.value = UiState.Failed(if (it.isFaulted) it.error else CancellationException())
                } else {
                    try {
                        it.result
                        customerState.value = UiState.Success
                    } catch (e: Exception) {
                        customerState.value = UiState.Failed(e)
                    }
                }
            }, HandlerExecutor.getMainExecutor())
    }
}
