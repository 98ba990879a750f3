/*
 * Holds the access and refresh tokens in preferences, derives a parsed Jwt and a SessionModel from
 * them, and refreshes them on demand. refreshTokens blocks the caller while the admin or customer
 * API, chosen by the JWT type, returns new tokens. A continuation saves them only if the stored
 * refresh token is still the one that was sent. Failures become TokenRefreshOutcome values, and
 * client errors or a missing access token also notify the listener of an expired session.
 */
package com.solrenix.jumbolottolibrary.components.session

import app.api.AdminApi
import app.api.JumboApi
import bolts.Task
import com.solrenix.jumbolottolibrary.components.session.preference.AccessTokenPreference
import com.solrenix.jumbolottolibrary.components.session.preference.RefreshTokenPreference
import com.solrenix.services.dto.TokenDTO
import com.solrenix.services.jwt.Jwt
import com.solrenix.services.jwt.Jwt.Body.Admin as AdminBody
import com.solrenix.services.jwt.Jwt.Body.Customer as CustomerBody
import com.solrenix.services.jwt.Parser
import com.solrenix.services.result.RefreshTokenResult
import com.solrenix.services.result.admin.AdminTokenRefreshResult
import com.solrenix.util.bolts.waitForResult
import com.solrenix.util.extension.isSuccessful
import com.solrenix.util.networking.http.HttpException
import com.solrenix.util.property.mapped
import java.util.concurrent.CancellationException
import timber.log.Timber

open class TokenManager(
    private val accessTokenPreference: AccessTokenPreference,
    private val refreshTokenPreference: RefreshTokenPreference,
    private val jlApiService: dagger.Lazy<JumboApi>,
    private val jlAdminApiService: dagger.Lazy<AdminApi>
) {
    /**
     * Private marker for a refresh that succeeds without an access token, so the catch below can
     * tell that case apart.
     */
    private class MissingTokenException : RuntimeException()

    /**
     * Skipped means no request was sent, Refreshed means new tokens were saved, MissingToken means
     * the listener was told the session expired, and Failed carries any other error.
     */
    sealed class TokenRefreshOutcome {
        object Skipped : TokenRefreshOutcome()
        object Refreshed : TokenRefreshOutcome()
        object MissingToken : TokenRefreshOutcome()
        class Failed(val cause: Exception) : TokenRefreshOutcome()
    }

    interface TokenRefreshListener {
        fun onSessionExpired(forEndpoint: String?)
    }

    open var listener: TokenRefreshListener? = null

    /**
     * Derived from getAccessToken through Parser.parse; null when no access token is stored.
     */
    open val jwt: Jwt? by mapped(
        {
            getAccessToken()
        },
        {
            it?.let { token -> Parser.parse(token) }
        }
    )

    private val sessionModel: SessionModel? by mapped(
        { Pair(jwt, getRefreshToken()) },
        {
            val jwt = it.first
            val refreshToken = it.second

            if (jwt != null && refreshToken != null) {
                // An admin token with a null or empty customerId yields null, so an admin body
                // with customerId "" gives a session with no customer, while a customer body
                // passes its id through as is.
                val customerId = when (val body = jwt.body) {
                    is AdminBody -> body.customerId.takeUnless { it.isNullOrEmpty() }
                    is CustomerBody -> body.customerId
                }

                SessionModel(
                    customerId = customerId,
                    accessToken = jwt.parsedFrom,
                    refreshToken = refreshToken
                )
            } else {
                null
            }
        }
    )

    open fun getCachedSessionModel(): SessionModel? = sessionModel


    open fun getAccessToken(): String? {
        return accessTokenPreference.get()
    }

    open fun getRefreshToken(): String? {
        return refreshTokenPreference.get()
    }

    /**
     * Only checks that a Jwt can be derived from the stored access token.
     */
    open fun isLoggedIn(): Boolean {
        synchronized(this) {
            return jwt != null
        }
    }

    open fun saveTokens(
        access: String,
        refresh: String
    ) {
        synchronized(this) {
            Timber.d("Updating tokens")
            accessTokenPreference.put(access)
            refreshTokenPreference.put(refresh)
        }
    }

    open fun clearTokens() {
        synchronized(this) {
            Timber.d("Clearing tokens")
            accessTokenPreference.clear()
            refreshTokenPreference.clear()
        }
    }

    /**
     * Blocks until the background refresh finishes; forEndpoint is only passed on to the listener.
     */
    open fun refreshTokens(forEndpoint: String): TokenRefreshOutcome {
        val refreshToken = refreshTokenPreference.get()
        val authJwt = jwt
        if (authJwt != null && refreshToken != null) {
            val refreshTask = when (authJwt.type) {
                Jwt.Type.Admin, Jwt.Type.AdminActor -> {
                    val api = jlAdminApiService.get()
                    Timber.d("Refreshing admin token")
                    api.refreshToken(refreshToken).background().onSuccess {
                        (it.result!!.getValue() as AdminTokenRefreshResult).result
                    }
                }
                Jwt.Type.Customer -> {
                    val api = jlApiService.get()
                    Timber.d("Refreshing customer token")
                    api.refreshToken(refreshToken).background().onSuccess {
                        (it.result!!.getValue() as RefreshTokenResult).result
                    }
                }
            }.continueWithTask {
                // This continuation checks to see if the refresh token in
                // persistent storage has changed or not, and if it has
                // changed, ignores the result of the refresh and cancels
                // the task.
                synchronized(this) {
                    // Inside this lambda this is the TokenManager, so the check shares one lock
                    // with saveTokens and clearTokens. A refresh that finishes after another
                    // refresh or a clear sees a different stored token, and its result is dropped.
                    if (refreshToken != refreshTokenPreference.get()) {
                        // Refresh token has changed, ignore this result
                        Timber.w("Refresh token when requested differs to current, ignoring refresh result")
                        return@continueWithTask Task.cancelled<TokenDTO>()
                    }

                    // Refresh token valid,
                    if (it.isSuccessful) {
                        val tokens = it.result
                        val access = tokens?.accessToken
                        val refresh = tokens?.refreshToken
                        if (access != null) {
                            // Keeps the refresh token that was sent when the response carries
                            // none, so only the access token rotates.
                            saveTokens(access, refresh ?: refreshToken)
                            Task.forResult(tokens)
                        } else {
                            Task.forError(MissingTokenException())
                        }
                    } else {
                        Task.forError(it.error)
                    }
                }
            }

            // Any exception thrown by waitForResult is sorted by type below.
            return try {
                refreshTask.waitForResult()
                TokenRefreshOutcome.Refreshed
            } catch (e: Exception) {
                refreshTask.error
                Timber.e(e, "Error refreshing token")
                when (e) {
                    is CancellationException -> TokenRefreshOutcome.Failed(e)
                    is MissingTokenException -> {
                        listener?.onSessionExpired(forEndpoint)
                        TokenRefreshOutcome.MissingToken
                    }
                    is HttpException -> {
                        // Integer division keeps the hundreds digit: 401 / 100 = 4 ends the
                        // session, while 503 / 100 = 5 reports Failed.
                        if (e.statusCode / 100 == 4) {
                            listener?.onSessionExpired(forEndpoint)
                            TokenRefreshOutcome.MissingToken
                        } else TokenRefreshOutcome.Failed(e)
                    }
                    else -> TokenRefreshOutcome.Failed(e)
                }
            }
        }

        // Reached only when no Jwt or no refresh token is stored, since the try above returns on
        // every path.
        Timber.d("No JWT token or no auth refresh token available, ignore refresh")
        return TokenRefreshOutcome.Skipped
    }
}
