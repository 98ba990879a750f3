/*
 * When the deposit needs an external transfer, Depositing is replaced by AwaitingTransfer. That
 * state combines the transfer from the action with the code, amount and checkout flag kept from
 * the current state.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

internal class MethodDepositingSubmitHandler(
    private val stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.MethodDepositState.Depositing>
) : (DepositProcessor.DepositState.MethodDepositState.Depositing, DepositProcessor.DepositAction.ExternalTransferRequired) -> StateMachine.Graph.State.TransitionTo<DepositProcessor.DepositState, Any> {
    override fun invoke(
        receiver: DepositProcessor.DepositState.MethodDepositState.Depositing,
        it: DepositProcessor.DepositAction.ExternalTransferRequired
    ) = with(stateBuilder) {
        // The AwaitingTransfer handlers later read transfer.depositId from this state to build
        // either Complete or the unrecoverable error.
        receiver.transitionTo(
            DepositProcessor.DepositState.MethodDepositState.AwaitingTransfer(
                it.transfer,
                receiver.code,
                receiver.amount,
                receiver.forCheckout
            )
        )
    }
}
