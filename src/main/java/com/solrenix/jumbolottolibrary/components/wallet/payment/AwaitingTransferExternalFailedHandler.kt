/*
 * When the external transfer reports failure during the wait, the machine moves to the
 * UnrecoverableExternalTransfer error state, which carries the deposit id.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal class AwaitingTransferExternalFailedHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer>
) : (DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer, DepositProcessor.DepositAction.ExternalTransferFailed) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    override fun invoke(
        receiver: DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer,
        it: DepositProcessor.DepositAction.ExternalTransferFailed
    ) = with(stateBuilder) {
        // A generic Failed action leads to a Recoverable error instead. This target state gets
        // only the deposit id and no previous state, and its config accepts nothing but a reset.
        receiver.transitionTo(
            DepositProcessor.DepositState.ErrorState.UnrecoverableExternalTransfer(receiver.transfer.depositId.orEmpty())
        )
    }
}
