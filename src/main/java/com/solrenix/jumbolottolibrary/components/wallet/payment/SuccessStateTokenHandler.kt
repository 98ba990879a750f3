/*
 * Advances InitialisingDeposit to AwaitingBraintreeDeviceData once a Braintree token arrives.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

internal class SuccessStateTokenHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.InitialisingDeposit>) : (DepositState.FundDepositState.InitialisingDeposit, DepositAction.BraintreeTokenAcquired) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.FundDepositState.InitialisingDeposit, event: DepositAction.BraintreeTokenAcquired): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        return with(builder) {
            // The fund id, amount and forCheckout flag are copied in the order the next state's
            // constructor takes them, and the event's token goes last. The token lasts only until
            // device data arrives, because the Depositing state built afterwards takes device data
            // in that position instead.
            currentState.transitionTo(
                DepositState.FundDepositState.AwaitingBraintreeDeviceData(
                    currentState.fundId,
                    currentState.amount,
                    currentState.forCheckout,
                    event.token
                )
            )
        }
    }

}
