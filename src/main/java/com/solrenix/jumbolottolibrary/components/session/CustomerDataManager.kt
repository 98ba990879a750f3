package com.solrenix.jumbolottolibrary.components.session

import androidx.lifecycle.LiveData
import bolts.Task
import com.solrenix.jumbolottolibrary.components.session.preference.AccountMigrationPromptPreference
import com.solrenix.jumbolottolibrary.components.session.preference.AccountMigrationPromptPreference.MigrationPrompt
import com.solrenix.jumbolottolibrary.components.session.preference.CustomerPreference
import com.solrenix.jumbolottolibrary.components.session.preference.RegionalAreaPreference
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.cache.forMethodName
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.services.dto.CustomerMigrationStatus
import com.solrenix.util.cache.Cache
import com.solrenix.util.extension.map
import com.solrenix.util.misc.CookieUtils
import com.solrenix.util.networking.retrofit.tasks.TaskResult
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall
import app.api.JumboApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map as flowMap
import java.util.HashSet
import timber.log.Timber
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Responsible for managing persistence of "current customer" information
 *
 * @property anonRegionalAreaPreference the preference to get/set regional area data
 * @property customerPreference the preference to get/set customer data
 * @property migrationPromptPreference the preference to get/set migration prompt data
 * @property jlApi the API to use for refreshing data
 * @property tokenManager the current token data
 * @property cache the cache to use for network requests
 * @property config configuration to use to reset cookies
 * @param migrationPromptIntervalMillis The time to wait for showing the migration prompt.
 */
class CustomerDataManager(
    private val anonRegionalAreaPreference: RegionalAreaPreference,
    private val customerPreference: CustomerPreference,
    private val migrationPromptPreference: AccountMigrationPromptPreference,
    private val jlApi: dagger.Lazy<JumboApi>,
    private val tokenManager: dagger.Lazy<TokenManager>,
    private val cache: dagger.Lazy<Cache>,
    private val config: dagger.Lazy<ConfigManager>,
    private val migrationPromptIntervalMillis: Long,
) {

    /**
     * If non-null then this is the Task for an ongoing refresh request to pull updates to
     * customer data.
     *
     * Only one customer data requests should be outstanding at a time, and if further requests are
     * made they should re-use an existing request if appropriate
     */
    private var ongoingRefresh: OngoingCustomerRefresh? = null

    /**
     * Starts with nothing prompted. Updates replace the whole value under a lock on this flow.
     */
    private val sessionState: MutableStateFlow<AccountActionsPrompted> = MutableStateFlow(AccountActionsPrompted())

    fun addCustomerIdListener(listener: CustomerIdChangeListener) {
        synchronized(customerIdListeners) {
            customerIdListeners.add(listener)
        }
    }

    private fun notifyCustomerIdChanged(oldCustomerId: String?, newCustomerId: String?) {
        synchronized(customerIdListeners) {
            customerIdListeners.forEach {
                // A throwing listener is logged and the remaining listeners still run.
                try {
                    it.onCustomerIdChanged(oldCustomerId, newCustomerId)
                } catch (e: Exception) {
                    Timber.e(e, "Error in customer id change listener")
                }
            }
        }
    }

    /**
     * Set the customer to store.  This should be called after anything that would cause the
     * customer data to update (e.g. login/registration)
     */
    fun setCustomer(customer: CustomerDTO) {
        synchronized(this) {
            val oldId = customerPreference.get()?.id
            customerPreference.set(customer)
            // Listeners fire only when the id changes. Saving updated data for the same customer
            // is silent.
            if (oldId != customer.id) {
                notifyCustomerIdChanged(oldId, customer.id)
            }
        }
    }

    /**
     * Log out the current customer (i.e. stop keeping their data, drop their auth token,
     * expire their cookies, etc)
     */
    fun logout() = synchronized(this) {
        // Read the id before deleting, so listeners receive the customer that was logged out.
        val oldCustomerId = customerPreference.get()?.id
        customerPreference.delete()
        // The next customer starts with no actions marked as prompted.
        sessionState.value = AccountActionsPrompted()
        migrationPromptPreference.delete()
        // The next refreshCustomer starts a new request instead of reusing one made for the old
        // customer.
        ongoingRefresh = null
        notifyCustomerIdChanged(oldCustomerId, null)
        AnalyticsUtil.setCustomerId(null)
        // Cookies are only cleared when a cookie domain is configured.
        config.get().serverConfiguration.baseURL?.let { CookieUtils.clearCookies(it) }
    }

    /**
     * Get the current stored customer data if their auth token is valid
     *
     * @see setCustomer
     * @see logout
     */
    fun getCustomer(): CustomerDTO? {
        val customer = customerPreference.get()

        // The stored customer counts only while its id equals the token's customer id. A stored
        // customer with no token, or with another customer's token, gives null.
        return if (customer?.id == tokenManager.get().jwt?.body?.resolveCustomerId()) {
            customer
        } else null
    }

    /**
     * Get a live-data representing the current customer
     *
     * @see getCustomer
     * @see setCustomer
     * @see logout
     */
    fun getCustomerLiveData(): LiveData<CustomerDTO?> {
        return customerPreference.liveData.map { customer ->
            if (customer?.id == tokenManager.get().jwt?.body?.resolveCustomerId()) {
                customer
            } else null
        }
    }

    /**
     * The token check runs per emission, so the result is re-evaluated only when the stored
     * customer changes, not when the token alone changes.
     */
    val customerFlow: Flow<CustomerDTO?> get() = customerPreference.asFlow().flowMap { customer ->
        if (customer?.id == tokenManager.get().jwt?.body?.resolveCustomerId()) {
            customer
        } else null
    }

    /**
     * Get the currently stored customer's id or null if they don't exist (e.g. not logged in)
     */
    fun getCustomerId(): String? {
        return getCustomer()?.id
    }

    /**
     * Empty string when there is no customer matching the token.
     */
    fun getCustomerIdOrEmpty(): String {
        return getCustomerId() ?: ""
    }

    /**
     * Get a live data of the customer id.  This returns empty string when no customer is active.
     *
     * This can be used to check when observing other maintained data to see when they are
     * invalidated due to customer/login changes
     */
    val customerIdLiveData: LiveData<String>
        get() = customerPreference.liveData.map { it?.id ?: "" }

    /**
     * Is the current customer a Western Australian customer.  If they are logged in they may have
     * a certain state set on their account.  If they are not logged in then they may have a
     * regional area set by the device location
     */
    fun isWesternAustralia(): Boolean {
        // A valid customer's state takes precedence. The anonymous regional area is used when
        // there is no valid customer or their state is null. The comparison is exact and
        // case-sensitive.
        return (getCustomer()?.state
            ?: anonRegionalAreaPreference.get()) == "WA"
    }

    /**
     * Lazy, so the combined flow is built once and every caller of getCustomerActionPromptRequired
     * gets the same instance.
     */
    private val customerActionPromptRequiredLazy: Lazy<Flow<AccountActionsRequired>> = lazy {
        (
            combine(
                customerFlow,
                migrationPromptPreference.asFlow(),
                sessionState
            ) { dto: CustomerDTO?, prompt: MigrationPrompt?, state: AccountActionsPrompted ->
                if (dto == null) {
                    // With no customer matching the token, no actions are required.
                    AccountActionsRequired.DEFAULT
                } else {
                    val doMigrationIfExpected =
                        dto.migrationStatus?.let {
                            when (it) {
                                CustomerMigrationStatus.ELIGIBLE_HARD -> {
                                    !state.isMigration
                                }

                                // The soft prompt is shown unless one was recorded for this same
                                // customer within migrationPromptIntervalMillis. For example, with
                                // an interval of 86400000 and a prompt recorded one hour ago, it
                                // is false. A prompt recorded for another customer id is ignored.
                                CustomerMigrationStatus.ELIGIBLE_SOFT -> {
                                    // Only show if we've not shown the prompt recently
                                    prompt
                                        ?.takeIf { prompt.customerId == dto.id }
                                        ?.time
                                        ?.let { time ->
                                            System.currentTimeMillis() - time <= migrationPromptIntervalMillis
                                        } != true
                                }

                                CustomerMigrationStatus.IN_PROGRESS,
                                CustomerMigrationStatus.INELIGIBLE,
                                CustomerMigrationStatus.UNKNOWN,
                                CustomerMigrationStatus.MIGRATED,
                                -> false
                            }
                        } ?: false

                    // Each action needs the server flag to be set and must not already be marked
                    // as prompted in sessionState.
                    val isChangePasswordRequired = !state.isChangePassword && dto.isForcePasswordChange
                    val isSetSpendLimit = !state.isSetSpendLimit && dto.isSpendLimitEnforced
                    val isSetPreCommitment = !state.isSetPreCommitment && dto.isPreCommitmentEnforced
                    // A missing lockDeltaNullable defaults to 1, which means not required.
                    // Verification is only required when the value is 0 or less.
                    val isAccountVerificationRequired =
                        !state.isVerification && (dto.verificationRules?.lockDeltaNullable
                            ?: 1L).let { it <= 0L }

                    AccountActionsRequired(
                        doMigrationIfExpected,
                        isChangePasswordRequired,
                        isSetSpendLimit,
                        isSetPreCommitment,
                        isAccountVerificationRequired,
                    )
                }
            }
        ).distinctUntilChanged()
    }

    fun clearMigrationPromptFlag() {
        synchronized(sessionState) {
            sessionState.value = sessionState.value.withoutChangePassword()
        }
    }

    fun showMigrationPrompt() {
        // Does nothing without a valid customer. The recorded time and id are what the
        // soft-migration check compares against.
        getCustomer()?.id?.also { id ->
            migrationPromptPreference.set(
                MigrationPrompt(
                    time = System.currentTimeMillis(),
                    customerId = id
                )
            )
            synchronized(sessionState) {
                sessionState.value = sessionState.value.withoutMigration()
            }
        }
    }

    fun markMigrationPromptDismissed() {
        synchronized(sessionState) {
            sessionState.value = sessionState.value.withoutSetPreCommitment()
        }
    }

    fun markAccountVerificationPrompted() {
        synchronized(sessionState) {
            sessionState.value = sessionState.value.withoutSetSpendLimit()
        }
    }

    fun markRegionalPromptShown() {
        synchronized(sessionState) {
            sessionState.value = sessionState.value.withoutVerification()
        }
    }

    fun getCustomerActionPromptRequired(): Flow<AccountActionsRequired> = customerActionPromptRequiredLazy.value

    /**
     * Get the Task representing a request to refresh the customer data from the backend
     *
     * @param acceptCache If true it is acceptable to re-use an ongoing request or cached data
     * (if present) rather than using new backend data
     * @param refreshSession If true the prompted account actions are reset once the customer
     * data has been loaded
     */
    @JvmOverloads
    fun refreshCustomer(acceptCache: Boolean = false, refreshSession: Boolean = false): Task<CustomerDTO> {
        return synchronized(this) {
            // A missing token, or a token without a customer id, gives a failed Task rather than
            // an exception.
            val customerId = (tokenManager.get().jwt ?: return Task.forError(
                IllegalStateException("Customer not available for JWT token")
            )).body?.resolveCustomerId() ?: return Task.forError(
                IllegalStateException("Customer not available for JWT token")
            )

            val existingTask = ongoingRefresh

            // An ongoing request is reused unless it was allowed to use the cache and this caller
            // is not. For example, an ongoing acceptCache=false request satisfies every caller,
            // while an ongoing acceptCache=true request is replaced when acceptCache=false is
            // asked for.
            if (existingTask != null && existingTask.forCustomerId == customerId &&
                (!existingTask.acceptCache || acceptCache)) {
                existingTask.task
            } else {
                // Drop cached customer entries so that later cache-accepting reads don't return
                // data older than this request.
                if (!acceptCache) {
                    // Cached customer data isn't acceptable, so remove it
                    cache.get().removeEntries(forMethodName("customer"))
                }

                // Prepare a task to make the network request
                val networkTask = jlApi.get().getCustomer()
                    .withBehavior(
                        if (acceptCache) {
                            // Use cached results if available
                            CachingTaskCall.CacheBehavior.IfAvailable
                        } else {
                            // Don't pull anything from the cache
                            CachingTaskCall.CacheBehavior.Skip
                        }
                    )
                    .background()
                    .onSuccess(TaskResult.bodyParser())
                    // handle response from the server
                    .onSuccess {
                        val result = it.result!!
                        // The customer id captured when the request started must still match the
                        // token's customer. A response that arrives after a switch to another
                        // customer is then returned to its caller but never stored over the newer
                        // customer's data.
                        synchronized(this@CustomerDataManager) {
                            // Ensure that we're still logged in as the same customer
                            if (customerId == tokenManager.get().jwt?.body?.resolveCustomerId()) {
                                setCustomer(result.customer)
                            }
                        }
                        // Runs only after a successful load, whether or not the customer was
                        // stored.
                        if (refreshSession) {
                            sessionState.value = AccountActionsPrompted()
                        }
                        result.customer
                    }

                // Record the ongoing refresh
                ongoingRefresh = OngoingCustomerRefresh(customerId, acceptCache, networkTask)

                // clean up when the network task finishes
                networkTask.continueWith {
                    synchronized(this@CustomerDataManager) {
                        // Clear the record only if it still points at this task. A newer refresh
                        // may already have replaced it, and clearing that record would stop the
                        // newer request from being reused.
                        if (ongoingRefresh?.task == networkTask) {
                            ongoingRefresh = null
                        }
                    }
                }

                networkTask
            }
        }
    }

    /**
     * Refreshes the customer, accepting a cached customer unless [force] is set.
     */
    @JvmOverloads
    fun refreshCustomerWithCache(force: Boolean = false): Task<CustomerDTO> =
        refreshCustomer(acceptCache = !force)

    private data class OngoingCustomerRefresh(
        val forCustomerId: String,
        val acceptCache: Boolean,
        val task: Task<CustomerDTO>,
    )

    interface CustomerIdChangeListener {
        fun onCustomerIdChanged(oldUserId: String?, newUserId: String?)

        companion object
    }

    /**
     * Every read and write is synchronized on this set.
     */
    private val customerIdListeners: HashSet<CustomerIdChangeListener> = hashSetOf()
}
