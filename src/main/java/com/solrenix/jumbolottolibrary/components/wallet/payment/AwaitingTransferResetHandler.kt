/*
 * On a ResetAction while an external transfer is pending, the machine goes straight back to Idle
 * and discards the transfer and its deposit details.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal class AwaitingTransferResetHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer>
) : (DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer, DepositProcessor.DepositAction.ResetAction) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    /**
     * No field of the action is read. The target is always the shared Idle value, whatever
     * transfer was pending.
     */
    override fun invoke(
        receiver: DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer,
        it: DepositProcessor.DepositAction.ResetAction
    ) = with(stateBuilder) { receiver.transitionTo(DepositProcessor.DepositState.Idle) }
}
