/*
 * Runs JumboApi logins through the task call adapter against a local backend. A good password
 * yields a task carrying the customer, while a wrong one yields a faulted task. Its error is an
 * HttpException with code 400 whose body is parsed as an AuthenticationResult, and MessageUtils
 * turns that into code and message pairs.
 */
package app.api

import app.dto.switchmaps.create
import app.lottery.MessageUtils
import com.solrenix.services.result.AuthenticationResult
import com.solrenix.util.networking.http.HttpException
import com.solrenix.util.networking.retrofit.tasks.TaskCallAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.backend.JumboBackend

/** JumboApi calls as the jobs run them (TaskCall, app's Moshi) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class JumboApiTaskCallTest {

    private val backend = JumboBackend()
    /**
     * Retrofit needs a base URL that ends in a slash, so one is appended to the address start
     * returns.
     */
    private val api = Retrofit.Builder().baseUrl(backend.start() + "/")
        .addCallAdapterFactory(TaskCallAdapterFactory())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(create()))
        .build().create(JumboApi::class.java)

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun loginGivesTheCustomerAndAFailedLoginAFaultedTaskWhoseMessagesTheScreenShows() {
        val ok = api.login("jane@example.com", "Secret123!").immediate()
        assertEquals("jane@example.com", ok.result.getValue().result.customer.email)

        val failed = api.login("jane@example.com", "wrong-password").immediate()
        assertTrue(failed.isFaulted)
        val error = failed.error as HttpException
        assertEquals(400, error.code)
        assertTrue(error.body is AuthenticationResult)
        // Because the error is wrapped in a RuntimeException first, this also shows that
        // extractMessages reaches the HttpException through the cause chain.
        val messages = MessageUtils.extractMessages(RuntimeException(failed.error))
        assertEquals(listOf("invalid_credentials" to "The e-mail address or password is not correct."),
            messages.map { it.codeRaw to it.message })
    }
}
