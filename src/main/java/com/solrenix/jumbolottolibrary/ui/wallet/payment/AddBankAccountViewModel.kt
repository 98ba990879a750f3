/*
 * Adds a bank account through JumboApi and exposes progress, the created fund and error messages
 * as LiveData. The entry state is Adding while a request is in flight and goes back to Entry in
 * the finally block. Calls made while the state is Adding are ignored. A successful add publishes
 * its fund once and then refreshes both the withdraw and the deposit payment-method lists.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi
import app.lottery.MessageUtils
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.BankAccountDTO
import com.solrenix.services.dto.payment.FundDTO
import com.solrenix.util.bolts.await
import kotlinx.coroutines.launch

class AddBankAccountViewModel(private val jumboApiServiceLazy: dagger.Lazy<JumboApi>) : ViewModel() {

    enum class State {
        Entry, Adding
    }

    private val _entryState = MutableLiveData<State>()
    val entryState: LiveData<State>
        get() = _entryState

    private val _errorMessages = SingleLiveEvent<List<MessageDTO>>()
    val errorMessages: SingleLiveEvent<List<MessageDTO>>
        get() = _errorMessages

    private val _fundAdded = SingleLiveEvent<FundDTO?>()
    val fundAdded: LiveData<FundDTO?>
        get() = _fundAdded

    init {
        _entryState.value = State.Entry
    }

    fun addBankAccount(bankAccountDTO: BankAccountDTO) {
        // This guard only works because Adding is set inside the launched coroutine and cleared in
        // finally, whether the request succeeds or fails.
        if (_entryState.value == State.Adding) {
            return
        }

        viewModelScope.launch {
            _entryState.value = State.Adding
            try {
                val addBankAccountResult =
                    jumboApiServiceLazy.get().addBankAccount(bankAccountDTO).await()
                // The fund is published before the refreshes, so observers receive it even if a
                // refresh then throws. That exception would also post error messages.
                _fundAdded.value = addBankAccountResult.result

                jumboApiServiceLazy.get().getWithdrawPaymentMethods().forceRefresh().execute()
                jumboApiServiceLazy.get().getDepositPaymentMethods().forceRefresh().execute()
            } catch (e: Exception) {
                // Any Exception from the add or from either refresh becomes a one-time list of
                // messages.
                _errorMessages.value = MessageUtils.extractMessages(e)
            } finally {
                _entryState.value = State.Entry
            }
        }
    }
}
