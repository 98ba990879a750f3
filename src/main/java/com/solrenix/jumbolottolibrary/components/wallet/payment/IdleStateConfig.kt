package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.tinder.StateMachine

// Transitions out of the idle state: a deposit is started either from a fund or from a payment method.
internal object IdleStateConfig
    : (StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.Idle>) -> Unit {
    override fun invoke(
        stateBuilder: StateMachine.GraphBuilder<DepositProcessor.DepositState, DepositProcessor.DepositAction, Any>.StateDefinitionBuilder<DepositProcessor.DepositState.Idle>
    ) {
        // Only these two actions leave Idle. Any other action sent while idle has no handler here,
        // so the state stays Idle.
        stateBuilder.on<DepositProcessor.DepositAction.StartFundDeposit>(StartFundDepositHandler(stateBuilder))
        stateBuilder.on<DepositProcessor.DepositAction.StartMethodDeposit>(StartMethodDepositHandler(stateBuilder))
    }
}
