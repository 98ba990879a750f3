/*
 * Configures the InitialisingDeposit state, despite the Success in the builder's name. A Failed
 * action leads to a recoverable error, BraintreeTokenAcquired advances to
 * AwaitingBraintreeDeviceData carrying the token, and ResetAction goes back to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

/**
 * Builder method to add the Success state to a state machine
 */
internal object SuccessStateBuilder :
    (StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.InitialisingDeposit>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.InitialisingDeposit>) {
        builder.on<DepositAction.Failed>(
            StateMachine.Matcher.any(DepositAction.Failed::class.java),
            SuccessStateFailedHandler(builder)
        )
        // This is the only forward step out of InitialisingDeposit. The next state then waits for
        // device data before the deposit moves to Depositing.
        builder.on<DepositAction.BraintreeTokenAcquired>(
            StateMachine.Matcher.any(DepositAction.BraintreeTokenAcquired::class.java),
            SuccessStateTokenHandler(builder)
        )
        builder.on<DepositAction.ResetAction>(
            StateMachine.Matcher.any(DepositAction.ResetAction::class.java),
            SuccessStateResetHandler(builder)
        )
    }
}
