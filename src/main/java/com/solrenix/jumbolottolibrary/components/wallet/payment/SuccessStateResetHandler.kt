/*
 * Cancels deposit initialisation on ResetAction by moving from InitialisingDeposit to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

internal class SuccessStateResetHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.InitialisingDeposit>) : (DepositState.FundDepositState.InitialisingDeposit, DepositAction.ResetAction) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.FundDepositState.InitialisingDeposit, event: DepositAction.ResetAction): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        // The fund id, amount and forCheckout flag are dropped, so any further deposit begins from
        // Idle without them.
        return with(builder) { currentState.transitionTo(DepositState.Idle) }
    }

}
