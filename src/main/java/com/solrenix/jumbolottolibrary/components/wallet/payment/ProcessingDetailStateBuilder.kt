/*
 * Registers four transitions for ProcessingDetailState: Failed, DepositMessageEvent,
 * DepositDetailEvent and ResetAction, each matched for any instance of its class. Unlike the other
 * builders, this one takes its handlers from factory calls that receive the builder rather than
 * from handler class constructors, so the target of each transition is decided inside those
 * factories.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

/**
 * Builder method to add the ProcessingDetail state to a state machine.
 */
internal object ProcessingDetailStateBuilder :
    (StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.ProcessingState.ProcessingDetailState>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.ProcessingState.ProcessingDetailState>) {
        // Each factory receives the same builder, so the transitions it returns are made in this
        // state's scope.
        builder.on<DepositAction.Failed>(StateMachine.Matcher.any(DepositAction.Failed::class.java), processingDetailFailedHandler(builder))
        builder.on<DepositAction.DepositMessageEvent>(StateMachine.Matcher.any(DepositAction.DepositMessageEvent::class.java),
            processingDetailMessageHandler(builder)
        )
        builder.on<DepositAction.DepositDetailEvent>(StateMachine.Matcher.any(DepositAction.DepositDetailEvent::class.java),
            processingDetailDetailHandler(builder)
        )
        // Each action class is registered once on this state, and Matcher.any does no filtering
        // beyond that class.
        builder.on<DepositAction.ResetAction>(StateMachine.Matcher.any(DepositAction.ResetAction::class.java), processingDetailResetHandler(builder))
    }
}
