package com.caldetec.chat.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.Toast
import com.bribeza.base.app.ApiHosts
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityFeedBackBinding
import com.caldetec.chat.stub.ApiStandInServer
import com.caldetec.chat.ui.drawer.feedback.FeedbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * The two feedback screens against the API stand-in server: the form (text, e-mail, screenshots
 * uploaded through the signed upload URL, posted to /feedback) and the support conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FeedbackTest {

    private val server = ApiStandInServer()

    @Before
    fun setUp() {
        System.setProperty(ApiHosts.HOST_PROPERTY, server.start())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHosts.HOST_PROPERTY)
        server.shutdown()
    }

    /** Runs the main looper until [done] holds, letting IO work and HTTP calls finish between turns. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun screenshot(): Uri {
        val file = File(BaseApplication.getContext().cacheDir, "shot.png")
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun openForm(): Pair<ActivityController<FeedbackActivity>, ActivityFeedBackBinding> {
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val binding = ActivityFeedBackBinding.bind(controller.get().mainBinding.flContent.getChildAt(0))
        return controller to binding
    }

    @Test
    fun formSendsTextEmailAndScreenshot() {
        val (controller, binding) = openForm()
        val activity = controller.get()
        activity.viewModels().photoUris.add(screenshot())
        binding.etProblemContent.setText("The chat screen stays blank after I send a message.")
        binding.etEmail.setText("me@example.com")
        binding.btnSubmit.performClick()

        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val posted = server.posted("/feedback")
        assertEquals(1, posted.size)
        assertEquals("The chat screen stays blank after I send a message.", posted[0].get("content").asString)
        assertEquals("me@example.com", posted[0].get("email").asString)
        val extra = com.google.gson.JsonParser.parseString(posted[0].get("extra").asString).asJsonObject
        val url = extra.getAsJsonArray("imgs")[0].asString
        val bytes = server.upload(url)
        assertTrue(bytes != null && bytes.isNotEmpty())
    }

    @Test
    fun emptyTextIsRefused() {
        val (controller, binding) = openForm()
        binding.etEmail.setText("me@example.com")
        binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(controller.get().getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(!controller.get().isFinishing)
        assertTrue(server.posted("/feedback").isEmpty())
    }
}

private fun FeedbackActivity.viewModels(): com.caldetec.chat.viewmodel.FeedbackViewModel =
    androidx.lifecycle.ViewModelProvider(this)[com.caldetec.chat.viewmodel.FeedbackViewModel::class.java]
