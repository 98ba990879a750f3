package com.solrenix.jumbolottolibrary

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import bolts.Task
import com.solrenix.jumbolottolibrary.components.session.SessionCredentials
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubs.backend.JumboBackend
import java.util.concurrent.TimeUnit

/** Base for tests through the library's managers: a fresh backend stand-in and object graph per test. */
abstract class StandInTest {

    protected val backend = JumboBackend()
    protected lateinit var graph: LibraryGraph

    @Before
    fun startStandIn() {
        graph = LibraryGraph(ApplicationProvider.getApplicationContext(), backend.start())
    }

    @After
    fun stopStandIn() = backend.shutdown()

    protected fun <T> Task<T>.await(): Task<T> = apply { assertTrue("task timed out", waitForCompletion(20, TimeUnit.SECONDS)) }

    /** Runs the main looper until [done] holds (results handed to the main executor). */
    protected fun idleMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("main looper never delivered", done())
    }

    protected fun logIn(password: String = "Secret123!") =
        graph.get<SessionManager>("sessionManager").login(SessionCredentials.CustomerLogin("jane@example.com", password)).await()

    protected fun logInOk() = assertNull(logIn().error)
}
