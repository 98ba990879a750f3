/*
 * Abandons a deposit in progress on ResetAction by moving from Depositing straight to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

internal class PendingStateResetHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.Depositing>) : (DepositState.FundDepositState.Depositing, DepositAction.ResetAction) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.FundDepositState.Depositing, event: DepositAction.ResetAction): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        // Nothing from the Depositing state or from the event is kept, and the target is the same
        // Idle object used by the other reset handlers.
        return with(builder) { currentState.transitionTo(DepositState.Idle) }
    }

}
