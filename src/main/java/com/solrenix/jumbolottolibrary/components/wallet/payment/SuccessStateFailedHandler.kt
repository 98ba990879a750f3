package com.solrenix.jumbolottolibrary.components.wallet.payment

import app.lottery.MessageUtils
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositAction
import com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor.DepositState
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.util.collections.ImmutableList
import com.tinder.StateMachine

/**
 * A deposit failure moves Success to ErrorState. The error state keeps the Success state it came
 * from, together with any messages taken from the failure.
 */
internal class SuccessStateFailedHandler(private val builder: StateMachine.GraphBuilder<DepositState, DepositAction, Any>.StateDefinitionBuilder<DepositState.FundDepositState.SuccessState>) : (DepositState.FundDepositState.SuccessState, DepositAction.DepositFailedEvent) -> StateMachine.Graph.State.TransitionTo<DepositState, Any> {
    override fun invoke(currentState: DepositState.FundDepositState.SuccessState, event: DepositAction.DepositFailedEvent): StateMachine.Graph.State.TransitionTo<DepositState, Any> {
        // The messages are read from the event's error before the transition, so that ErrorState
        // can carry them.
        val messages: ImmutableList<MessageDTO> = MessageUtils.messagesIfAvailable(event.error)
        return with(builder) {
            currentState.transitionTo(
                DepositState.ActiveState.ErrorState(
                    messages,
                    currentState
                )
            )
        }
    }

}
