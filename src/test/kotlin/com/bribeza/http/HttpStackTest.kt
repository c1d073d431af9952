package com.bribeza.http

import android.os.Looper
import com.bribeza.base.app.ApiHosts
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicInteger

/**
 * Calls through the app's own stack (RetrofitManager, host setting, Flow adapter, envelope
 * unwrap) against a local server on 127.0.0.1: a plain call, an error envelope, the first_open
 * install report (sent once) and the TrackWork log upload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HttpStackTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty(ApiHosts.HOST_PROPERTY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHosts.HOST_PROPERTY)
        server.shutdown()
    }

    private fun firstOpen() = RetrofitManager.create(CommonHttpConfig::class.java)
        .create(InitApi::class.java)
        .firstOpen(RequestContent.of(mapOf("cnl" to "abc", "ts" to 1)))
        .requestFlow()

    @Test
    fun envelopeIsUnwrapped() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"ok","data":{"cnl":"abc"}}"""))

        val response = firstOpen().first()

        assertEquals("abc", response.cnl)
        val request = server.takeRequest()
        assertEquals("/api/first_open/", request.path)
        assertEquals("POST", request.method)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"cnl\":\"abc\"") && body.contains("\"ts\":1"))
    }

    @Test
    fun errorEnvelopeReachesCallerAsError() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":1001,"message":"region limited","data":null}"""))

        try {
            firstOpen().first()
            fail("an error envelope must end the flow with an error")
        } catch (e: ResponseErrorException) {
            assertEquals(1001, e.state())
        }
    }

    @Test
    fun installIsReportedOnce() {
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"ok","data":{"cnl":"abc"}}"""))
        val answered = AtomicInteger()
        val callback = object : InstallCallback {
            override fun onInstallInfo(organic: Boolean, infoBean: InstallInfoBean) {}
            override fun onInstallReported() { answered.incrementAndGet() }
        }

        InstallReporter.reportInstall(InstallParamsRequest(), callback)
        InstallReporter.reportInstall(InstallParamsRequest(), callback)
        val deadline = System.currentTimeMillis() + 10_000
        while (answered.get() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        InstallReporter.reportInstall(InstallParamsRequest(), callback)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, answered.get())
        assertEquals(1, server.requestCount)
        assertEquals("/api/first_open/", server.takeRequest().path)
    }

    @Test
    fun trackLogIsQueuedAndUploaded() {
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"ok","data":{}}"""))

        TrackWork.enqueue(LogEntry(event = "open_app", content = "cold"))

        val request = server.takeRequest(15, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/api/anchor_log", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"event\":\"open_app\"") && body.contains("\"content\":\"cold\""))
    }
}
