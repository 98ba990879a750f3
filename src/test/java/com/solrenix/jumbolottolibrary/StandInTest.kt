package com.solrenix.jumbolottolibrary

import android.os.Looper
import bolts.Task
import com.solrenix.jumbolotto.AppTest
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolottolibrary.components.session.SessionCredentials
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.backend.JumboBackend
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/** Base for tests through the library's managers: the app's own object graph, against the backend stand-in. */
abstract class StandInTest : AppTest() {

    protected val backend: JumboBackend get() = AppTest.backend()

    /** The app component's objects by provider name, e.g. graph.get<SessionManager>("sessionManager"). */
    protected object graph {
        @Suppress("UNCHECKED_CAST")
        fun <T> provider(name: String): Provider<T> {
            val component = ComponentHolder.getComponent()
            val field = component.javaClass.getDeclaredField(name + "Provider").apply { isAccessible = true }
            return field.get(component) as Provider<T>
        }

        fun <T> get(name: String): T = provider<T>(name).get()
    }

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
