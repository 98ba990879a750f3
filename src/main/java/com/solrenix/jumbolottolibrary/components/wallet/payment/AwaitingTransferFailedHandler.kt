/*
 * Turns a Failed action during the awaiting-transfer step into a Recoverable error that holds the
 * messages MessageUtils extracts from the error.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import app.lottery.MessageUtils
import com.tinder.StateMachine

internal class AwaitingTransferFailedHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer>
) : (DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer, DepositProcessor.DepositAction.Failed) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    override fun invoke(
        receiver: DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer,
        it: DepositProcessor.DepositAction.Failed
    ) = with(stateBuilder) {
        // The current AwaitingTransfer state goes into the error alongside the messages. The error
        // then keeps the step where the failure happened, with its transfer, code and amount.
        receiver.transitionTo(
            DepositProcessor.DepositState.ErrorState.Recoverable(MessageUtils.extractMessages(it.error), receiver)
        )
    }
}
