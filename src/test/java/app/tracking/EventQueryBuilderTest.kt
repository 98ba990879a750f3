package app.tracking

import app.dto.switchmaps.create
import com.solrenix.services.dto.jet.AnalyticsEvent
import com.solrenix.services.dto.jet.AnalyticsScreenView
import com.solrenix.services.dto.jet.CartActionAdd
import com.solrenix.services.dto.jet.Event
import okhttp3.HttpUrl.Companion.toHttpUrl
import okio.ByteString.Companion.decodeBase64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The query EventQueue stores for each tracked event and Dispatcher later posts to /jet/collect. */
@RunWith(RobolectricTestRunner::class)
class EventQueryBuilderTest {

    private val builder = EventQueryBuilder(create())

    /** Builds as EventQueue.storeEvent does, then gives the parameters with ed decoded. */
    private fun stored(event: Event?, clientId: String?, timestamp: Long = 1700000000000): Map<String, String?> {
        val query = builder.reset().setDto(event).setTimestamp(timestamp).setClientId(clientId).setSessionId("s-1").build()
        val url = "http://h/?$query".toHttpUrl()
        return url.queryParameterNames.associateWith { url.queryParameter(it) }
            .mapValues { (k, v) -> if (k == "ed") v!!.decodeBase64()!!.utf8() else v }
    }

    @Test
    fun eventsBecomeAVersionedQueryWithTheirTypeAndJsonAndOnlyTheIdsThatAreSet() {
        assertEquals("v=1&t=analytics.screen.view&ed=eyJuIjoiSG9tZSJ9&ts=1700000000000&cid=c-1&sid=s-1",
            builder.setDto(AnalyticsScreenView.create("Home")).setTimestamp(1700000000000).setClientId("c-1").setSessionId("s-1").build())

        // reset drops the earlier client id; a logged-out user sends no cid.
        assertEquals(mapOf("v" to "1", "t" to "analytics.event.login", "ed" to """{"method":"email"}""", "ts" to "1700000000000", "sid" to "s-1"),
            stored(AnalyticsEvent.create("login", mapOf("method" to "email")), null))
        assertEquals("null", stored(AnalyticsEvent.create("logout", emptyMap()), "")["ed"])

        // The syndicate key is null and left out of the JSON.
        assertEquals(mapOf("v" to "1", "t" to "cart.action.add", "ed" to """{"p":"5.50","po":"powerball","go":"Standard","d":1234,"it":"lottery_ticket","v":1,"so":"cart"}""",
             "ts" to "5", "cid" to "c-2", "sid" to "s-1"),
            stored(CartActionAdd.create(BigDecimal("5.50"), "powerball", "Standard", null, 1234, "lottery_ticket", "cart"), "c-2", 5))

        assertEquals(mapOf("v" to "1", "sid" to "s-1"), stored(null, null, 0))
    }
}
