/*
 * Registers the three actions the AwaitingBraintreeDeviceData state of the deposit machine reacts
 * to, and gives each one a handler built around the same state builder. Failed leads to a
 * recoverable error, DeviceDataReceived moves on to Depositing, and ResetAction returns to Idle.
 * No other action has a transition defined from this state.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

/**
 * Builder method to add the AwaitingBraintreeDeviceData state to a state machine
 */
internal object AwaitingBraintreeDeviceDataBuilder :
    (StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.AwaitingBraintreeDeviceData>) -> Unit {

    /**
     * Runs once while the graph is built. Each handler keeps this builder so that its transitionTo
     * calls resolve in this state's scope.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.AwaitingBraintreeDeviceData>) {
        // Matcher.any accepts every Failed instance, so no field of the event decides whether this
        // handler runs.
        builder.on<DepositAction.Failed>(
            StateMachine.Matcher.any(DepositAction.Failed::class.java),
            AwaitingBraintreeDeviceDataFailedHandler(builder)
        )
        builder.on<DepositAction.DeviceDataReceived>(
            StateMachine.Matcher.any(DepositAction.DeviceDataReceived::class.java),
            AwaitingBraintreeDeviceDataDeviceDataHandler(builder)
        )
        builder.on<DepositAction.ResetAction>(
            StateMachine.Matcher.any(DepositAction.ResetAction::class.java),
            AwaitingBraintreeDeviceDataResetHandler(builder)
        )
    }
}
