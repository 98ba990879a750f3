package com.solrenix.util.async

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.solrenix.util.coroutines.SequentialRunner
import com.solrenix.util.statemachine.logTransitions
import com.solrenix.util.statemachine.offerStateTo
import com.tinder.StateMachine
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

/**
 * A state machine that tracks the state of editing some [EditT] type and potentially saving back to a suspendable function.
 * When the state is [State.Finished], the save was successful, and there's no more updates to apply.
 * | State      | Event          | Guard          | New State  |
 * | ---------- | -------------- | -------------- | ---------- |
 * | Idle       | Success(value) |                | Editing    |
 * | Idle       | Failure        |                | LoadFailed |
 * | Editing    | Edit(update)   | value changed  | Editing    |
 * | Editing    | Save           |                | Saving     |
 * | Saving     | Success(value) | keepFinalState | Finished   |
 * | Saving     | Success(value) |                | Editing    |
 * | Saving     | Failure        |                | Editing    |
 * | LoadFailed | Retry          |                | Idle       |
 *
 * @param [stateHandle] A `SavedStateHandle` instance for the parent Fragment or Activity, to allow the state machine to survive process death.
 * @param [errorMapper] A function to map an exception to an application-specific error type.
 * @param [save] A function to save the data. If this resolves successfully, the state will transition to [State.Finished]
 * or [State.Editing] (see [keepFinalState]), otherwise it will reset to the previous [State.Editing] configuration,
 * along with a mapped error.
 * @param [keepFinalState] If `false`, then it will reset to a regular [State.Editing] state, otherwise it
 * will remain fixed to the final, saved value of [EditT].
 */
class Editor<EditT : Parcelable, ErrorT : Parcelable>(
    private val stateHandle: SavedStateHandle,
    private val load: suspend () -> EditT,
    private val save: suspend (EditT) -> EditT,
    private val keepFinalState: Boolean,
    private val errorMapper: (Exception) -> ErrorT,
) {

    private val stateChannel = ConflatedBroadcastChannel<State<EditT, ErrorT>>()

    /**
     * Editing, LoadFailed and Saving are data classes, so equal consecutive values are dropped.
     * Idle and Finished compare by identity. A conflated channel gives slow collectors only the
     * newest state.
     */
    val state: Flow<State<EditT, ErrorT>> = flow { emitAll(stateChannel.openSubscription()) }.distinctUntilChanged()

    private val machine = StateMachine.create<State<EditT, ErrorT>, Action, Any> {
        // Initial state
        val initial: State<EditT, ErrorT> = stateHandle.get<State<EditT, ErrorT>>("editable_state")
            ?: State.Idle(needsLoad = true)
        initialState(initial)
        offerStateTo(initial, stateChannel)
        logTransitions("Editor")

        state<State.Idle<EditT, ErrorT>> {
            on<Action.Success<EditT>> { action ->
                transitionTo(State.Editing(action.value, updateError = null))
            }
            on<Action.Failure> { action ->
                transitionTo(State.LoadFailed(errorMapper(action.error)))
            }
        }
        state<State.LoadFailed<EditT, ErrorT>> {
            on<Action.Retry> {
                // Idle(needsLoad = false) is not reloaded by load().
                transitionTo(State.Idle(needsLoad = false))
            }
        }
        state<State.Editing<EditT, ErrorT>> {
            on<Action.Edit<EditT>> { action ->
                val newValue = action.performEdit(data)
                // This relies on EditT implementing value equality. Otherwise every edit emits a
                // new state.
                when {
                    // No change, no transition.
                    newValue == data -> dontTransition()
                    else -> transitionTo(State.Editing(newValue, updateError))
                }
            }
            on<Action.Save> {
                // Snapshots the data, so edits arriving later do not change what is saved.
                transitionTo(State.Saving(candidate = this.data))
            }
        }
        state<State.Saving<EditT, ErrorT>> {
            on<Action.Success<EditT>> { action ->
                transitionTo(State.Editing(candidate, updateError = null))
                // Only the result of this if expression decides the next state: Finished is
                // terminal, while Editing shows the value returned by save and allows further
                // edits.
                if (keepFinalState) {
                    transitionTo(State.Finished(action.value))
                } else {
                    transitionTo(State.Editing(action.value, updateError = null))
                }
            }
            on<Action.Failure> { action ->
                transitionTo(State.Editing(candidate, errorMapper(action.error)))
            }
        }
        // No handlers, so every action is invalid and the state never leaves Finished.
        state<State.Finished<EditT, ErrorT>> {}

        // Persist every reached state so it survives process death.
        onTransition {
            // Invalid transitions leave the state unchanged, so nothing is written.
            if (it is StateMachine.Transition.Valid) {
                stateHandle["editable_state"] = it.toState
            }
        }
    }

    private val runner = SequentialRunner()

    suspend fun change(update: (EditT) -> EditT) {
        // change, load and save all go through the same runner.
        runner.run {
            when (machine.transition(Action.Edit(update))) {
                is StateMachine.Transition.Valid -> true
                is StateMachine.Transition.Invalid -> false
            }
        }
    }

    suspend fun load() {
        runner.run {
            val current = machine.state
            // A restored Editing, Saving or Finished state is not reloaded, and neither is
            // Idle(needsLoad = false).
            if ((current is State.Idle && current.needsLoad) || current is State.LoadFailed) {
                if (current is State.LoadFailed) machine.transition(Action.Retry)
                try {
                    // Inside this member `load` names the constructor property, so this calls the
                    // supplied loader rather than recursing into this function.
                    machine.transition(Action.Success(load.invoke()))
                } catch (e: Exception) {
                    machine.transition(Action.Failure(e))
                }
            }
        }
    }

    suspend fun save() {
        runner.run {
            val transition = machine.transition(Action.Save)
            val saving = when (transition) {
                is StateMachine.Transition.Valid -> transition.toState as State.Saving<EditT, ErrorT>
                is StateMachine.Transition.Invalid -> {
                    Timber.d("Unable to save: %s", transition)
                    // Save is invalid from Idle, LoadFailed, Saving and Finished, so nothing is
                    // saved from those states.
                    return@run
                }
            }

            try {
                // `save` here is the constructor property, so this calls the supplied save
                // function with the candidate captured at the Save transition.
                machine.transition(Action.Success(save.invoke(saving.candidate)))
            } catch (e: Exception) {
                machine.transition(Action.Failure(e))
            }
        }
    }

    /**
     * This is the summary state of the edit process. When in the [Editing] state, the [Editing.data] may be updated
     * and [Editor.save] executed, and when in the [Finished] state, processing is done, and no further
     * save be performed.
     *
     * @param EditT The type of the domain object being edited.
     * @param ErrorT The type of an error for the save operation or loading.
     */
    sealed class State<out EditT : Parcelable, out ErrorT : Parcelable> : Parcelable {
        /**
         * Represents an idle state.
         *
         * @param needsLoad Whether [Editor.load] fetches the data from this state.
         */
        @Parcelize
        class Idle<out EditT : Parcelable, out ErrorT : Parcelable>(val needsLoad: Boolean) : State<EditT, ErrorT>()

        /**
         * @param data Some temporary edit data
         */
        @Parcelize
        data class Editing<out EditT : Parcelable, out ErrorT : Parcelable>(
            val data: EditT,
            val updateError: ErrorT?,
        ) : State<EditT, ErrorT>()

        @Parcelize
        data class LoadFailed<out EditT : Parcelable, out ErrorT : Parcelable>(val cause: ErrorT) :
            State<EditT, ErrorT>()

        /**
         * @param [candidate] An internal version of the `EditT` data currently being saved.
         */
        @Parcelize
        data class Saving<out EditT : Parcelable, out ErrorT : Parcelable>(val candidate: EditT) :
            State<EditT, ErrorT>()

        /**
         * @param [finalState] The final value.
         */
        @Parcelize
        class Finished<out EditT : Parcelable, out ErrorT : Parcelable>(val finalState: EditT) :
            State<EditT, ErrorT>()

    }

    /**
     * Events fed to the state machine.
     */
    private sealed class Action {

        class Edit<EditT : Parcelable>(
            val performEdit: (EditT) -> EditT,
        ) : Action()

        object Save : Action()

        class Failure(val error: Exception) : Action()

        class Success<EditT : Parcelable>(
            val value: EditT,
        ) : Action()

        object Retry : Action()

    }

}
