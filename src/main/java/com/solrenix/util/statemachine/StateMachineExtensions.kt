package com.solrenix.util.statemachine

import com.tinder.StateMachine
import kotlinx.coroutines.channels.SendChannel
import timber.log.Timber

/**
 * Logs the event-transition details to Timber.
 */
@Suppress("UNUSED")
fun StateMachine.Transition<*, *, *>.audit(tag: String) {
    // An invalid transition has no target state, so only the event and the state it arrived in are
    // logged.
    when (this) {
        is StateMachine.Transition.Invalid -> {
            Timber.tag(tag).d(
                "Invalid transition: received event { %s } while { %s }",
                event,
                fromState
            )
        }
        is StateMachine.Transition.Valid -> {
            // A transition without a side effect logs "none" instead of null.
            Timber.tag(tag).d(
                "Transition: from { %s } to { %s } (with side effect: %s) for event { %s }",
                fromState,
                toState,
                sideEffect ?: "none",
                event
            )
        }
    }
}

/**
 * Convenience extension function to log all transitions of the state machine to Timber.
 */
@Suppress("UNUSED")
fun StateMachine.GraphBuilder<*, *, *>.logTransitions(
    tag: String
) {
    // Every transition is reported here, valid and invalid alike.
    onTransition { transition ->
        transition.audit(tag)
    }
}

/**
 * Convenience extension function to forward the current state of the state machine over the provided channel.
 */
fun <State : Any> StateMachine.GraphBuilder<State, *, *>.offerStateTo(
    withInitialState: State,
    to: SendChannel<State>
) {
    // The initial state is sent before the listener is registered because transitions only report
    // later changes.
    to.trySend(withInitialState)
    // Invalid transitions leave the state unchanged, so only valid ones are forwarded.
    onTransition { transition ->
        if (transition is StateMachine.Transition.Valid) {
            to.trySend(transition.toState)
        }
    }
}
