/*
 * Registers one handler for each action the AwaitingTransfer state accepts: a generic failure, the
 * external transfer completing or failing, and a reset. Each handler gets this same builder, so
 * its transitionTo can run inside that builder's scope.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal object AwaitingTransferConfig
    : (StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer>) -> Unit {
    override fun invoke(
        stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer>
    ) {
        stateBuilder.on<DepositProcessor.DepositAction.Failed>(AwaitingTransferFailedHandler(stateBuilder))
        stateBuilder.on<DepositProcessor.DepositAction.ExternalTransferCompleted>(AwaitingTransferCompletedHandler(stateBuilder))
        stateBuilder.on<DepositProcessor.DepositAction.ExternalTransferFailed>(AwaitingTransferExternalFailedHandler(stateBuilder))

        // A reset from here returns to Idle and drops the pending transfer.
        stateBuilder.on<DepositProcessor.DepositAction.ResetAction>(AwaitingTransferResetHandler(stateBuilder))
    }
}
