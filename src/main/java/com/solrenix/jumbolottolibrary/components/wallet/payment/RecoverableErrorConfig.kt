/*
 * Defines the exits from a Recoverable error. An EmptyAction goes back to the state the error came
 * from, and a ResetAction goes to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal object RecoverableErrorConfig
    : (StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.ErrorState.Recoverable>) -> Unit {
    override fun invoke(
        stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.ErrorState.Recoverable>
    ) {
        // The EmptyAction's payload is not read; it acts purely as the trigger to leave the error.
        stateBuilder.on<DepositProcessor.DepositAction.EmptyAction>(RecoverableErrorEmptyHandler(stateBuilder))
        stateBuilder.on<DepositProcessor.DepositAction.ResetAction>(RecoverableErrorResetHandler(stateBuilder))
    }
}
