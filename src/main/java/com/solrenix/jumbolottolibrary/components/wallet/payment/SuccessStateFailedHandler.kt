/*
 * Converts a Failed action during InitialisingDeposit into a recoverable error that holds the
 * extracted messages and the InitialisingDeposit state.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment

import app.lottery.MessageUtils
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.util.collections.ImmutableList
import com.tinder.StateMachine

internal class SuccessStateFailedHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.InitialisingDeposit>) : (DepositState.FundDepositState.InitialisingDeposit, DepositAction.Failed) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.FundDepositState.InitialisingDeposit, event: DepositAction.Failed): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        // The messages come only from event.error through MessageUtils, and nothing from the state
        // is added to them.
        val messages: ImmutableList<MessageDTO> = MessageUtils.extractMessages(event.error)
        return with(builder) {
            // Unlike the later Failed handlers, the state saved here has a fund id, amount and
            // forCheckout flag but no token or device data yet.
            currentState.transitionTo(
                DepositState.ErrorState.Recoverable(
                    messages,
                    currentState
                )
            )
        }
    }

}
