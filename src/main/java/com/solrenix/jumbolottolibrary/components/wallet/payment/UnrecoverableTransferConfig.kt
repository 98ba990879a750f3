/*
 * Gives the unrecoverable external-transfer error one exit: a ResetAction back to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal object UnrecoverableTransferConfig
    : (StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.ErrorState.UnrecoverableExternalTransfer>) -> Unit {
    override fun invoke(
        stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.ErrorState.UnrecoverableExternalTransfer>
    ) {
        // No other action is registered, so unlike a Recoverable error this state cannot return to
        // the step that failed.
        stateBuilder.on<DepositProcessor.DepositAction.ResetAction>(UnrecoverableTransferResetHandler(stateBuilder))
    }
}
