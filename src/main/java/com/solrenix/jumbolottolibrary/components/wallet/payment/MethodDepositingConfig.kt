/*
 * Wires the actions a method deposit accepts in its Depositing state. A failure leads to a
 * Recoverable error, a required external transfer leads to AwaitingTransfer, completion leads to
 * Complete and a reset leads to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal object MethodDepositingConfig
    : (StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.Depositing>) -> Unit {
    override fun invoke(
        stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.Depositing>
    ) {
        stateBuilder.on<DepositProcessor.DepositAction.Failed>(MethodDepositingFailedHandler(stateBuilder))
        // An ExternalTransferRequired action hands over a transfer, so the deposit then waits on
        // it instead of completing directly.
        stateBuilder.on<DepositProcessor.DepositAction.ExternalTransferRequired>(MethodDepositingSubmitHandler(stateBuilder))
        stateBuilder.on<DepositProcessor.DepositAction.DepositComplete>(MethodDepositingCompleteHandler(stateBuilder))
        stateBuilder.on<DepositProcessor.DepositAction.ResetAction>(MethodDepositingResetHandler(stateBuilder))
    }
}
