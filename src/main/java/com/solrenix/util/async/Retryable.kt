/*
 * Wraps a suspending request in a state machine that moves between idle, loading, loaded and
 * failed states, and broadcasts each state to collectors through a conflated channel. Calls to
 * execute and executeSuspending are queued through a ControlledRunner, which can also cancel a
 * load still in flight. Each run fires Start, then Success or Failure. Entering Loaded from
 * anything but a poll starts an optional polling job that refreshes the result through Polled
 * events, and leaving Loaded for another state cancels that job.
 */
package com.solrenix.util.async

import com.solrenix.util.coroutines.ControlledRunner
import com.solrenix.util.statemachine.offerStateTo
import com.tinder.StateMachine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class Retryable<T, P>(
    private val context: CoroutineContext,
    private val config: PollingConfig<T, P>? = null,
    private val requestFunction: suspend (P) -> T
) : CoroutineScope {

    /**
     * Set on the first poll launch and never reset, so a non-restartable config polls only after
     * the first load.
     */
    private var pollingStarted = false
    private var pollingJob: Job? = null
    private val scope = CoroutineScope(context + SupervisorJob())
    private val stateChannel = ConflatedBroadcastChannel<State<T>>()
    /**
     * Each collector opens its own subscription, so it first gets the latest state and then every
     * later one.
     */
    private val stateFlow = flow { emitAll(stateChannel.openSubscription()) }
    private val stateMachine: StateMachine<State<T>, Event, Any> = StateMachine.create {
        val idle = State.Idle<T>()
        initialState(idle)
        offerStateTo(idle, stateChannel)

        state<State.Idle<T>> {
            on<Event.Start> { transitionTo(State.Loading()) }
        }
        state<State.Loading<T>> {
            on<Event.Failure> {
                Timber.e(it.error, "Retryable failed with error")
                transitionTo(State.Failed(it.error))
            }
            on<Event.Success<T>> {
                transitionTo(State.Loaded(it.value))
            }
        }
        state<State.Failed<T>> {
            on<Event.Start> { transitionTo(State.Loading()) }
        }
        state<State.Loaded<T>> {
            onEnter {
                // Polled events re-enter Loaded, so skipping them keeps a poll result from
                // restarting the loop that produced it.
                if (it !is Event.Polled<*>) {
                    startPolling(result)
                }
            }
            on<Event.Polled<T>> { event ->
                transitionTo(State.Loaded(event.value))
            }
            on<Event.Start> {
                // With clearCurrent false, the current result is carried into Loading as
                // lastSuccess, so collectors can keep showing it during a reload.
                transitionTo(State.Loading(if (it.clearCurrent) null else result))
            }
            onExit {
                // Polled exits are fired from inside the polling job, and cancelling there would
                // stop the job mid-loop.
                if (it !is Event.Polled<*>) {
                    pollingJob?.cancel()
                    pollingJob = null
                }
            }
        }
    }

    private val runner = ControlledRunner<Unit>()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val states: Flow<State<T>>
        get() = stateFlow

    private fun startPolling(initialSuccess: T) {
        // Without a config, a load produces no polling.
        val pollingConfig = config ?: return

        pollingJob?.cancel()
        // The previous job is already cancelled, so a non-restartable config that has polled once
        // launches no further polling after later loads.
        if (!pollingConfig.restartable && pollingStarted) return
        pollingStarted = true

        pollingJob = scope.launch {
            // The intervals come from the first result. For example, [1000, 5000] polls after 1 s
            // and again 5 s later, then stops.
            val intervals = pollingConfig.intervals(initialSuccess)
            Timber.d("Polling started with intervals %s...", intervals)
            var current: T = initialSuccess
            for (interval in intervals) {
                delay(interval)
                Timber.d("Polling for interval %s started", interval)
                try {
                    current = requestFunction(pollingConfig.requestParams(current))
                    // If a Start has already moved the machine out of Loaded, Polled is no longer
                    // valid and the loop ends.
                    if (stateMachine.transition(Event.Polled(current)) !is StateMachine.Transition.Valid) {
                        Timber.d("Invalid polling success transition, abandoning")
                        return@launch
                    }

                    if (!pollingConfig.shouldPoll(current)) {
                        Timber.d("Polled result indicates polling should stop")
                        return@launch
                    }
                } catch (e: Exception) {
                    Timber.w(e, "Failure while polling, abandoning")
                    return@launch
                }
            }
        }
    }

    fun execute(param: P? = null, clearCurrent: Boolean = false, forceRestart: Boolean = false) {
        scope.launch {
            executeSuspending(param, clearCurrent, forceRestart)
        }
    }

    suspend fun executeSuspending(param: P?, clearCurrent: Boolean, forceRestart: Boolean) {
        // forceRestart only matters while a load is running; otherwise the new run waits for the
        // previous one.
        if (stateMachine.state is State.Loading<*> && forceRestart) {
            return runner.cancelPreviousThenRun { run(param, clearCurrent) }
        }
        return runner.afterPrevious { run(param, clearCurrent) }
    }

    internal suspend fun run(param: P?, clearCurrent: Boolean) {
        // If the machine is still Loading after a forced restart, Start has no transition, so the
        // state stays Loading while the new request runs.
        stateMachine.transition(Event.Start(clearCurrent))

        try {
            val result = requestFunction(param as P)
            stateMachine.transition(Event.Success(result))
        } catch (e: Exception) {
            stateMachine.transition(Event.Failure(e))
        }
    }

    /**
     * shouldPoll returning false stops polling after that result, and requestParams builds each
     * poll's argument from the last value.
     */
    class PollingConfig<T, P>(
        val shouldPoll: (T) -> Boolean,
        val requestParams: (last: T) -> P,
        val intervals: (T) -> List<Long>,
        val restartable: Boolean
    )

    sealed class State<T> {
        class Idle<T> : State<T>()
        data class Loading<T>(val lastSuccess: T? = null) : State<T>()
        data class Loaded<T>(val result: T) : State<T>()
        data class Failed<T>(val error: Exception) : State<T>()
    }

    /**
     * Polled is handled only in Loaded and, unlike Success, neither starts nor cancels polling.
     */
    private sealed class Event {
        class Start(val clearCurrent: Boolean) : Event()
        class Failure(val error: Exception) : Event()
        class Success<T>(val value: T) : Event()
        class Polled<T>(val value: T) : Event()
    }
}
