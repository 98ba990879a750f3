/*
 * Wallet deposit and withdrawal screens share one result type, WalletResult, which each view model
 * publishes as a one-shot event. DepositViewModel does not call the network itself. It turns the
 * DepositProcessor's state flow into three streams: a processing flag, a pending action the UI
 * must carry out, and terminal results. The UI reports back through the on-callbacks, which are
 * forwarded to the processor. WithdrawViewModel calls the API directly, wraps the request in a
 * SequentialRunner and flips a loading flag around it.
 */
package com.solrenix.jumbolotto.components.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi as ApiService
import app.lottery.MessageUtils.extractMessages as messagesIfAvailable
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent
import com.solrenix.jumbolottolibrary.utils.lifecycle.LiveBoolean
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.TransferDTO
import com.solrenix.util.coroutines.SequentialRunner
import com.solrenix.util.lifecycle.livedata.toLiveData
import com.solrenix.util.misc.exhaustive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Has no members of its own and only groups the two nested view models.
 */
class WalletActionViewModel {

    class DepositViewModel(
        private val depositProcessor: DepositProcessor
    ) : ViewModel() {

        /**
         * Work the UI must do outside the processor before a deposit can go on.
         */
        sealed class DepositAction {
            data class BraintreeDeviceData(
                val braintreeToken: String
            ) : DepositAction()

            data class Transfer(
                val transfer: TransferDTO
            ) : DepositAction()
        }

        /**
         * Kept private and exposed only as read-only LiveData through actions, so only this class
         * can post results.
         */
        private val actionEvent = SingleLiveEvent<WalletResult>()
        val actions: LiveData<WalletResult> get() = actionEvent

        /**
         * True for every Method or Fund deposit state, including the awaiting states where the UI
         * is doing the work. False for Complete, the error states and any other state.
         */
        val processing: LiveData<Boolean> =
            depositProcessor.getStateFlow().map {
                it is DepositProcessor.DepositState.MethodDepositState || it is DepositProcessor.DepositState.FundDepositState
            }.toLiveData(this)

        /**
         * Emits null whenever no UI step is pending, so observers must handle null as "nothing to
         * do".
         */
        val depositActions: LiveData<DepositAction?> =
            depositProcessor.getStateFlow().map {
                when (it) {
                    is DepositProcessor.DepositState.FundDepositState.AwaitingBraintreeDeviceData -> DepositAction.BraintreeDeviceData(
                        it.braintreeToken
                    )

                    is DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer -> DepositAction.Transfer(it.transfer)
                    else -> null
                }
            }.toLiveData(this)

        init {
            viewModelScope.launch {
                // Collects the same flow as the mapped streams. Only terminal states are handled
                // here, and each one publishes its result before calling reset.
                depositProcessor.getStateFlow().collect {
                    when (it) {
                        is DepositProcessor.DepositState.Complete -> {
                            actionEvent.value = WalletResult.Completed(it.transactionId)
                            // The reset happens after the result is posted, so the processor
                            // leaves the terminal state and a later collection does not see it
                            // again.
                            depositProcessor.reset()
                        }

                        is DepositProcessor.DepositState.ErrorState.Recoverable -> {
                            actionEvent.value = WalletResult.Failure(it.errors)
                            depositProcessor.reset()
                        }

                        is DepositProcessor.DepositState.ErrorState.UnrecoverableExternalTransfer -> {
                            // An unrecoverable external transfer still carries a transaction id
                            // and is reported as Completed, not Failure.
                            actionEvent.value = WalletResult.Completed(it.transactionId)
                            depositProcessor.reset()
                        }

                        else -> {
                            // NO-OP
                        }
                    }.exhaustive
                }
            }
        }

        fun initiateFundDeposit(
            data: PaymentMethodViewData.SelectPaymentViewData,
            amount: MonetaryAmountDTO
        ) {
            viewModelScope.launch {
                // Clears any leftover state from an earlier deposit before starting a new one.
                depositProcessor.reset()

                depositProcessor.beginFundDeposit(
                    data.gateway.orEmpty(),
                    data.id,
                    amount,
                    false,
                )
            }
        }

        fun initiateMethodDeposit(
            data: PaymentMethodViewData.MethodViewData,
            amount: MonetaryAmountDTO
        ) {
            viewModelScope.launch {
                depositProcessor.reset()

                depositProcessor.beginMethodDeposit(
                    data.type,
                    amount,
                    false
                )
            }
        }

        fun onBraintreeDeviceDataSuccess(data: String) {
            viewModelScope.launch {
                depositProcessor.onDeviceDataReceived(data)
            }
        }

        fun onBraintreeDeviceDataFailure() {
            viewModelScope.launch {
                depositProcessor.onDeviceDataFailed()
            }
        }

        fun onExternalTransferSuccess(id: String) {
            viewModelScope.launch {
                depositProcessor.onExternalTransferCompleted()
            }
        }

        fun onExternalTransferFailed(id: String) {
            viewModelScope.launch {
                depositProcessor.onExternalTransferFailed()
            }
        }

        /**
         * A cancellation is forwarded to the processor exactly like a failed transfer.
         */
        fun onExternalTransferCancelled(id: String) {
            viewModelScope.launch {
                depositProcessor.onExternalTransferFailed()
            }
        }
    }

    class WithdrawViewModel(
        private val api: dagger.Lazy<ApiService>
    ) : ViewModel() {
        private val actionEvent = SingleLiveEvent<WalletResult>()
        val actions: LiveData<WalletResult> get() = actionEvent

        /**
         * Each withdrawal runs its request inside runner.run.
         */
        private val runner = SequentialRunner()
        private val loadingState: LiveBoolean = LiveBoolean(false)

        val loading: LiveData<Boolean> = loadingState

        fun withdrawToFund(
            data: PaymentMethodViewData.SelectPaymentViewData, amount: MonetaryAmountDTO
        ) {
            viewModelScope.launch {
                runner.run {
                    // The loading flag is set before the request and cleared in finally, so it
                    // drops whether the call succeeds or throws.
                    try {
                        loadingState.value = true

                        // dagger.Lazy creates the API on the first get(), so nothing is built
                        // until a withdrawal is made.
                        val response = api.get().withdrawToFund(data.id, amount).await()
                        actionEvent.value =
                            WalletResult.Completed(response.transactionDetailsDTO.id)
                    } catch (ex: Exception) {
                        // Any exception becomes a Failure carrying whatever messages
                        // messagesIfAvailable pulls from it.
                        actionEvent.value =
                            WalletResult.Failure(messagesIfAvailable(ex))
                    } finally {
                        loadingState.value = false
                    }
                }

            }
        }
    }
}
