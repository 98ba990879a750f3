/*
 * Checks how CountDownView formats the time left before a close date, from a date format far out
 * down to the finished text. It also checks that its listener fires once when the countdown runs
 * out. The view reads the wall clock and refreshes through the main looper, so the tests sleep for
 * real time and then idle the looper.
 */
package com.solrenix.jumbolottolibrary.ui.common

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.solrenix.jumbolottolibrary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CountDownViewTest {

    private lateinit var view: CountDownView

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        view = CountDownView(activity, null)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sets the close date relative to now and reads the text that the view formats straight away.
     */
    private fun closesIn(millis: Long): String {
        view.setCloseDate(Date(System.currentTimeMillis() + millis))
        return view.text.toString()
    }

    /**
     * Formats the expected strings with the view's own resources, so the checks follow the app's
     * wording.
     */
    private fun string(res: Int, vararg args: Any) = view.context.getString(res, *args)

    @Test
    fun formatNarrowsAsTheCloseDateNears() {
        val d = TimeUnit.DAYS.toMillis(1)
        val h = TimeUnit.HOURS.toMillis(1)
        val m = TimeUnit.MINUTES.toMillis(1)
        val s = TimeUnit.SECONDS.toMillis(1)
        // Eight days out uses the date form. Only the text before the date argument is compared,
        // trimmed.
        assertTrue(closesIn(8 * d).startsWith(string(R.string.countdown_closes_in_date, "").trim()))
        // 2 days 5 h 7 m 30 s gives days 2, hours 5 and minutes 7; the seconds are not shown.
        assertEquals(string(R.string.countdown_closes_in_days, 2L, 5L, 7L), closesIn(2 * d + 5 * h + 7 * m + 30 * s))
        // 3 h 25 m 10 s gives 3, 25 and 10. The extra 500 ms leaves a margin for the time that
        // passes before formatting.
        assertEquals(string(R.string.countdown_closes_in_hours, 3L, 25L, 10L), closesIn(3 * h + 25 * m + 10 * s + 500))
        // 4 m 10 s gives minutes 4 and seconds 10.
        assertEquals(string(R.string.countdown_closes_in_minutes, 4L, 10L), closesIn(4 * m + 10 * s + 500))
        // A close date already one second past shows the finished text.
        assertEquals(string(R.string.countdown_closes_in_finished), closesIn(-s))
    }

    @Test
    fun listenerHearsOnceWhenTheCountdownRunsOut() {
        var finished = 0
        view.setOnCountdownListener { finished++ }
        // 1.2 s to go; the sleep below passes that mark.
        closesIn(1200)
        Thread.sleep(1300) // the view reads the wall clock; its refreshes wait on the looper
        // Two 2-second idles run the refreshes queued after the close date has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(string(R.string.countdown_closes_in_finished), view.text.toString())
        // Even after several refreshes past the end, the listener has fired exactly once.
        assertEquals(1, finished)
    }
}
