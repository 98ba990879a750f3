/*
 * Runs the flow for adding a PayPal billing agreement as a state machine: it fetches a Braintree
 * client token, waits for the UI to report a nonce, submits that nonce to create a vaulted fund,
 * then reports success. Each valid transition is saved to the SavedStateHandle and dispatched to
 * start the work for the new state. Network calls and UI events are all wrapped in the same
 * SequentialRunner. Any error moves to Failed, which remembers the state it came from so that
 * retry can return there.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.cache.forTag
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.funds.PayPalBraintreeVaultDTO
import com.solrenix.services.dto.payment.FundDTO
import com.solrenix.services.dto.payment.PaymentMethodDTO
import com.solrenix.util.cache.Cache
import com.solrenix.util.coroutines.SequentialRunner
import com.solrenix.util.lifecycle.livedata.toLiveData
import com.solrenix.util.statemachine.offerStateTo
import app.api.JumboApi
import app.lottery.MessageUtils
import com.tinder.StateMachine
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class AddPayPalBillingAgreementViewModel(
    private val api: dagger.Lazy<JumboApi>,
    private val apiCache: dagger.Lazy<Cache>,
    val stateHandle: SavedStateHandle
) : ViewModel() {

    interface Factory {
        fun create(handle: SavedStateHandle): AddPayPalBillingAgreementViewModel
    }

    private val runner = SequentialRunner()

    /**
     * A conflated channel keeps only the latest state, so a new observer of `state` sees the
     * current state, not the history.
     */
    private val actions: ConflatedBroadcastChannel<State> = ConflatedBroadcastChannel()

    @Suppress("DEPRECATION_ERROR")
    val state: LiveData<State> = actions.asFlow().toLiveData(this)

    private val stateMachine = StateMachine.create<State, Event, Any> {
        // After process death the saved state is restored instead of starting over, including a
        // Failed state together with its fromState.
        val initialState =
            stateHandle.get<State>(KEY_STATE) ?: State.Loading()
        initialState(initialState)
        offerStateTo(initialState, actions)
        state<State.Loading> {
            on<Event.DataLoaded> { transitionTo(State.AwaitingBraintree(it.token)) }
            on<Event.Error> {
                // `this` is the current Loading state. Storing it as fromState means Retry
                // re-enters Loading, and the dispatch then fetches a new token.
                transitionTo(
                    State.Failed(
                        MessageUtils.extractMessages(it.error),
                        this
                    )
                )
            }
        }
        state<State.Failed> {
            // Retry goes back to the exact earlier state. For example, Failed(fromState =
            // SubmittingToken(n, e, p)) returns to SubmittingToken(n, e, p), so the same nonce is
            // submitted again.
            on<Event.Retry> { transitionTo(fromState) }
        }
        state<State.AwaitingBraintree> {
            on<Event.NonceCreated> {
                transitionTo(
                    State.SubmittingToken(
                        it.nonce,
                        it.email,
                        it.payerId
                    )
                )
            }
            on<Event.Error> {
                transitionTo(
                    State.Failed(
                        MessageUtils.extractMessages(it.error),
                        this
                    )
                )
            }
        }

        state<State.SubmittingToken> {
            on<Event.TokenSubmitted> { transitionTo(State.Success(it.fund.id)) }
            on<Event.Error> {
                transitionTo(
                    State.Failed(
                        MessageUtils.extractMessages(it.error),
                        this
                    )
                )
            }
        }
        // Success handles no events, so it is terminal and later NonceCreated or Retry events are
        // ignored.
        state<State.Success> {

        }
        // Persist every reached state so the flow can resume from it when the handle is restored
        onTransition {
            // Events that are not valid in the current state, such as NonceCreated while Loading,
            // are neither saved nor dispatched.
            if (it is StateMachine.Transition.Valid) {
                stateHandle.set(KEY_STATE, it.toState)
                dispatchState(it.toState)
            }
        }
    }

    init {
        // The initial or restored state does not pass through onTransition. Without this call, a
        // restored Loading or SubmittingToken state would never restart its network work.
        dispatchState(stateMachine.state)
    }

    /**
     * Only Loading and SubmittingToken start network work. AwaitingBraintree and Failed wait for
     * onNonceCreated or retry.
     */
    private fun dispatchState(to: State) {
        when (to) {
            is State.Loading -> launchLoadData()
            is State.SubmittingToken -> launchSubmitNonce(to)
            is State.Success -> AnalyticsUtil.trackWalletAddPaymentMethod(
                PaymentMethodDTO.PaymentCode.PAYPAL.rawValue
            )
            else -> Unit
        }
    }

    private fun launchLoadData() {
        viewModelScope.launch {
            runner.run {
                val state = stateMachine.state
                // The state may have changed between launch and the time the runner executes this
                // block, so the stale load is dropped.
                if (state !is State.Loading) {
                    return@run
                }
                try {
                    val response = api.get().braintreeClientToken().await()
                    val token = response.result?.clientToken
                        ?: error("Unable to retrieve token")
                    stateMachine.transition(Event.DataLoaded(token))
                } catch (e: Exception) {
                    stateMachine.transition(Event.Error(e))
                }
            }
        }
    }

    private fun launchSubmitNonce(state: State.SubmittingToken) {
        viewModelScope.launch {
            runner.run {
                // Data-class equality drops a launch whose nonce, email or payerId no longer match
                // the current state.
                if (stateMachine.state != state) {
                    return@run
                }
                try {
                    val response = api.get().addPayPalBraintreeVault(
                        PayPalBraintreeVaultDTO(
                            state.nonce,
                            state.email,
                            state.payerId
                        )
                    ).await()
                    val fund = response.result ?: error("No fund response")
                    // Cached entries tagged for payment methods are cleared before moving to
                    // Success, so later reads fetch the list that includes the new fund.
                    apiCache.get().removeEntries(forTag("payment-methods"))
                    stateMachine.transition(Event.TokenSubmitted(fund))
                } catch (e: Exception) {
                    stateMachine.transition(Event.Error(e))
                }
            }
        }
    }

    /**
     * Takes effect only in AwaitingBraintree; in any other state the transition is invalid and
     * ignored.
     */
    fun onNonceCreated(nonce: String, email: String, payerId: String) {
        viewModelScope.launch {
            runner.run {
                stateMachine.transition(Event.NonceCreated(nonce, email, payerId))
            }
        }
    }

    fun retry() {
        viewModelScope.launch {
            runner.run {
                stateMachine.transition(Event.Retry)
            }
        }
    }

    /**
     * Parcelable so that a state can be stored in the SavedStateHandle. Loading is not a data
     * class, so two Loading instances are never equal.
     */
    sealed class State : Parcelable {
        @Parcelize
        class Loading : State()

        @Parcelize
        data class AwaitingBraintree(val token: String) : State()

        @Parcelize
        data class SubmittingToken(val nonce: String, val email: String, val payerId: String) :
            State()

        @Parcelize
        data class Success(val fundId: String) : State()

        @Parcelize
        data class Failed(val errors: List<MessageDTO>, val fromState: State) : State()
    }

    sealed class Event {
        data class DataLoaded(val token: String) : Event()

        data class NonceCreated(val nonce: String, val email: String, val payerId: String) : Event()

        data class TokenSubmitted(val fund: FundDTO) : Event()

        data class Error(val error: Exception) : Event()

        object Retry : Event()
    }

    companion object {
        /**
         * The same key is used to write every reached state and to read it back at construction.
         */
        private const val KEY_STATE = "initial_state"
    }
}
