/*
 * Returns a finished deposit to Idle when a ResetAction arrives and discards the transaction id
 * kept in Complete.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

internal class CompleteResetHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.Complete>) : (DepositState.Complete, DepositAction.ResetAction) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.Complete, event: DepositAction.ResetAction): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        // The builder scope supplies transitionTo. The event is not read, so every ResetAction
        // resets in the same way.
        return with(builder) {
            currentState.transitionTo(
                DepositState.Idle
            )
        }
    }

}
