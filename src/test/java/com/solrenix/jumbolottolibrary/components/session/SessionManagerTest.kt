/*
 * Exercises SessionManager, TokenManager and CustomerDataManager, all taken from the app
 * component, through log-in, log-out, a failed log-in and access-token refresh. A listener added
 * before each test collects every session change, so the tests can check both whether a change
 * happened and the order of the changes.
 */
package com.solrenix.jumbolottolibrary.components.session

import app.lottery.MessageUtils
import com.solrenix.jumbolottolibrary.StandInTest
import com.solrenix.jumbolottolibrary.components.session.SessionManager.SessionListener.SessionChange
import com.solrenix.jumbolottolibrary.components.session.SessionManager.SessionListener.SessionChange.Change
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log in, log out and token refresh through the managers, wired as the app's DI wires them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest : StandInTest() {

    private val sessionManager get() = graph.get<SessionManager>("sessionManager")
    private val tokenManager get() = graph.get<TokenManager>("tokenManager")
    private val customers get() = graph.get<CustomerDataManager>("customerDataManager")
    /**
     * JUnit creates a new test instance per test, so this list starts empty each time.
     */
    private val changes = mutableListOf<Change>()

    @Before
    fun listen() {
        // Registered before any test step, so even the first log-in's change is recorded.
        sessionManager.addSessionListener(object : SessionManager.SessionListener {
            override fun onSessionChange(change: SessionChange) {
                changes += change.change
            }
        })
    }

    @Test
    fun logInStoresTokensAndCustomerAndLogOutEndsTheSessionOnTheServerToo() {
        assertNull(logIn().error)
        assertTrue(sessionManager.isLoggedIn)
        assertEquals(SessionManager.SessionType.User, sessionManager.sessionType)
        assertEquals("jane@example.com", customers.getCustomer()!!.email)
        assertEquals(customers.getCustomer()!!.id, sessionManager.session!!.customerId)
        // Keep the tokens so they can be replayed after log-out.
        val old = sessionManager.session!!

        // Logging out must clear the stored customer as well as the session.
        assertNull(sessionManager.logout(SessionState.LoggedOutState).await().error)
        assertFalse(sessionManager.isLoggedIn)
        assertNull(customers.getCustomer())
        // Exactly two changes, in order. The failed refresh later appends a third.
        assertEquals(listOf(Change.Authenticated, Change.Unauthenticated), changes)

        // The server forgot both tokens: reusing them fails the refresh and the app drops the session.
        tokenManager.saveTokens(old.accessToken, old.refreshToken)
        // The refresh fails with the replayed tokens. The manager must then drop the session and
        // report it as forced.
        assertTrue(customers.refreshCustomer().await().isFaulted)
        assertFalse(sessionManager.isLoggedIn)
        assertEquals(Change.ForceUnauthenticated, changes.last())
    }

    @Test
    fun wrongPasswordFailsWithTheServersMessageForTheLoginScreen() {
        val task = logIn(password = "wrong")
        assertTrue(task.isFaulted)
        assertEquals("The e-mail address or password is not correct.",
            MessageUtils.extractMessages(task.error).first().message)
        assertFalse(sessionManager.isLoggedIn)
        // A failed log-in raises no session change at all.
        assertTrue(changes.isEmpty())
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        // The result is not checked here. The assertions below fail if the log-in did not happen.
        logIn()
        val before = tokenManager.getAccessToken()
        // Every issued access token becomes invalid. The next call must refresh it and retry on
        // its own.
        backend.expireAccessTokens()

        val customer = customers.refreshCustomer().await()
        assertNull(customer.error)
        assertEquals("jane@example.com", customer.result.email)
        // The retried call succeeds under a new access token, and the session survives.
        assertNotEquals(before, tokenManager.getAccessToken())
        assertTrue(sessionManager.isLoggedIn)
    }
}
