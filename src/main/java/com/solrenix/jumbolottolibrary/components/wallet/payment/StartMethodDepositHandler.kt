/*
 * Starts a method deposit from Idle by building a Depositing state from the action's code, amount
 * and checkout flag.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal class StartMethodDepositHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.Idle>
) : (DepositProcessor.DepositState.Idle, DepositProcessor.DepositAction.StartMethodDeposit) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    override fun invoke(receiver: DepositProcessor.DepositState.Idle, it: DepositProcessor.DepositAction.StartMethodDeposit) = with(stateBuilder) {
        // Fund deposits branch on device data, but this path has no branch: every
        // StartMethodDeposit goes directly to MethodDepositState.Depositing.
        receiver.transitionTo(
            DepositProcessor.DepositState.MethodDepositState.Depositing(it.code, it.amount, it.forCheckout)
        )
    }
}
