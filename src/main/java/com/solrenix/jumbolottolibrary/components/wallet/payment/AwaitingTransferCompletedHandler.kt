/*
 * Handles the ExternalTransferCompleted action while a method deposit is awaiting an external
 * transfer, and moves the machine to Complete with the transfer's deposit id.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal class AwaitingTransferCompletedHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer>
) : (DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer, DepositProcessor.DepositAction.ExternalTransferCompleted) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    override fun invoke(
        receiver: DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer,
        it: DepositProcessor.DepositAction.ExternalTransferCompleted
    ) = with(stateBuilder) {
        // orEmpty turns a null depositId into an empty string, so Complete is still built when the
        // transfer carries no id.
        receiver.transitionTo(
            DepositProcessor.DepositState.Complete(receiver.transfer.depositId.orEmpty())
        )
    }
}
