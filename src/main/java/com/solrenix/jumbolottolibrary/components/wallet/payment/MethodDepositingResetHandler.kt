/*
 * A ResetAction during a method deposit abandons it and moves the machine back to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal class MethodDepositingResetHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.Depositing>
) : (DepositProcessor.DepositState.MethodDepositState.Depositing, DepositProcessor.DepositAction.ResetAction) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    /**
     * Nothing from the current state or the action carries over. A new StartMethodDeposit must
     * supply the code and amount again.
     */
    override fun invoke(
        receiver: DepositProcessor.DepositState.MethodDepositState.Depositing,
        it: DepositProcessor.DepositAction.ResetAction
    ) = with(stateBuilder) { receiver.transitionTo(DepositProcessor.DepositState.Idle) }
}
