/*
 * Handles ResetAction in AwaitingBraintreeDeviceData by moving to Idle, which drops the fund id,
 * amount, forCheckout flag and token held by the state.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

internal class AwaitingBraintreeDeviceDataResetHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.AwaitingBraintreeDeviceData>) : (DepositState.FundDepositState.AwaitingBraintreeDeviceData, DepositAction.ResetAction) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.FundDepositState.AwaitingBraintreeDeviceData, event: DepositAction.ResetAction): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        // The reset event is never read, and every reset targets the same Idle object.
        return with(builder) { currentState.transitionTo(DepositState.Idle) }
    }

}
