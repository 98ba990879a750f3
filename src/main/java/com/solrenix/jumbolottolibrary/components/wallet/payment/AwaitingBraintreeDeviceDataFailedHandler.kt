/*
 * Maps a Failed action in AwaitingBraintreeDeviceData to a recoverable error state that holds the
 * extracted messages next to the state that failed.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import app.lottery.MessageUtils
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.util.collections.ImmutableList
import com.tinder.StateMachine

internal class AwaitingBraintreeDeviceDataFailedHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.AwaitingBraintreeDeviceData>) : (DepositState.FundDepositState.AwaitingBraintreeDeviceData, DepositAction.Failed) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.FundDepositState.AwaitingBraintreeDeviceData, event: DepositAction.Failed): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        // The messages come from MessageUtils.extractMessages applied to the event's error, and
        // whatever list it returns goes into the error state unchanged.
        val messages: ImmutableList<MessageDTO> = MessageUtils.extractMessages(event.error)
        return with(builder) {
            // Storing currentState in Recoverable keeps the interrupted state, with the fund id,
            // amount, forCheckout flag and token it was built from, inside the error.
            currentState.transitionTo(
                DepositState.ErrorState.Recoverable(
                    messages,
                    currentState
                )
            )
        }
    }

}
