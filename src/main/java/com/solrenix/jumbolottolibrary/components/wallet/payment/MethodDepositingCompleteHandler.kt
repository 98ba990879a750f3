/*
 * When a method deposit in progress gets DepositComplete, the machine moves to Complete using the
 * transaction id from the action.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal class MethodDepositingCompleteHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.Depositing>
) : (DepositProcessor.DepositState.MethodDepositState.Depositing, DepositProcessor.DepositAction.DepositComplete) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    /**
     * The id comes from the action, not the state. The awaiting-transfer path instead builds
     * Complete from the transfer's deposit id.
     */
    override fun invoke(
        receiver: DepositProcessor.DepositState.MethodDepositState.Depositing,
        it: DepositProcessor.DepositAction.DepositComplete
    ) = with(stateBuilder) { receiver.transitionTo(DepositProcessor.DepositState.Complete(it.transactionId)) }
}
