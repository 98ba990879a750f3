/*
 * Loads a value and then applies changes to it in place, publishing each step as a stream of
 * states. A state machine holds the current state: load and change fire an event, run the supplied
 * suspend function, then fire Loaded or Failed with the result, and the state machine setup hands
 * stateChannel to offerStateTo so the state flow can read its states. Both entry points run inside
 * one SequentialRunner, so each call's state check and the work after it run one call after
 * another.
 */
package com.solrenix.util.async

import com.solrenix.util.coroutines.SequentialRunner
import com.solrenix.util.statemachine.logTransitions
import com.solrenix.util.statemachine.offerStateTo
import com.tinder.StateMachine
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Provide a means of editing some data "in-place",
 * allowing the caller to [change] it and observe the progress of that asynchronously.
 *
 * [EditT] represents the data that is to be edited.
 * [ChangeT] represents the input to that edit.
 * [ErrorT] represents the type of error that may arise during the edit.
 */
internal class ImmediateEditor<EditT, ChangeT, ErrorT>(
    private val load: suspend () -> EditT,
    private val change: suspend (ChangeT, EditT) -> EditT,
    private val mapError: suspend (Exception) -> ErrorT
) {

    /**
     * Initial with shouldLoad true exists only as the starting state; a reload or a retry after
     * LoadFailed re-enters Initial with shouldLoad false, and load() returns early when it finds
     * that.
     */
    sealed class State<out EditT, out ChangeT, out ErrorT> {

        class Changing<EditT, ChangeT, ErrorT>(val value: EditT, val change: ChangeT) : State<EditT, ChangeT, ErrorT>()

        /**
         * A failed change keeps the previous value and records the error; the next successful
         * change or load builds an Idle with lastUpdateFailure back to null.
         */
        data class Idle<EditT, ChangeT, ErrorT>(val value: EditT, val lastUpdateFailure: ErrorT? = null) : State<EditT, ChangeT, ErrorT>()

        data class LoadFailed<EditT, ChangeT, ErrorT>(val cause: ErrorT) : State<EditT, ChangeT, ErrorT>()

        class Initial<EditT, ChangeT, ErrorT>(val shouldLoad: Boolean = false) : State<EditT, ChangeT, ErrorT>()
    }

    private sealed class Event {

        object Load : Event()

        class Change<ChangeT>(val change: ChangeT) : Event()

        class Loaded<EditT>(val value: EditT) : Event()

        class Failed<ErrorT>(val error: ErrorT) : Event()
    }

    private val stateChannel = ConflatedBroadcastChannel<State<EditT, ChangeT, ErrorT>>()

    /**
     * Consecutive equal states are dropped, which only collapses the data classes Idle and
     * LoadFailed, since Changing and Initial compare by identity.
     */
    val state: Flow<State<EditT, ChangeT, ErrorT>> = flow { emitAll(stateChannel.openSubscription()) }.distinctUntilChanged()

    private val machine: StateMachine<State<EditT, ChangeT, ErrorT>, Event, Any> =
        StateMachine.create<State<EditT, ChangeT, ErrorT>, Event, Any> {

            val initial = State.Initial<EditT, ChangeT, ErrorT>(shouldLoad = true)
            initialState(initial)
            offerStateTo(initial, stateChannel)
            logTransitions("ImmediateEditor")

            // Initial accepts no Change, so change() before the first load finishes is ignored.
            state<State.Initial<EditT, ChangeT, ErrorT>> {
                on<Event.Loaded<EditT>> {
                    transitionTo(State.Idle(it.value))
                }
                on<Event.Failed<ErrorT>> {
                    transitionTo(State.LoadFailed(it.error))
                }
            }

            state<State.LoadFailed<EditT, ChangeT, ErrorT>> {
                on<Event.Load> {
                    transitionTo(State.Initial(shouldLoad = false))
                }
            }

            state<State.Idle<EditT, ChangeT, ErrorT>> {
                on<Event.Change<ChangeT>> {
                    transitionTo(State.Changing(value, change = it.change))
                }
                on<Event.Load> {
                    transitionTo(State.Initial(shouldLoad = false))
                }
            }

            state<State.Changing<EditT, ChangeT, ErrorT>> {
                on<Event.Failed<ErrorT>> {
                    transitionTo(State.Idle(value, it.error))
                }
                on<Event.Loaded<EditT>> {
                    transitionTo(State.Idle(it.value))
                }
            }
        }

    // Runs loads and changes one after another
    private val sequentialRunner = SequentialRunner()

    suspend fun change(change: ChangeT) {
        sequentialRunner.execute {

            // Only Idle accepts Change, so this both checks that a value is loaded and enters
            // Changing; from any other state the call returns without editing.
            val transition = machine.transition(Event.Change(change))
            if (transition !is StateMachine.Transition.Valid) {
                return@execute
            }

            val currentState = transition.toState
            if (currentState !is State.Changing) {
                // Technically unreachable
                machine.transition(Event.Failed(mapError(IllegalStateException())))
                return@execute
            }

            @Suppress("TooGenericExceptionCaught")
            try {
                // The edit starts from the value held in Changing. For example, Idle(3) with
                // change 2 and an adding lambda becomes Changing(3, 2) and then Idle(5); if the
                // lambda throws, the state becomes Idle(3, error).
                val changedValue = this.change.invoke(change, currentState.value)
                machine.transition(Event.Loaded(changedValue))
            } catch (e: Exception) {
                machine.transition(Event.Failed(mapError(e)))
            }
        }
    }

    suspend fun load(reloadIfAlreadyLoaded: Boolean = false) {
        sequentialRunner.execute {

            // Initial(shouldLoad = true) loads without firing Load, since Initial already accepts
            // Loaded and Failed.
            when (val currentState = machine.state) {

                is State.Initial -> {
                    if (!currentState.shouldLoad) {
                        return@execute
                    }
                }

                else -> {
                    // An Idle value is kept unless a reload is requested, while LoadFailed always
                    // retries; Load moves either state to Initial(false), and Changing rejects it.
                    if (currentState is State.Idle && !reloadIfAlreadyLoaded) {
                        return@execute
                    }

                    when (machine.transition(Event.Load)) {

                        is StateMachine.Transition.Invalid -> return@execute

                        is StateMachine.Transition.Valid -> {}
                    }
                }
            }

            @Suppress("TooGenericExceptionCaught")
            try {
                val newValue = load.invoke()
                machine.transition(Event.Loaded(newValue))
            } catch (e: Exception) {
                // A failure from Initial becomes LoadFailed, which drops any value loaded before
                // the reload.
                machine.transition(Event.Failed(mapError(e)))
            }
        }
    }
}
