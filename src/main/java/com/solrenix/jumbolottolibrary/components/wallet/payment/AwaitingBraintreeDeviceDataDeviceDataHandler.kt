/*
 * Turns device data received while in AwaitingBraintreeDeviceData into the Depositing state. It
 * carries fundId, amount and forCheckout across unchanged and puts the event's data in the last
 * position, where the previous state held its token.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

internal class AwaitingBraintreeDeviceDataDeviceDataHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.AwaitingBraintreeDeviceData>) : (DepositState.FundDepositState.AwaitingBraintreeDeviceData, DepositAction.DeviceDataReceived) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.FundDepositState.AwaitingBraintreeDeviceData, event: DepositAction.DeviceDataReceived): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        // with(builder) is required because transitionTo is a member extension of the state
        // definition builder, and outside that scope the call would not resolve.
        return with(builder) {
            currentState.transitionTo(
                DepositState.FundDepositState.Depositing(
                    currentState.fundId,
                    currentState.amount,
                    currentState.forCheckout,
                    event.data
                )
            )
        }
    }

}
