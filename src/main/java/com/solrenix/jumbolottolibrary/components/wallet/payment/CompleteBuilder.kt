/*
 * Gives the Complete state of the deposit machine a single outgoing transition: a ResetAction,
 * handled by CompleteResetHandler, which returns the machine to Idle.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.tinder.StateMachine

/**
 * Builder method to add the Complete state to a state machine
 */
internal object CompleteBuilder :
    (StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.Complete>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.Complete>) {
        // No Failed or other action is registered here, so once the machine is Complete only a
        // reset leads anywhere.
        builder.on<DepositAction.ResetAction>(
            StateMachine.Matcher.any(DepositAction.ResetAction::class.java),
            CompleteResetHandler(builder)
        )
    }
}
