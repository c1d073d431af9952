/*
 * Each test gets its own server from StandInServerRule, and every request goes through
 * RetrofitManager, so the assertions read back what the server recorded through calls() and
 * posted(). The plain call and the error call wait on a Flow with runBlocking and first(). The
 * install and track-log tests poll against a deadline instead, because their work ends on other
 * threads, and the install callback is only delivered when the main looper is idled.
 */
package com.bribeza.http

import android.os.Looper
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.installl.InstallCallback
import com.bribeza.base.installl.bean.InstallInfoBean
import com.bribeza.base.installl.bean.InstallParamsRequest
import com.bribeza.base.report.InstallReporter
import com.bribeza.log.report.data.request.LogEntry
import com.bribeza.log.report.lock.TrackWork
import com.bribeza.repository.data.source.api.InitApi
import com.bribeza.repository.http.core.CommonHttpConfig
import com.bribeza.repository.http.model.common.RequestContent
import com.bribeza.repository.http.model.common.ResponseErrorException
import com.bribeza.repository.http.util.requestFlow
import com.caldetec.chat.StandInServerRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger

/**
 * Calls through the app's own stack (RetrofitManager, host setting, Flow adapter, envelope
 * unwrap) against the API stand-in server on 127.0.0.1: a plain call, an error envelope, the first_open
 * install report (sent once) and the TrackWork log upload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HttpStackTest {

    /**
     * before() starts the server and sets ApiHosts.HOST_PROPERTY to its host, and after() shuts it
     * down, so every test starts with no recorded calls.
     */
    @get:Rule
    val standIn = StandInServerRule()

    private val server get() = standIn.server

    /**
     * RequestContent.of wraps the map as the POST body, and requestFlow turns the call into a Flow
     * that emits the data inside a success envelope.
     */
    private fun firstOpen() = RetrofitManager.create(CommonHttpConfig::class.java)
        .create(InitApi::class.java)
        .firstOpen(RequestContent.of(mapOf("cnl" to "abc", "ts" to 1)))
        .requestFlow()

    @Test
    fun envelopeIsUnwrapped() = runBlocking {
        val response = firstOpen().first()

        // "abc" is the cnl value this request sent, so seeing it on the response shows that the
        // envelope's inner data reached the caller.
        assertEquals("abc", response.cnl)
        // single() also fails if the stack sent more than one request, for example on a retry.
        val call = server.calls().single()
        assertEquals("POST", call.method)
        assertTrue(call.path, call.path.endsWith("/api/first_open/"))
        // params holds the parsed JSON body, where ts was sent as the Int 1.
        assertEquals(1, call.params.get("ts").asInt)
    }

    @Test
    fun errorEnvelopeReachesCallerAsError() = runBlocking {
        // With region blocking on, the server answers hi with an error envelope, and requestFlow
        // ends the flow with ResponseErrorException instead of emitting a value.
        server.setRegionBlocked(true)
        try {
            RetrofitManager.create(CommonHttpConfig::class.java).create(InitApi::class.java)
                .hi(RequestContent.of(mapOf("did" to "device-1"))).requestFlow().first()
            // This line is reached only if first() returned normally.
            fail("an error envelope must end the flow with an error")
        } catch (e: ResponseErrorException) {
            // state() carries the state of the error envelope, which is 1 for this answer.
            assertEquals(1, e.state())
        }
    }

    @Test
    fun installIsReportedOnce() {
        val answered = AtomicInteger()
        val callback = object : InstallCallback {
            override fun onInstallInfo(organic: Boolean, infoBean: InstallInfoBean) {}
            override fun onInstallReported() { answered.incrementAndGet() }
        }

        // The second call comes before the first has been answered, and the third (below) comes
        // after it; neither one may send another report.
        InstallReporter.reportInstall(InstallParamsRequest(), callback)
        InstallReporter.reportInstall(InstallParamsRequest(), callback)
        // The loop waits up to 10 s, idling the main looper so that a posted onInstallReported can
        // run and sleeping so the network thread can make progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (answered.get() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        InstallReporter.reportInstall(InstallParamsRequest(), callback)
        shadowOf(Looper.getMainLooper()).idle()

        // Three calls give exactly one callback and one POST to api/first_open/.
        assertEquals(1, answered.get())
        assertEquals(1, server.posted("api/first_open/").size)
    }

    @Test
    fun trackLogIsQueuedAndUploaded() {
        // enqueue only queues the entry, and the upload to api/track_log happens later off the
        // main thread. That is why the loop below waits up to 15 s without idling the looper.
        TrackWork.enqueue(LogEntry(event = "open_app", content = "cold"))

        val deadline = System.currentTimeMillis() + 15_000
        while (server.posted("api/track_log").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // single() fails if more than one upload arrived. The uploaded body holds a logs array,
        // and the entry is its first element.
        val log = server.posted("api/track_log").single().getAsJsonArray("logs")[0].asJsonObject
        assertEquals("open_app", log.get("event").asString)
        assertEquals("cold", log.get("content").asString)
    }
}
