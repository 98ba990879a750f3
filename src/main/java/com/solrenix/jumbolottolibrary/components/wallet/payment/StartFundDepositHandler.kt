/*
 * Starts a fund deposit from Idle and picks the first fund state from the action's
 * deviceDataRequired flag. The fund id, amount and checkout flag are copied into whichever state
 * is built.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal class StartFundDepositHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.Idle>
) : (DepositProcessor.DepositState.Idle, DepositProcessor.DepositAction.StartFundDeposit) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    // transitionTo is a member extension of the state builder, so it is called within its scope
    override fun invoke(receiver: DepositProcessor.DepositState.Idle, it: DepositProcessor.DepositAction.StartFundDeposit) =
        with(stateBuilder) {
            // If device data is required, the deposit first goes through InitialisingDeposit;
            // otherwise it skips straight to Depositing.
            if (it.deviceDataRequired) {
                receiver.transitionTo(
                    DepositProcessor.DepositState.FundDepositState.InitialisingDeposit(it.fundId, it.amount, it.forCheckout)
                )
            } else {
                // For example, an action with deviceDataRequired false builds Depositing(fundId,
                // amount, forCheckout, null).
                receiver.transitionTo(
                    DepositProcessor.DepositState.FundDepositState.Depositing(it.fundId, it.amount, it.forCheckout, null)
                )
            }
        }
}
