/*
 * Leaves the unrecoverable external-transfer error on a ResetAction by returning to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal class UnrecoverableTransferResetHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.ErrorState.UnrecoverableExternalTransfer>
) : (DepositProcessor.DepositState.ErrorState.UnrecoverableExternalTransfer, DepositProcessor.DepositAction.ResetAction) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    /**
     * The deposit id held by the error state is not carried forward, so anything that needs it
     * must read it before the reset is sent.
     */
    override fun invoke(
        receiver: DepositProcessor.DepositState.ErrorState.UnrecoverableExternalTransfer,
        it: DepositProcessor.DepositAction.ResetAction
    ) = with(stateBuilder) { receiver.transitionTo(DepositProcessor.DepositState.Idle) }
}
