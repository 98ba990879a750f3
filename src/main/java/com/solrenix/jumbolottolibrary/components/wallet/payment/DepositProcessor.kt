/*
 * Runs a wallet deposit as a state machine, either from a saved payment method or from a fund, and
 * exposes each state it enters as a flow. The public suspend methods turn caller input into
 * DepositAction values and pass them through runner.run to processEvent. processEvent applies each
 * action on the IO dispatcher and lets onTransition do the API work for the state reached. When
 * that work returns another action, processEvent feeds it back in, so one call can move through
 * several states. The chain stops at a state that needs outside input (device data, an external
 * transfer result) or a reset.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import app.api.JumboApi
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethod
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.DepositFromFundRequestDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.TransferDTO
import com.solrenix.services.dto.payment.PayPalGateway
import com.solrenix.services.dto.payment.PaymentMethodDTO
import com.solrenix.services.dto.payment.parseGateway
import com.solrenix.util.bolts.asDeferred
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.coroutines.SequentialRunner
import com.solrenix.util.statemachine.logTransitions
import com.solrenix.util.statemachine.offerStateTo
import com.tinder.StateMachine
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

/**
 * Both dependencies are dagger.Lazy, so neither is fetched until a deposit step or the refresh
 * after Complete calls get().
 */
class DepositProcessor(
    private val api: dagger.Lazy<JumboApi>,
    private val customer: dagger.Lazy<CustomerDataManager>
) {

    /**
     * Every in-progress state carries amount and forCheckout forward from the start action, so
     * each later step can build its request without other storage.
     */
    sealed class DepositState {
        object Idle : DepositState()

        sealed class MethodDepositState : DepositState() {
            data class Depositing(
                val code: PaymentMethodDTO.PaymentCode,
                val amount: MonetaryAmountDTO,
                val forCheckout: Boolean
            ) : MethodDepositState()

            /**
             * Keeps the transfer so that ExternalTransferFailed can put its depositId into the
             * error state.
             */
            data class AwaitingTransfer(
                val transfer: TransferDTO,
                val code: PaymentMethodDTO.PaymentCode,
                val amount: MonetaryAmountDTO,
                val forCheckout: Boolean
            ) : MethodDepositState()
        }

        sealed class FundDepositState : DepositState() {
            data class InitialisingDeposit(val fundId: String, val amount: MonetaryAmountDTO, val forCheckout: Boolean) : FundDepositState()
            /**
             * The token is only held here for collectors of getStateFlow; the machine leaves this
             * state only on onDeviceDataReceived or onDeviceDataFailed.
             */
            data class AwaitingBraintreeDeviceData(
                val fundId: String,
                val amount: MonetaryAmountDTO,
                val forCheckout: Boolean,
                val braintreeToken: String
            ) : FundDepositState()

            /**
             * deviceData is null when the gateway skipped device data collection, and it is sent
             * as is in the fund deposit request.
             */
            data class Depositing(
                val fundId: String,
                val amount: MonetaryAmountDTO,
                val forCheckout: Boolean,
                val deviceData: String?
            ) : FundDepositState()
        }

        data class Complete(val transactionId: String) : DepositState()

        sealed class ErrorState : DepositState() {
            data class UnrecoverableExternalTransfer(val transactionId: String) : ErrorState()
            /**
             * fromState is the in-progress state that received Failed; every Recoverable built in
             * this class has an empty errors list.
             */
            data class Recoverable(val errors: List<MessageDTO>, val fromState: DepositState) : ErrorState()
        }
    }

    sealed class DepositAction {
        data class StartMethodDeposit(
            val code: PaymentMethodDTO.PaymentCode,
            val amount: MonetaryAmountDTO,
            val forCheckout: Boolean
        ) : DepositAction()

        data class StartFundDeposit(
            val fundId: String,
            val amount: MonetaryAmountDTO,
            val forCheckout: Boolean,
            val deviceDataRequired: Boolean
        ) : DepositAction()

        data class ExternalTransferRequired(val transfer: TransferDTO) : DepositAction()

        data class BraintreeTokenAcquired(val token: String) : DepositAction()

        data class DeviceDataReceived(val data: String) : DepositAction()

        /**
         * The error is null when it comes from onDeviceDataFailed; no transition here stores it.
         */
        data class Failed(val error: Exception?) : DepositAction()

        data class DepositComplete(val transactionId: String) : DepositAction()

        object ExternalTransferCompleted : DepositAction()

        object ExternalTransferFailed : DepositAction()

        object ResetAction : DepositAction()

        object EmptyAction : DepositAction()
    }

    /**
     * Conflated, so it holds only the newest state, and a slow collector skips states that were
     * replaced before it read them.
     */
    private val eventChannel = ConflatedBroadcastChannel<DepositState>()

    private val stateMachine = StateMachine.create<DepositState, DepositAction, Any> {
        initialState(DepositState.Idle)

        logTransitions("DepositProcessor")

        // Gives the initial state and eventChannel to offerStateTo; no other code in this class
        // writes to the channel.
        offerStateTo(DepositState.Idle, eventChannel)

        state<DepositState.Idle> {
            on<DepositAction> { action ->
                when (action) {
                    is DepositAction.StartMethodDeposit -> {
                        transitionTo(
                            DepositState.MethodDepositState.Depositing(
                                action.code,
                                action.amount,
                                action.forCheckout
                            )
                        )
                    }
                    is DepositAction.StartFundDeposit -> {
                        // beginFundDeposit sets this flag only for the Braintree vault gateway, so
                        // the other gateways go straight to Depositing with no device data.
                        if (action.deviceDataRequired) {
                            transitionTo(
                                DepositState.FundDepositState.InitialisingDeposit(
                                    action.fundId,
                                    action.amount,
                                    action.forCheckout
                                )
                            )
                        } else {
                            // No device data is collected for this gateway
                            transitionTo(
                                DepositState.FundDepositState.Depositing(
                                    action.fundId,
                                    action.amount,
                                    action.forCheckout,
                                    null
                                )
                            )
                        }
                    }
                    else -> {
                        dontTransition()
                    }
                }
            }
        }

        // Only ResetAction leaves it, back to Idle (the wallet resets once it has reported).
        state<DepositState.ErrorState.UnrecoverableExternalTransfer> {
            on<DepositAction> {
                if (it is DepositAction.ResetAction) transitionTo(DepositState.Idle) else dontTransition()
            }
        }

        state<DepositState.ErrorState.Recoverable> {
            on<DepositAction> {
                when (it) {
                    is DepositAction.ResetAction -> {
                        transitionTo(DepositState.Idle)
                    }
                    else -> {
                        dontTransition()
                    }
                }
            }
        }

        // Waits here with no API call until the caller reports the external transfer's result.
        state<DepositState.MethodDepositState.AwaitingTransfer> {
            on<DepositAction> {
                when (it) {
                    is DepositAction.ExternalTransferCompleted -> {
                        // Unlike the direct DepositComplete path, this Complete has an empty
                        // transactionId, because no id is read from the transfer.
                        transitionTo(DepositState.Complete(""))
                    }
                    is DepositAction.ExternalTransferFailed -> {
                        // A missing depositId becomes an empty id; this error state can be left
                        // only through reset.
                        transitionTo(DepositState.ErrorState.UnrecoverableExternalTransfer(this.transfer.depositId ?: ""))
                    }
                    else -> dontTransition()
                }
            }
        }

        // The three actions handled here match the three results of processMethodDeposit: redirect
        // needed, finished, or failed.
        state<DepositState.MethodDepositState.Depositing> {
            on<DepositAction> {
                when (it) {
                    is DepositAction.ExternalTransferRequired -> {
                        transitionTo(
                            DepositState.MethodDepositState.AwaitingTransfer(
                                it.transfer,
                                this.code,
                                this.amount,
                                this.forCheckout
                            )
                        )
                    }
                    is DepositAction.DepositComplete -> {
                        transitionTo(DepositState.Complete(it.transactionId))
                    }
                    is DepositAction.Failed -> {
                        transitionTo(DepositState.ErrorState.Recoverable(listOf(), this))
                    }
                    else -> {
                        dontTransition()
                    }
                }
            }
        }

        // Entering this state makes onTransition fetch a Braintree token, which arrives here as
        // BraintreeTokenAcquired or Failed.
        state<DepositState.FundDepositState.InitialisingDeposit> {
            on<DepositAction> {
                when (it) {
                    is DepositAction.BraintreeTokenAcquired -> {
                        transitionTo(
                            DepositState.FundDepositState.AwaitingBraintreeDeviceData(
                                this.fundId,
                                this.amount,
                                this.forCheckout,
                                it.token
                            )
                        )
                    }
                    is DepositAction.Failed -> {
                        transitionTo(DepositState.ErrorState.Recoverable(listOf(), this))
                    }
                    else -> {
                        dontTransition()
                    }
                }
            }
        }

        state<DepositState.FundDepositState.AwaitingBraintreeDeviceData> {
            on<DepositAction> {
                when (it) {
                    is DepositAction.DeviceDataReceived -> {
                        transitionTo(
                            DepositState.FundDepositState.Depositing(
                                this.fundId,
                                this.amount,
                                this.forCheckout,
                                it.data
                            )
                        )
                    }
                    is DepositAction.Failed -> {
                        transitionTo(DepositState.ErrorState.Recoverable(listOf(), this))
                    }
                    else -> {
                        dontTransition()
                    }
                }
            }
        }

        state<DepositState.FundDepositState.Depositing> {
            on<DepositAction> {
                when (it) {
                    is DepositAction.DepositComplete -> {
                        transitionTo(DepositState.Complete(it.transactionId))
                    }
                    is DepositAction.Failed -> {
                        transitionTo(DepositState.ErrorState.Recoverable(listOf(), this))
                    }
                    else -> {
                        dontTransition()
                    }
                }
            }
        }

        // Only ResetAction leaves Complete, back to Idle (the wallet resets once it has reported).
        state<DepositState.Complete> {
            on<DepositAction> {
                if (it is DepositAction.ResetAction) transitionTo(DepositState.Idle) else dontTransition()
            }
        }
    }

    /**
     * Each collector opens its own subscription when collection starts, and it first receives the
     * channel's current state, if there is one.
     */
    private val stateFlow = flow { emitAll(eventChannel.openSubscription()) }

    private val runner = SequentialRunner()

    suspend fun reset() {
        // Valid only from Complete and the error states; the other states keep their current state
        // when this action arrives.
        runner.run { processEvent(DepositAction.ResetAction) }
    }

    suspend fun beginMethodDeposit(type: PaymentMethod, amount: MonetaryAmountDTO, forCheckout: Boolean) {
        runner.run { processEvent(DepositAction.StartMethodDeposit(type.paymentCode, amount, forCheckout)) }
    }

    /**
     * Checking the gateway inside runner.run makes the flag part of the same step that starts the
     * deposit.
     */
    suspend fun beginFundDeposit(gateway: String, fundId: String, amount: MonetaryAmountDTO, forCheckout: Boolean) {
        runner.run {
            // For example, a Braintree vault gateway gives true, so the chain runs Idle,
            // InitialisingDeposit, token fetch, AwaitingBraintreeDeviceData, and stops there until
            // device data is reported.
            val deviceDataRequired = isBraintreeVaultGateway(gateway)
            processEvent(DepositAction.StartFundDeposit(fundId, amount, forCheckout, deviceDataRequired))
        }
    }

    private fun isBraintreeVaultGateway(gateway: String): Boolean {
        return parseGateway(gateway) == PayPalGateway.BRAINTREE_VAULT
    }

    fun getStateFlow(): Flow<DepositState> {
        return stateFlow
    }

    private suspend fun loadBraintreeTokenForDeviceDataCollection(): DepositAction {
        return try {
            // skipCache asks for a fresh token each time. A null clientToken throws from error(),
            // and that is caught below.
            val token = api.get().getBraintreeToken().skipCache().await().clientToken.clientToken
                ?: error("Device token missing")
            DepositAction.BraintreeTokenAcquired(token)
        } catch (exception: Exception) {
            // Every exception is turned into Failed, so a token error moves the machine to
            // Recoverable instead of escaping to the caller.
            DepositAction.Failed(exception)
        }
    }

    suspend fun onDeviceDataFailed() {
        // Sends Failed with no exception; in AwaitingBraintreeDeviceData this leads to
        // Recoverable.
        runner.run { processEvent(DepositAction.Failed(null)) }
    }

    suspend fun onDeviceDataReceived(data: String) {
        runner.run { processEvent(DepositAction.DeviceDataReceived(data)) }
    }

    suspend fun onExternalTransferCompleted() {
        runner.run { processEvent(DepositAction.ExternalTransferCompleted) }
    }

    suspend fun onExternalTransferFailed() {
        runner.run { processEvent(DepositAction.ExternalTransferFailed) }
    }

    /**
     * Call on the transition to a new state. Return a non null action to trigger another transition
     */
    private suspend fun onTransition(state: DepositState): DepositAction? {
        // Only the three states that call the API return an action. The waiting, finished and
        // error states return null, which ends the chain in processEvent.
        return when (state) {
            is DepositState.Idle -> null
            is DepositState.MethodDepositState.Depositing -> {
                processMethodDeposit(state.code, state.amount, state.forCheckout)
            }
            is DepositState.MethodDepositState.AwaitingTransfer -> null
            is DepositState.FundDepositState.InitialisingDeposit -> {
                loadBraintreeTokenForDeviceDataCollection()
            }
            is DepositState.FundDepositState.AwaitingBraintreeDeviceData -> null
            is DepositState.FundDepositState.Depositing -> {
                processFundDeposit(state.fundId, state.amount, state.forCheckout, state.deviceData)
            }
            is DepositState.Complete -> {
                // supervisorScope plus the catch keep a failed customer refresh from failing the
                // deposit, which has already reached Complete.
                supervisorScope {
                    try {
                        customer.get().refreshCustomerWithCache(false).asDeferred().await()
                    } catch (throwable: Exception) {
                        Timber.w(throwable, "Error refreshing customer")
                    }
                }
                // Returns null so Complete stays the current state until reset.
                return null
            }
            is DepositState.ErrorState.UnrecoverableExternalTransfer -> null
            is DepositState.ErrorState.Recoverable -> null
        }
    }

    private suspend fun processEvent(action: DepositAction) {
        // The transition, the API calls in onTransition and any chained transitions all run on the
        // IO dispatcher.
        withContext(AppDispatchers.ioDispatcher) {
            val transition = stateMachine.transition(action)
            // Only a Valid transition runs onTransition, and it runs for the state it landed in.
            if (transition is StateMachine.Transition.Valid) {
                val next = transition.toState
                val newEvent = onTransition(next)
                if (newEvent != null) {
                    // Recursion feeds the follow-up action back in. For example, a fund deposit
                    // without device data runs Idle, Depositing, the deposit call,
                    // DepositComplete, Complete, and then the refresh returns null.
                    processEvent(newEvent)
                }
            }
        }
    }

    private suspend fun processFundDeposit(
        fundId: String,
        amount: MonetaryAmountDTO,
        forCheckout: Boolean,
        deviceData: String?
    ): DepositAction {
        return try {
            // The third request field is always null here; deviceData is passed through from the
            // state, and for non-Braintree gateways it is null.
            val depositDto = api.get().depositFromFund(
                fundId,
                DepositFromFundRequestDTO(
                    amount,
                    forCheckout,
                    null,
                    deviceData
                )
            ).await()
            // The transaction id from the response's transaction details becomes the id of
            // Complete.
            DepositAction.DepositComplete(depositDto.transactionDetailsDTO.id)
        } catch (e: Exception) {
            // A failed call or an error reading the response becomes Failed, which moves
            // FundDepositState.Depositing to Recoverable.
            DepositAction.Failed(e)
        }
    }

    private suspend fun processMethodDeposit(
        code: PaymentMethodDTO.PaymentCode,
        amount: MonetaryAmountDTO,
        forCheckout: Boolean
    ): DepositAction {
        // The fund request DTO is reused with no device data, and the payment code's raw value
        // names the method.
        try {
            val result = api.get().depositFromPaymentMethod(
                code.rawValue,
                DepositFromFundRequestDTO(amount, forCheckout, null, null)
            ).await()

            val transfer = result.transfer
            // A transfer with a redirect URL needs the caller to finish it outside this class, so
            // the machine parks in AwaitingTransfer.
            if (transfer?.hasRedirectUrl() == true) {
                return DepositAction.ExternalTransferRequired(transfer)
            } else if (transfer != null) {
                // A transfer without a redirect counts as finished, and its depositId (or an empty
                // id) becomes the transaction id.
                return DepositAction.DepositComplete(transfer.depositId ?: "")
            }
        } catch (throwable: Exception) {
            return DepositAction.Failed(throwable)
        }
        //If result doesn't contain transfer, return failure
        return DepositAction.Failed(IllegalStateException())
    }
}
