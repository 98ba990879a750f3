/*
 * Follows one analytics event from EventQueue.track into the event database and WorkManager's
 * unique dispatch work, then runs the Dispatcher by hand the way the scheduled worker would.
 * Calling process while the backend is in maintenance must keep the row and count a failure. A
 * second call after maintenance ends must send the row and empty the queue.
 */
package com.solrenix.jumbolottolibrary.components.eventqueue

import androidx.work.WorkInfo
import androidx.work.WorkManager
import bolts.CancellationTokenSource
import com.solrenix.jumbolottolibrary.StandInTest
import com.solrenix.jumbolottolibrary.components.eventqueue.Dispatcher.ProcessResult
import com.solrenix.jumbolottolibrary.components.eventqueue.storage.EventDatabase
import com.solrenix.services.dto.jet.AnalyticsScreenView
import okhttp3.HttpUrl.Companion.toHttpUrl
import okio.ByteString.Companion.decodeBase64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventQueueTest : StandInTest() {

    @Test
    fun trackedEventWaitsInTheQueueWhileTheServiceIsDownAndIsSentWhenItIsBack() {
        // Re-queries the oldest stored rows on every call, up to 20, so each check sees the
        // current state.
        val queued = { graph.get<EventDatabase>("eventDatabase").dao.queryOldest(20) }
        assertTrue(graph.get<EventQueue>("eventQueue").track(AnalyticsScreenView.create("Home")))
        // Tracking stores the event asynchronously, so the test idles the main looper until the
        // row appears.
        idleMainUntil { queued().size == 1 }
        // The stored data is a query string. A dummy URL prefix lets OkHttp parse it, and its
        // base64 "ed" parameter decodes to text that names the screen.
        val data = "http://x/?${queued().single().eventData}".toHttpUrl().queryParameter("ed")!!.decodeBase64()!!.utf8()
        assertTrue(data, data.contains("\"Home\""))
        idleMainUntil { WorkManager.getInstance().getWorkInfosForUniqueWork("EventQueue-Dispatch").get().size == 1 }
        // Dispatch is only scheduled here; nothing has run yet.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance().getWorkInfosForUniqueWork("EventQueue-Dispatch").get().single().state)

        // What the scheduled QueueDispatchWorker runs:
        val dispatcher = graph.get<Dispatcher>("dispatcher")
        backend.setMaintenance(true)
        // A failed send asks for a reschedule, keeps the row and raises its fail count from 0 to
        // 1.
        assertEquals(ProcessResult.Reschedule, dispatcher.process(CancellationTokenSource().token))
        assertEquals(1, queued().single().failCount)

        backend.setMaintenance(false)
        // Once the service is back, the same row is sent and removed.
        assertEquals(ProcessResult.Success, dispatcher.process(CancellationTokenSource().token))
        assertTrue(queued().isEmpty())
    }
}
