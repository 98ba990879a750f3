/*
 * Handles ResetAction in a Recoverable error by discarding the error and its saved state and
 * returning to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal class RecoverableErrorResetHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.ErrorState.Recoverable>
) : (DepositProcessor.DepositState.ErrorState.Recoverable, DepositProcessor.DepositAction.ResetAction) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    /**
     * The EmptyAction path uses fromState, but here it is ignored, so the interrupted deposit
     * cannot be resumed afterwards.
     */
    override fun invoke(
        receiver: DepositProcessor.DepositState.ErrorState.Recoverable,
        it: DepositProcessor.DepositAction.ResetAction
    ) = with(stateBuilder) { receiver.transitionTo(DepositProcessor.DepositState.Idle) }
}
