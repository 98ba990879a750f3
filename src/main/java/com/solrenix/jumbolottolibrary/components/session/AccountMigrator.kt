/*
 * Runs an account migration as a state machine and publishes every accepted state on stateFlow.
 * start() sends StartEvent; the transition listener then launches coroutines that call the
 * migration API from RunningState. On reaching Complete, it clears tagged cache entries and
 * refreshes the customer once, feeding each result back in as another event. Only IdleState and
 * Failed accept StartEvent, so a failed run can be restarted but a running or completed one
 * cannot.
 */
package com.solrenix.jumbolottolibrary.components.session

import app.api.MigrationApi
import com.solrenix.services.cache.forTag
import com.solrenix.util.bolts.await
import com.solrenix.util.cache.Cache
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.networking.retrofit.tasks.ResponseCode
import com.tinder.StateMachine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * SupervisorJob keeps one failed launched coroutine from cancelling the scope or its sibling
 * launches.
 */
class AccountMigrator(
    private val api: MigrationApi,
    private val cache: Cache,
    private val customerDataManager: CustomerDataManager,
    context: CoroutineContext
) : CoroutineScope by CoroutineScope(context + SupervisorJob()) {
    private val _stateFlow = MutableStateFlow<MigrationState>(MigrationState.IdleState)
    val stateFlow: StateFlow<MigrationState> = _stateFlow

    /**
     * The side-effect type is Any because no transition here declares a side effect.
     */
    private val stateMachine = StateMachine.create<MigrationState, MigrationEvent, Any> {
        initialState(MigrationState.IdleState)
        state<MigrationState.IdleState> {
            on<MigrationEvent.StartEvent> {
                transitionTo(MigrationState.RunningState)
            }
        }

        state<MigrationState.RunningState> {
            on<MigrationEvent.Success> {
                // customerRefreshed starts false, so entering Complete triggers the one-time
                // customer refresh in the listener below.
                transitionTo(MigrationState.Complete(it.complete, false))
            }
            on<MigrationEvent.Failure> {
                transitionTo(MigrationState.Failed(it.error))
            }
        }

        state<MigrationState.Failed> {
            on<MigrationEvent.StartEvent> {
                transitionTo(MigrationState.RunningState)
            }
        }

        state<MigrationState.Complete> {
            // Complete accepts the Success event that the refresh sends back. It carries
            // customerRefreshed = true, so Complete(true, false) becomes Complete(true, true). On
            // that second entry the cache is cleared again but no further refresh runs, which ends
            // the loop.
            on<MigrationEvent.Success> {
                transitionTo(MigrationState.Complete(it.complete, it.customerRefreshed))
            }
        }

        onTransition {
            // Invalid transitions, such as StartEvent while running, are dropped and never reach
            // stateFlow.
            if (it is StateMachine.Transition.Valid) {
                _stateFlow.value = it.toState
                // Work is launched so the listener returns at once; its result re-enters through
                // handleEvent as a new event.
                launch {
                    when (val state = it.toState) {
                        is MigrationState.RunningState -> handleEvent(beginMigration())
                        is MigrationState.Complete -> {
                            withContext(AppDispatchers.ioDispatcher()) {
                                cache.removeEntries(forTag("clear-after-migration"))
                            }
                            if (!state.customerRefreshed) {
                                handleEvent(refreshCustomerForComplete(state))
                            }
                        }
                        else -> Unit
                    }

                }
            }
        }
    }

    private fun handleEvent(event: MigrationEvent) {
        stateMachine.transition(event)
    }

    internal suspend fun beginMigration(): MigrationEvent {
        return try {
            val result = api.migrate().execute()
            // A non-SUCCESS response still counts as Success with complete = false; only a thrown
            // exception becomes Failure.
            when (result.responseCode) {
                ResponseCode.SUCCESS -> MigrationEvent.Success(true, customerRefreshed = false)
                else -> MigrationEvent.Success(false, customerRefreshed = false)
            }
        } catch (ex: Exception) {
            MigrationEvent.Failure(ex)
        }
    }

    internal suspend fun refreshCustomerForComplete(state: MigrationState.Complete): MigrationEvent {
        try {
            // A refresh failure is only logged, so this always returns Success with
            // customerRefreshed = true.
            customerDataManager.refreshCustomer(false).await()
        } catch (ex: Exception) {
            Timber.d("Ignoring customer refresh failure")
        }
        return MigrationEvent.Success(state.completed, customerRefreshed = true)

    }

    /**
     * Has an effect only from IdleState or Failed; from any other state the event is ignored.
     */
    fun start() {
        stateMachine.transition(MigrationEvent.StartEvent)
    }

    sealed class MigrationState {
        object IdleState : MigrationState()
        object RunningState : MigrationState()
        data class Failed(val ex: Exception) : MigrationState()
        data class Complete(val completed: Boolean, val customerRefreshed: Boolean) : MigrationState()
    }

    sealed class MigrationEvent {
        object StartEvent : MigrationEvent()
        data class Failure(val error: Exception) : MigrationEvent()
        data class Success(val complete: Boolean, val customerRefreshed: Boolean) : MigrationEvent()
    }

    interface AccountMigratorFactory {
        fun create(context: CoroutineContext): AccountMigrator
    }
}
