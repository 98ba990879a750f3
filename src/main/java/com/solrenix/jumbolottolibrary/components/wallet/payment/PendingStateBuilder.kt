package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

/**
 * Builder method to add the Pending state to a state machine
 */
internal object PendingStateBuilder :
    (StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.PendingState>) -> Unit {

    /**
     * Pending handles failure, completion and reset. Completion is the only route to Complete.
     * Other actions, such as token or device data events, have no transition registered here and
     * leave the state as it is.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.PendingState>) {
        builder.on<DepositAction.DepositFailedEvent>(
            StateMachine.Matcher.any(DepositAction.DepositFailedEvent::class.java),
            PendingStateFailedHandler(builder)
        )
        builder.on<DepositAction.DepositCompleteEvent>(
            StateMachine.Matcher.any(DepositAction.DepositCompleteEvent::class.java),
            PendingStateCompleteHandler(builder)
        )
        builder.on<DepositAction.DepositResetEvent>(
            StateMachine.Matcher.any(DepositAction.DepositResetEvent::class.java),
            PendingStateResetHandler(builder)
        )
    }
}
