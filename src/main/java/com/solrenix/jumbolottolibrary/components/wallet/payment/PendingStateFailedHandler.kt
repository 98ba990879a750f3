/*
 * Moves the Depositing state to a recoverable error when a Failed action arrives, pairing the
 * messages extracted from the error with the Depositing state itself.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import app.lottery.MessageUtils
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.util.collections.ImmutableList
import com.tinder.StateMachine

internal class PendingStateFailedHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.Depositing>) : (DepositState.FundDepositState.Depositing, DepositAction.Failed) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.FundDepositState.Depositing, event: DepositAction.Failed): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        // extractMessages receives event.error as given, and its result becomes the error state's
        // message list.
        val messages: ImmutableList<MessageDTO> = MessageUtils.extractMessages(event.error)
        return with(builder) {
            // Keeping currentState, with its fund id, amount, forCheckout flag and device data,
            // lets the error carry the whole deposit that failed.
            currentState.transitionTo(
                DepositState.ErrorState.Recoverable(
                    messages,
                    currentState
                )
            )
        }
    }

}
