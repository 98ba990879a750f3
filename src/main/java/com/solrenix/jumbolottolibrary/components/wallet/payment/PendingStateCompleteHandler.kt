/*
 * Ends a deposit that is in the Depositing state by moving to Complete with the transaction id
 * taken from the DepositComplete event.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

internal class PendingStateCompleteHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.Depositing>) : (DepositState.FundDepositState.Depositing, DepositAction.DepositComplete) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.FundDepositState.Depositing, event: DepositAction.DepositComplete): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        // The fund id, amount, forCheckout flag and device data in currentState are not copied
        // into Complete. Only the transaction id carries over.
        return with(builder) { currentState.transitionTo(DepositState.Complete(event.transactionId)) }
    }

}
