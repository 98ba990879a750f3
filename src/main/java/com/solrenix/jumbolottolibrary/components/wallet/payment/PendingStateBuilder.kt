/*
 * Defines the transitions of the Depositing state, despite the Pending in the builder's name.
 * Failed goes to a recoverable error that holds the Depositing state, DepositComplete goes to
 * Complete with the event's transaction id, and ResetAction goes to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

/**
 * Builder method to add the Pending state to a state machine
 */
internal object PendingStateBuilder :
    (StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.Depositing>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.Depositing>) {
        builder.on<DepositAction.Failed>(
            StateMachine.Matcher.any(DepositAction.Failed::class.java),
            PendingStateFailedHandler(builder)
        )
        // This is the only path here that ends the flow with a transaction id rather than an error
        // or a reset.
        builder.on<DepositAction.DepositComplete>(
            StateMachine.Matcher.any(DepositAction.DepositComplete::class.java),
            PendingStateCompleteHandler(builder)
        )
        builder.on<DepositAction.ResetAction>(
            StateMachine.Matcher.any(DepositAction.ResetAction::class.java),
            PendingStateResetHandler(builder)
        )
    }
}
