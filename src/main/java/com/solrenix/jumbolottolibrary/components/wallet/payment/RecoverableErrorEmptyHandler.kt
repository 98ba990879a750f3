/*
 * Handles EmptyAction in a Recoverable error by moving to the error's stored fromState rather than
 * to Idle, so the deposit details held in that state are kept.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

/**
 * Built with the Recoverable state's builder, whose member transitionTo is used inside invoke.
 */
internal class RecoverableErrorEmptyHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.ErrorState.Recoverable>
) : (DepositProcessor.DepositState.ErrorState.Recoverable, DepositProcessor.DepositAction.EmptyAction) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    // Returns to the state in which the error occurred
    override fun invoke(
        receiver: DepositProcessor.DepositState.ErrorState.Recoverable,
        it: DepositProcessor.DepositAction.EmptyAction
    ) = with(stateBuilder) { receiver.transitionTo(receiver.fromState) }
}
