/*
 * Maps a Failed action during a method deposit to a Recoverable error holding the messages
 * MessageUtils extracts from the error.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import app.lottery.MessageUtils
import com.tinder.StateMachine

internal class MethodDepositingFailedHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.Depositing>
) : (DepositProcessor.DepositState.MethodDepositState.Depositing, DepositProcessor.DepositAction.Failed) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    override fun invoke(
        receiver: DepositProcessor.DepositState.MethodDepositState.Depositing,
        it: DepositProcessor.DepositAction.Failed
    ) = with(stateBuilder) {
        // The Depositing state itself is kept in the error, so its code, amount and checkout flag
        // are not lost while the error is held.
        receiver.transitionTo(
            DepositProcessor.DepositState.ErrorState.Recoverable(MessageUtils.extractMessages(it.error), receiver)
        )
    }
}
