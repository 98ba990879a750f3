/*
 * Runs the sign-in and sign-out lifecycle for customers, admins and admin actors. login picks one
 * flow by credential type; each flow calls the API in the background, checks the returned access
 * token, then stores tokens and customer data while holding the manager's lock. Registered
 * listeners hear Authenticated after a successful login, and Unauthenticated or
 * ForceUnauthenticated when the session is cleared. Clearing wipes local state first, then removes
 * the customer's cache entries in the background, and only after that calls the logout endpoint
 * that matches the token type. TokenManager's expiry callback starts a forced clear.
 */
package com.solrenix.jumbolottolibrary.components.session

import app.api.AdminApi
import app.api.JumboApi
import bolts.Continuation
import bolts.Task
import com.solrenix.jumbolottolibrary.components.session.preference.DefaultUsernamePreference
import com.solrenix.jumbolottolibrary.components.session.preference.PurchaseChannelPreference
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.cache.forCustomerId
import com.solrenix.services.cache.forMethodName
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.services.dto.admin.ActorLoginRequestDTO
import com.solrenix.services.dto.admin.AdminAuthorizeRequestDTO
import com.solrenix.services.dto.admin.LogoutRequestDTO
import com.solrenix.services.jwt.Jwt
import com.solrenix.services.jwt.JwtParseException
import com.solrenix.services.jwt.Parser
import com.solrenix.services.result.AuthenticationResult
import com.solrenix.services.result.admin.ActorLoginResult
import com.solrenix.util.bolts.makeUnit
import com.solrenix.util.cache.Cache
import com.solrenix.util.networking.retrofit.tasks.TaskCall
import com.solrenix.util.networking.retrofit.tasks.TaskResult
import java.util.concurrent.Callable
import timber.log.Timber

/**
 * Most collaborators are dagger.Lazy, so each is resolved with get() only where it is used.
 * Methods that save or clear tokens synchronize on this instance, so a login commit and a session
 * clear never interleave.
 */
class SessionManager(
    private val usernamePreference: DefaultUsernamePreference,
    private val tokenManager: TokenManager,
    private val customerManager: dagger.Lazy<CustomerDataManager>,
    private val anonCartSessionManager: dagger.Lazy<AnonCartTokenStore>,
    private val headerFactory: dagger.Lazy<ApiRequestHeaderFactory>,
    private val jlApi: dagger.Lazy<JumboApi>,
    private val jlAdminApi: dagger.Lazy<AdminApi>,
    private val cache: dagger.Lazy<Cache>,
    private val purchaseAttribution: dagger.Lazy<PurchaseChannelPreference>
) {

    /**
     * Guarded by synchronizing on the set itself, not on the manager. Being a HashSet, adding the
     * same listener twice keeps one entry.
     */
    private val sessionListeners = HashSet<SessionListener>()

    /**
     * Holds no copy of its own; each read asks TokenManager for its cached model.
     */
    val session: SessionModel?
        get() = tokenManager.getCachedSessionModel()

    val username: String?
        get() = usernamePreference.get()

    /**
     * With no JWT the session is Anonymous; otherwise the token's type decides, so an admin token
     * reports Admin rather than User.
     */
    val sessionType: SessionType
        get() = tokenManager.jwt?.let { jwt ->
            when (jwt.type) {
                Jwt.Type.Customer -> SessionType.User
                Jwt.Type.AdminActor -> SessionType.AdminActor
                Jwt.Type.Admin -> SessionType.Admin
            }
        } ?: SessionType.Anonymous

    /**
     * True for any stored JWT, admin tokens included, not just customer sessions.
     */
    val isLoggedIn: Boolean
        get() = tokenManager.jwt != null

    /**
     * Assigning the listener replaces any earlier one on this TokenManager. Expiry clears with
     * force = true, so listeners receive ForceUnauthenticated; the returned task is not kept.
     */
    init {
        tokenManager.listener = object : TokenManager.TokenRefreshListener {
            override fun onSessionExpired(forEndpoint: String?) {
                AnalyticsUtil.trackApiSignedOut(forEndpoint)
                clearSessionInternal(true)
            }
        }
    }

    enum class SessionType {
        Anonymous,
        User,
        Admin,
        AdminActor
    }

    interface SessionListener {
        /**
         * Two changes are equal only when both change and messages are equal; hashCode follows the
         * same fields, with null messages counting as 0.
         */
        class SessionChange(
            val change: Change,
            val messages: List<MessageDTO>? = null
        ) {
            /**
             * Authenticated comes from login, Unauthenticated from logout and endSession, and
             * ForceUnauthenticated from token expiry.
             */
            enum class Change {
                Authenticated,
                Unauthenticated,
                ForceUnauthenticated,
            }

            override fun hashCode(): Int {
                var result = change.hashCode()
                result = 31 * result + (messages?.hashCode() ?: 0)
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SessionChange) return false

                if (change != other.change) return false
                if (messages != other.messages) return false

                return true
            }

            override fun toString(): String {
                return "SessionChange(change=$change, messages=$messages)"
            }
        }

        fun onSessionChange(change: SessionChange)
    }

    /**
     * Cached customerCart entries are removed only after upgradeAccount succeeds, and the returned
     * task is the one from refreshCustomer. If the upgrade fails, the cache is left as is and the
     * error is passed on.
     */
    fun refreshCustomerAfterCartClear(): Task<CustomerDTO> = jlApi.get().upgradeAccount().background().onSuccessTask({
        cache.get().removeEntries(forMethodName("customerCart"))
        customerManager.get().refreshCustomer()
    })

    /**
     * The when has no else branch, so each credential subtype must have a flow here. Listeners and
     * analytics are touched only when that flow succeeds; a failed login notifies nobody.
     */
    fun login(login: SessionCredentials): Task<SessionSingleton> {
        val loginTask: Task<SessionSingleton> = when (login) {
            is SessionCredentials.CustomerLogin -> loginWithCredentials(login)
            is SessionCredentials.CustomerSignUp -> loginWithRegistration(login)
            is SessionCredentials.OperatorLogin -> loginAsAdmin(login)
            is SessionCredentials.ActorIdentity -> loginAsActor(login)
            is SessionCredentials.ActorSignUpRequest -> createCustomerAsAdmin(login)
        }
        return loginTask
            .onSuccess {
                notifyListeners(
                    SessionListener.SessionChange(change = SessionListener.SessionChange.Change.Authenticated)
                )
                // Identify is sent only when a customer with an id is held after the flow.
                // loginAsAdmin calls customerManager.logout() just before this, rather than
                // storing a customer.
                val customerId = customerManager.get().getCustomer()?.id
                customerId?.let { AnalyticsUtil.sendIdentify(it) }
                it.result
            }
    }

    /**
     * Closes the upgraded account and ends the current session
     */
    fun endSession(): Task<Unit> {
        // The local logout runs only if closeUpgradeAccount succeeds; on failure the session stays
        // in place and the returned task is faulted.
        return jlApi.get().closeUpgradeAccount().background().onSuccessTask({
            logout(SessionState.LoggedOutState)
        })
    }

    fun addSessionListener(sessionListener: SessionListener) {
        synchronized(sessionListeners) {
            sessionListeners.add(sessionListener)
        }
    }

    /**
     * An ordinary logout clears with force = false, so listeners receive Unauthenticated.
     */
    fun logout(logout: SessionState): Task<Unit> {
        val task: Task<Unit> = when (logout) {
            is SessionState.LoggedOutState -> clearSessionInternal(false)
        }

        return task
    }

    fun removeSessionListener(sessionListener: SessionListener) {
        synchronized(sessionListeners) {
            sessionListeners.remove(sessionListener)
        }
    }

    /**
     * The lock is the same one used by the login flows, so a login cannot commit tokens partway
     * through this clear.
     */
    private fun clearSessionInternal(force: Boolean): Task<Unit> {
        return synchronized(this) {
            // Purchase attribution is deleted even when there is no session at all.
            purchaseAttribution.get().delete()

            // With no session this finishes at once: no tokens are cleared, no listeners are told
            // and no server call is made.
            val sessionModel = session ?: return Task.forResult(Unit)
            // The customer is read before customerManager.logout() below, so its id is still there
            // for analytics, cache clearing and the admin logout request.
            val customer = customerManager.get().getCustomer()
            val customerId = customer?.id

            customerId?.let {
                AnalyticsUtil.trackLogout(it)
            }

            // Local state is cleared and listeners are told before any network call, so the app is
            // signed out even if the server logout later fails.
            tokenManager.clearTokens()
            anonCartSessionManager.get().clear()
            customerManager.get().logout()
            notifyListeners(
                SessionListener.SessionChange(
                    change = if (force) {
                        SessionListener.SessionChange.Change.ForceUnauthenticated
                    } else {
                        SessionListener.SessionChange.Change.Unauthenticated
                    }
                )
            )

            // A null customer id removes nothing. continueWithTask below runs the logout whether
            // this task succeeds or faults.
            val clearCustomerCacheTask = Task.callInBackground(ClearCustomerCacheTask(customerId, this, force))

            AnalyticsUtil.segmentTrackSignedOut(null)

            // A null result from parsing makes LogoutContinuation skip the server call entirely.
            val jwt = Parser.parse(sessionModel.accessToken)

            // Wait for the clear customer cache task to complete before performing the logout.
            clearCustomerCacheTask
                .continueWithTask(LogoutContinuation(jwt, sessionModel, customerId, this, force))
        }
    }

    private fun loginWithCredentials(login: SessionCredentials.CustomerLogin): Task<SessionSingleton> {
        return handleAuthenticationCall(
            jlApi.get().login(login.username, login.password)
        )
    }

    /**
     * Every sign-up field is passed positionally, so this order must match the parameter order of
     * JumboApi.signUp.
     */
    private fun loginWithRegistration(it: SessionCredentials.CustomerSignUp): Task<SessionSingleton> {
        return handleAuthenticationCall(
            jlApi.get().signUp(
                it.email,
                it.password,
                it.firstName,
                it.lastName,
                it.dateOfBirth,
                it.phone,
                it.address,
                it.addressNumber,
                it.addressStreet,
                it.state,
                it.postCode,
                it.country,
                it.locale,
                it.suburb,
                it.title,
                it.receiveEmails
            )
        )
    }

    /**
     * The anonymous cart token is read on the calling thread before the request starts. Everything
     * else runs in the onSuccess continuation once the call has succeeded.
     */
    private fun handleAuthenticationCall(call: TaskCall<AuthenticationResult>): Task<SessionSingleton> {
        val anonCartToken = anonCartSessionManager.get().getToken()

        return call.background().onSuccess({
            // A missing body or result faults the task before anything is stored.
            val authenticationResult = it.result?.bodyOrNull?.result
                ?: throw IllegalStateException("Null authentication result returned")

            val accessTokenString = authenticationResult.accessToken

            // The parsed token is thrown away; this only rejects tokens that cannot be parsed,
            // before they are saved.
            Parser.parse(accessTokenString)
                ?: throw JwtParseException("Access token cannot be parsed")

            val customerDTO = authenticationResult.customer

            // This model is built only to make headers for the cart conversion; the tokens are
            // actually stored through saveTokens below.
            val session = SessionModel(
                customerId = customerDTO.id,
                accessToken = accessTokenString,
                refreshToken = authenticationResult.refreshToken
            )

            // Convert Anon Cart to user cart
            // Catch any error converting anonymous cart and ignore
            if (!anonCartToken.isNullOrEmpty()) {
                // The conversion runs synchronously on the continuation's thread, and a failure is
                // only logged, so login still goes on without the cart.
                try {
                    this.jlApi.get()
                        .convertAnonCart(
                            this.headerFactory.get().buildForApiCallWithSession(session),
                            anonCartToken
                        )
                        .execute()
                } catch (err: Exception) {
                    Timber.w(err, "Ignoring cart conversion error while logging in")
                }
            }

            // The login state is checked again under the lock because another flow may have stored
            // tokens while this request was running. Throwing discards the new tokens, even though
            // the cart conversion has already been attempted.
            synchronized(this) {
                if (tokenManager.isLoggedIn()) {
                    throw IllegalStateException("Already logged in")
                }

                purchaseAttribution.get().delete()

                // The anonymous token is cleared only if one existed, matching the conversion
                // check above.
                if (!anonCartToken.isNullOrEmpty()) {
                    anonCartSessionManager.get().clear()
                }

                tokenManager.saveTokens(accessTokenString, authenticationResult.refreshToken)

                customerManager.get().setCustomer(customerDTO)
                // The log-in screen fills in (and a temporary password logs in as) the last customer.
                customerDTO.email?.let { usernamePreference.set(it) }
            }

            SessionSingleton.INSTANCE
        })
    }

    /**
     * The first check fails fast on the caller's thread; the check under the lock below guards
     * against a login that finished while the request was running.
     */
    private fun loginAsAdmin(login: SessionCredentials.OperatorLogin): Task<SessionSingleton> {
        if (tokenManager.isLoggedIn()) return Task.forError(IllegalStateException("Already logged in"))

        val request = AdminAuthorizeRequestDTO.create(login.username, login.password)
        return jlAdminApi.get().adminLogin(request).background().onSuccess {
            val authenticationResult = it.result?.bodyOrNull?.result
                ?: throw IllegalStateException("Null authentication result returned")

            Parser.parse(authenticationResult.accessToken)
                ?: throw JwtParseException("Access token cannot be parsed")

            synchronized(this) {
                if (tokenManager.isLoggedIn()) {
                    throw IllegalStateException("Already logged in")
                }

                // No active channel, or a channel without a key, deletes the stored purchase
                // channel; otherwise that key becomes the stored one.
                authenticationResult.admin.findActiveChannel()?.channelKey.let { channelKey ->
                    if (channelKey == null) {
                        purchaseAttribution.get().delete()
                    } else {
                        purchaseAttribution.get().set(channelKey)
                    }
                }

                tokenManager.saveTokens(
                    authenticationResult.accessToken,
                    authenticationResult.refreshToken
                )

                // Admin sessions keep no customer, so the previous customer's data is dropped.
                customerManager.get().logout()

                // A null admin name is saved as an empty string.
                usernamePreference.set(authenticationResult.admin.name.orEmpty())

                SessionSingleton.INSTANCE
            }
        }
    }

    /**
     * This needs an existing Admin or AdminActor token together with a refresh token. The refresh
     * token goes with the user id, and on success the stored tokens are swapped for the actor's. A
     * missing token gives "Not authenticated", and a customer token gives "Not an admin".
     */
    private fun loginAsActor(login: SessionCredentials.ActorIdentity): Task<SessionSingleton> {
        val jwt = tokenManager.jwt
        val refreshToken = tokenManager.getRefreshToken()
        if (jwt != null && refreshToken != null) {
            if (jwt.type == Jwt.Type.Admin || jwt.type == Jwt.Type.AdminActor) {
                return jlAdminApi.get().actorLogin(
                    ActorLoginRequestDTO.create(
                        login.userId,
                        refreshToken
                    )
                ).background().onSuccess(actorLoginContinuation())
            } else {
                return Task.forError(IllegalStateException("Not an admin"))
            }
        } else {
            return Task.forError(IllegalStateException("Not authenticated"))
        }
    }

    /**
     * Uses the same guards as loginAsActor; the created customer's response is handled as an actor
     * login, so a success switches the session to that customer.
     */
    private fun createCustomerAsAdmin(login: SessionCredentials.ActorSignUpRequest): Task<SessionSingleton> {
        val jwt = tokenManager.jwt
        val refreshToken = tokenManager.getRefreshToken()
        if (jwt != null && refreshToken != null) {
            if (jwt.type == Jwt.Type.Admin || jwt.type == Jwt.Type.AdminActor) {
                return jlAdminApi.get().createCustomer(
                    login.toCreateCustomerRequestDto(refreshToken)
                ).background().onSuccess(actorLoginContinuation())
            } else {
                return Task.forError(IllegalStateException("Not an admin"))
            }
        } else {
            return Task.forError(IllegalStateException("Not authenticated"))
        }
    }

    /**
     * Runs entirely under the manager's lock. The actor's token must parse and contain a customer
     * id, and that customer is fetched with the new tokens, bypassing the cache. The tokens are
     * saved only after a customer comes back, so a failure leaves the previous admin session in
     * place.
     */
    private fun actorLoginContinuation(): Continuation<TaskResult<ActorLoginResult>, SessionSingleton> {
        return Continuation {
            synchronized(this) {
                val actorLoginResult = it.result?.bodyOrNull?.result
                    ?: throw IllegalStateException("Null authentication result returned")

                val accessToken = Parser.parse(actorLoginResult.accessToken)
                    ?: throw JwtParseException("Unable to parse actor login token")

                val customerId = accessToken.body.resolveCustomerId()
                    ?: throw IllegalStateException("Token missing customer id")
                // This model is used only to build headers for the customer fetch below.
                val customerSession = SessionModel(
                    customerId,
                    actorLoginResult.accessToken,
                    actorLoginResult.refreshToken
                )
                val customerResult = jlApi.get().getCustomerWithHeaders(
                    headerFactory.get().buildForApiCallWithSession(
                        customerSession
                    )
                ).skipCache().immediate().onSuccess(TaskResult.bodyParser())

                // The result is inspected straight away rather than chained, so the fetch must
                // already be finished here.
                if (!customerResult.isFaulted()) {
                    val customer = customerResult.result?.customer
                    customer?.let {
                        tokenManager.saveTokens(
                            actorLoginResult.accessToken,
                            actorLoginResult.refreshToken
                        )

                        customerManager.get().setCustomer(it)

                        return@synchronized SessionSingleton.INSTANCE
                    }
                }

                // A faulted fetch rethrows its own error; a successful fetch with no customer ends
                // in "Unable to retrieve customer".
                customerResult.error?.let {
                    throw it
                }

                throw IllegalStateException("Unable to retrieve customer")
            }
        }
    }

    /**
     * Listeners are called while the set's lock is held. Each exception is logged and skipped, so
     * one failing listener does not stop the others.
     */
    private fun notifyListeners(sessionChange: SessionListener.SessionChange) {
        synchronized(sessionListeners) {
            for (listener in sessionListeners) {
                try {
                    Timber.d("Notifying session listener %s of change %s", listener, sessionChange)
                    listener.onSessionChange(sessionChange)
                } catch (ex: Exception) {
                    Timber.e(ex, "Error in notified session change listener")
                }
            }
        }
    }

    /**
     * Runs on a background thread from clearSessionInternal and removes the cache entries tied to
     * the signed-out customer id.
     */
    private class ClearCustomerCacheTask(
        private val customerId: String?,
        private val manager: SessionManager,
        force: Boolean
    ) : Callable<Unit> {

        override fun call() {
            clearCustomerCache()
        }

        private fun clearCustomerCache() {
            customerId?.let {
                manager.cache.get().removeEntries(forCustomerId(it))
            }
        }
    }

    /**
     * Receives the token, session and customer id captured before local state was cleared. It runs
     * after the cache task finishes, whatever that task's outcome.
     */
    private class LogoutContinuation(
        private val jwt: Jwt?,
        private val session: SessionModel,
        private val customerId: String?,
        private val manager: SessionManager,
        force: Boolean
    ) : Continuation<Unit, Task<Unit>> {
        override fun then(task: Task<Unit>): Task<Unit> {
            /*
               Perform a logout using the appropriate API depending on the logged in user type.
            */
            return when (jwt?.type) {
                // No parsable token means no server logout, and the task completes with Unit.
                null -> Task.forResult(Unit)
                // Admin logout sends the refresh token and the customer id, using an empty string
                // when there is no customer. Its result is reduced to Unit, so a failure faults
                // the task that logout returns.
                Jwt.Type.Admin, Jwt.Type.AdminActor -> manager.jlAdminApi.get()
                    .logout(
                        manager.headerFactory.get().buildForApiCallWithSession(session),
                        LogoutRequestDTO.create(
                            customerId.orEmpty(),
                            session.refreshToken
                        )
                    )
                    .background()
                    .makeUnit()
                // Customer logout needs only the session headers built from the captured tokens.
                Jwt.Type.Customer -> manager.jlApi.get()
                    .logout(manager.headerFactory.get().buildForApiCallWithSession(session))
                    .background()
                    .makeUnit()
            }
        }
    }
}
