package com.solrenix.util.async

import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.coroutines.ControlledRunner
import com.solrenix.util.misc.bitmask.BitmaskFlags
import com.solrenix.util.misc.bitmask.BitmaskOps
import com.solrenix.util.statemachine.offerStateTo
import com.tinder.StateMachine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handler for paged operations that need retries, next-page loading and pull-to-refresh functionality
 * @param T the data being loaded
 * @property results exposed flow for combining results and hasNextPage flag
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class PagedRetryable<T : Any, P>(
    context: CoroutineContext,
    private val pageSize: Int,
    private val loader: suspend (page: Page, current: T?, params: P) -> LoadResult<T>
) : CoroutineScope {

    /**
     * The SupervisorJob keeps a failing launched request from cancelling the scope or the other
     * requests.
     */
    private val scope = CoroutineScope(context + AppDispatchers.defaultDispatcher + SupervisorJob())

    // receives every state the state machine enters
    private val requests = ConflatedBroadcastChannel<LoadState<T>>()

    /**
     * With conflate, a slow collector only gets the latest result and skips states it did not keep
     * up with.
     */
    val results: Flow<PagedResult<T>> = flow { emitAll(requests.openSubscription()) }.map {
        when (it) {
            // nothing requested yet
            is LoadState.Idle -> PagedResult<T>(data = null, error = null, flags = BitmaskOps.empty, loadedToOffset = 0)
            // loading more keeps the previous data and sets hasNext
            is LoadState.Loading.LoadingMore -> PagedResult(
                data = it.from.data,
                error = null,
                flags = PagedResult.hasNextFlag + PagedResult.loadingFlag,
                loadedToOffset = it.from.atOffset
            )
            // still loading
            is LoadState.Loading.LoadingFromStart -> PagedResult(
                data = it.lastSuccess?.data,
                error = null,
                flags = PagedResult.loadingFlag,
                loadedToOffset = it.lastSuccess?.atOffset ?: 0
            )
            // error state, preserve last page, and whether it hasNext
            is LoadState.Failed -> PagedResult(
                data = it.lastSuccess?.data,
                error = it.error,
                flags = PagedResult.failedFlag + if (it.lastSuccess?.hasMore == true) PagedResult.hasNextFlag else BitmaskFlags.none,
                loadedToOffset = it.lastSuccess?.atOffset ?: 0
            )
            // success just set has next according to response
            is LoadState.Success -> PagedResult(
                data = it.data,
                error = null,
                flags = if (it.hasMore) PagedResult.hasNextFlag else BitmaskFlags.none,
                loadedToOffset = it.atOffset
            )
        }
    }.conflate()

    /**
     * Load the next page of data. If the current state is [LoadState.Loading], this call is ignored.
     */
    fun nextPage(params: P) {
        launch {
            // The state is read inside the launched coroutine, so it reflects the state when the
            // coroutine runs, not when nextPage was called.
            if (machine.state is LoadState.Loading<*>) {
                return@launch
            }
            process(Event.NextPage(pageSize), params)
        }
    }

    /**
     * Process an event that may trigger emitting a command
     */
    private suspend fun process(event: Event, params: P) {
        runner {
            // Events with no handler in the current state give an invalid transition, and nothing
            // happens.
            when (val result = machine.transition(event)) {
                is StateMachine.Transition.Valid -> {
                    // Transitions that return no command start no load. This covers Refresh while
                    // LoadingMore, which only changes the state.
                    when (val command = result.sideEffect) {
                        is Command.Load<*> -> try {
                            // T is erased at runtime, so this cast is unchecked and does not turn
                            // a value of the wrong type into null.
                            val loadResult = loader(command.page, command.current as? T, params)
                            // The load's numberLoaded is sent as offset and the requested page
                            // size as total. For example, with a page size of 20, a full page
                            // gives offset 20 and total 20, and a short page of 7 gives offset 7
                            // and total 20.
                            machine.transition(Event.Loaded(loadResult.result, loadResult.numberLoaded, command.page.size))
                        } catch (ex: Exception) {
                            machine.transition(Event.Error(ex))
                        }
                        null -> Unit
                    }
                }
                is StateMachine.Transition.Invalid -> Unit
            }
        }
    }

    /**
     * Requests a refresh of the data. If the current state is refreshing, this call is ignored.
     */
    fun refresh(params: P) {
        launch {
            if (machine.state is LoadState.Loading.LoadingFromStart<*>) {
                return@launch
            }
            process(Event.Refresh, params)
        }
    }

    /**
     * launch in nextPage and refresh uses this scope's dispatcher and supervisor job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The internal state machine is a [StateMachine] with the following states:
     * - Idle: initial state, waiting for first request
     *
     * @startuml
     * [*] --> Idle
     * Idle --> LoadingFromStart : Refresh
     *
     * LoadingFromStart --> Success : Loaded
     * LoadingFromStart --> Failed : Error
     * LoadingFromStart --> LoadingFromStart : Refresh
     *
     * LoadingMore --> Success : Loaded
     * LoadingMore --> LoadingMore : NextPage
     * LoadingMore --> Failed : Error
     * LoadingMore --> LoadingFromStart : Refresh
     *
     * Success --> LoadingMore : NextPage
     * Success --> LoadingFromStart : Refresh
     *
     * Failed --> LoadingFromStart : NextPage/Refresh
     * Failed --> LoadingMore : NextPage
     * @enduml
     */
    private val machine = StateMachine.create<LoadState<T>, Event, Command> {

        val idle = LoadState.Idle<T>()
        initialState(idle)
        offerStateTo(idle, requests)

        state<LoadState.Idle<T>> {
            on<Event.Refresh> {
                transitionTo(LoadState.Loading.LoadingFromStart(), Command.Load(current = null, page = Page(0, pageSize)))
            }
        }

        state<LoadState.Failed<T>> {
            on<Event.NextPage> {
                when (val last = lastSuccess) {
                    // With no earlier success there is nothing to append to, so the next page
                    // becomes a load from zero.
                    null -> transitionTo(LoadState.Loading.LoadingFromStart(), Command.Load(current = null, page = Page(0, pageSize)))
                    else -> transitionTo(LoadState.Loading.LoadingMore(last), Command.Load(current = last.data, page = Page(last.atOffset, pageSize)))
                }
            }
            on<Event.Refresh> {
                transitionTo(LoadState.Loading.LoadingFromStart(), Command.Load(current = null, page = Page(0, pageSize)))
            }
        }

        state<LoadState.Loading.LoadingFromStart<T>> {
            on<Event.Error> {
                transitionTo(LoadState.Failed(lastSuccess = lastSuccess, error = it.error))
            }
            on<Event.Loaded<T?>> {
                // Loading from the start counts from zero, so atOffset is just the number loaded.
                // There are more pages when at least a full page came back: 20 of 20 gives true, 7
                // of 20 gives false.
                transitionTo(
                    LoadState.Success(
                        data = it.data,
                        atOffset = it.offset,
                        hasMore = it.offset >= it.total
                    )
                )
            }
            on<Event.Refresh> {
                // The state stays the same but a command is still returned, so the first-page load
                // runs again.
                dontTransition(Command.Load(null, page = Page(0, pageSize)))
            }
        }

        state<LoadState.Loading.LoadingMore<T>> {
            on<Event.Error> {
                transitionTo(LoadState.Failed(from, it.error))
            }
            on<Event.Loaded<T?>> {
                // The new offset adds to the previous one, so 40 plus 20 loaded gives 60. Here
                // hasMore needs exactly a full page.
                transitionTo(
                    LoadState.Success(
                        data = it.data,
                        atOffset = from.atOffset + it.offset,
                        hasMore = it.offset == it.total
                    )
                )
            }
            on<Event.Refresh> {
                transitionTo(LoadState.Loading.LoadingFromStart(from))
            }
            on<Event.NextPage> {
                // The state stays the same, and the load is reissued at the same offset with the
                // same data.
                dontTransition(
                    Command.Load(
                        current = from.data,
                        page = Page(start = from.atOffset, size = pageSize)
                    )
                )
            }
        }

        state<LoadState.Success<T>> {
            on<Event.Refresh> {
                // Unlike a refresh from Idle or Failed, this one passes the current data to the
                // loader even though it starts at zero.
                transitionTo(
                    LoadState.Loading.LoadingFromStart(this),
                    Command.Load(current = data, page = Page(start = 0, size = pageSize))
                )
            }
            on<Event.NextPage> {
                transitionTo(
                    LoadState.Loading.LoadingMore(this),
                    Command.Load(current = data, page = Page(start = atOffset, size = pageSize))
                )
            }
        }

        onTransition {
            if (it is StateMachine.Transition.Valid) {
                val toState = it.toState
                if (toState is LoadState.Failed<*>) {
                    Timber.e(toState.error, "Entered failed state with error")
                }
            }
        }
    }

    // used to ensure only one request is being handled at once
    private val runner = ControlledRunner<Unit>()

    private sealed class Event {
        data class NextPage(val amount: Int) : Event()
        object Refresh : Event()
        class Loaded<out T>(val data: T, val offset: Int, val total: Int) : Event()
        class Error(val error: Exception) : Event()
    }

    private sealed class LoadState<T> {
        class Idle<T> : LoadState<T>()
        sealed class Loading<T> : LoadState<T>() {
            data class LoadingFromStart<T>(val lastSuccess: Success<T>? = null) : Loading<T>()
            data class LoadingMore<T>(val from: Success<T>) : LoadState<T>()
        }
        data class Success<T>(val data: T?, val atOffset: Int, val hasMore: Boolean) : LoadState<T>()
        data class Failed<T>(val lastSuccess: Success<T>?, val error: Exception) : LoadState<T>()
    }

    /**
     * @property current the current state of data, to be used as part of the loading and returned to the loader
     * @property page the page to load (i.e. next or refresh)
     */
    private sealed class Command {
        data class Load<T>(val current: T, val page: Page) : Command()
    }

    /**
     * A [Page]
     * @property start the start position we want to load
     * @property size the [size] of the page we want to load
     */
    class Page(val start: Int, val size: Int) {
        val isFirstPage get() = start == 0
        override fun equals(other: Any?) = this === other || (other is Page && start == other.start && size == other.size)
        /**
         * This matches equals. For example, Page(20, 20) hashes to 20 * 31 + 20 = 640.
         */
        override fun hashCode() = start * 31 + size
        override fun toString() = "Page(start=$start, size=$size)"
    }

    /**
     * The result of a page load
     * @property numberLoaded the number of items loaded
     * @property result the loaded data
     */
    class LoadResult<T>(val numberLoaded: Int, val result: T) {
        override fun equals(other: Any?) = this === other ||
                (
                        other is LoadResult<*>
                                && numberLoaded == other.numberLoaded
                                && result == other.result
                        )

        /**
         * A null result hashes as 0, so it still fits with equals.
         */
        override fun hashCode() = numberLoaded * 31 + (result?.hashCode() ?: 0)
        override fun toString() = "Result(numberLoaded=$numberLoaded, result=$result)"
    }
}
