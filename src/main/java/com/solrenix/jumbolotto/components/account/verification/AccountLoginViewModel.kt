/*
 * Checks an email address against the API and exposes the result as a LiveData UiState that moves
 * from Loading to Success, SuccessWithCommunications or Error. checkEmail records the address and
 * starts one coroutine job at a time. onEmailChanged compares later input with that recorded
 * address. When the input differs, it cancels the job and resets the state to Idle so a new check
 * can start.
 */
package com.solrenix.jumbolotto.components.account.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi
import com.solrenix.services.dto.CheckEmailCommunicationDTO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountLoginViewModel(
    private val apiService: JumboApi,
) : ViewModel() {

    private val state: MutableLiveData<UiState> = MutableLiveData()
    private var emailState: EmailState = EmailState.Unchecked
    private var checkJob: Job? = null

    fun getApiService() = apiService

    fun getState(): LiveData<UiState> = state

    fun checkEmail(email: String) {
        // A second call while a check is in flight is dropped, not queued. The first call finds a
        // null value, and any result, an error or Idle lets a new check start.
        if (state.value != UiState.Loading) {
            state.value = UiState.Loading
            checkJob = viewModelScope.launch {
                // The address is recorded before the request, so an edit made during loading can
                // still cancel this job.
                emailState = EmailState.Checked(email)
                try {
                    apiService.checkEmail(email)
                        .await()
                        .checkEmail.also {
                            // A non-empty communicationsInternal picks the richer state, while
                            // null or empty falls back to plain Success.
                            if (!it.communicationsInternal.isNullOrEmpty()) {
                                state.value = UiState.SuccessWithCommunications(it.customerFound, it.communicationsOrEmpty)
                            } else {
                                state.value = UiState.Success(it.customerFound)
                            }
                        }
                } catch (e: Exception) {
                    // Cancellation from onEmailChanged must propagate, or the stale job would
                    // overwrite Idle with an Error.
                    if (e is CancellationException) throw e
                    state.value = UiState.Error(e)
                }
            }
        }
    }

    fun onEmailChanged(newEmail: String) {
        (emailState as? EmailState.Checked)?.let {
            if (it.email != newEmail) {
                checkJob?.cancel()
                state.value = UiState.Idle
                emailState = EmailState.Unchecked
            }
        }
    }

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class Success(val customerFound: Boolean) : UiState()
        data class SuccessWithCommunications(val customerFound: Boolean, val communications: List<CheckEmailCommunicationDTO>) : UiState()
        data class Error(val error: Exception) : UiState()
    }

    sealed class EmailState {
        object Unchecked : EmailState()
        data class Checked(val email: String) : EmailState()
    }
}
