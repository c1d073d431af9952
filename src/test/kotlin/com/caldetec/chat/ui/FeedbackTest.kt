/*
 * Drives the feedback form and the support conversation under Robolectric against the server from
 * StandInServerRule, then checks what that server and the local store received. Each test builds
 * its activity and binds the generated view binding to the inflated content. It then acts on views
 * with setText and performClick, and idles the main looper or waits with idleUntil before
 * asserting. The form tests read FeedbackViewModel through the viewModels extension at the end of
 * the file, so they see the photo and URL lists the screen itself uses. The conversation test
 * keeps one conversation id from ChatCache across two visits of its activity.
 */
package com.caldetec.chat.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.cache.ChatCache
import com.caldetec.chat.data.repository.FeedbackRepository
import com.caldetec.chat.databinding.ActivityFeedBackBinding
import com.caldetec.chat.databinding.ActivityUserFeedbackBinding
import com.caldetec.chat.databinding.ItemFeedbackImgBinding
import com.caldetec.chat.databinding.ItemFeedbackQuestionListBinding
import com.caldetec.chat.databinding.ItemFeedbackServerMessageBinding
import com.caldetec.chat.databinding.ItemFeedbackUserMessageBinding
import com.caldetec.chat.idleUntil
import com.caldetec.chat.ui.adapter.FeedbackListAdapter
import com.caldetec.chat.ui.adapter.FeedbackQuestionListAdapter
import com.caldetec.chat.ui.drawer.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.FileOutputStream

/**
 * The two feedback screens against the API stand-in server: the form (text, e-mail, screenshots
 * uploaded through the signed upload URL, posted to /feedback) and the support conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FeedbackTest {

    @get:Rule
    val standIn = StandInServerRule()

    /**
     * A getter, so each read goes through standIn.server at the moment of use.
     */
    private val server get() = standIn.server

    /**
     * Writes a solid blue 40 by 30 PNG at full quality into the app cache and returns its file
     * Uri. Each call overwrites the same shot.png, so two picks in one test hand over the same
     * file.
     */
    private fun screenshot(): Uri {
        val file = File(BaseApplication.getContext().cacheDir, "shot.png")
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // use closes the stream even if compress throws, so the file is flushed before its Uri is
        // returned.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Builds the drawer FeedbackActivity through its start-up lifecycle with setup. It binds
     * ActivityFeedBackBinding to the first child of flContent, where the form layout sits, and
     * returns the controller so tests can reach the activity.
     */
    private fun openForm(): Pair<ActivityController<FeedbackActivity>, ActivityFeedBackBinding> {
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val binding = ActivityFeedBackBinding.bind(controller.get().mainBinding.flContent.getChildAt(0))
        return controller to binding
    }

    @Test
    fun formSendsTextEmailAndScreenshot() {
        val (controller, binding) = openForm()
        val activity = controller.get()
        // The add cell opens the gallery picker; the picked screenshot joins the list.
        binding.rvImages.measure(0, 0)
        // Together with the measure above (a spec of 0 is UNSPECIFIED), this layout makes the list
        // create row views; without it getChildAt(0) would have nothing to click.
        binding.rvImages.layout(0, 0, 1000, 300)
        binding.rvImages.getChildAt(0).performClick()
        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity takes the picker intent off that record.
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_PICK, pick.action)
        // Answers the picker as if the gallery returned the screenshot's Uri; the idle lets
        // whatever the result posts run before the view model is read.
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, android.content.Intent().setData(screenshot()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.viewModels().photoUris.size)
        // Laid out again so the new row has a view before cells are bound by index; one photo
        // gives two cells, the photo and the add cell.
        binding.rvImages.layout(0, 0, 1000, 300)
        assertEquals(2, binding.rvImages.adapter!!.itemCount)
        // The picture shows (with its delete mark) before the add cell; a second one picked and deleted goes again.
        val cell = { i: Int -> ItemFeedbackImgBinding.bind(binding.rvImages.getChildAt(i)) }
        assertEquals(android.view.View.VISIBLE, cell(0).ivDelete.visibility)
        // Cell 1 is the add cell at this point, so the click opens the picker a second time.
        cell(1).root.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, android.app.Activity.RESULT_OK, android.content.Intent().setData(screenshot()))
        shadowOf(Looper.getMainLooper()).idle()
        // After the second pick the rows are photo, photo, add. Deleting cell 1 removes the second
        // photo, which leaves one Uri and puts the add cell back at index 1 with its delete mark
        // hidden.
        cell(1).ivDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.viewModels().photoUris.size)
        assertEquals(android.view.View.GONE, cell(1).ivDelete.visibility)
        binding.etProblemContent.setText("The chat screen stays blank after I send a message.")
        binding.etEmail.setText("me@example.com")
        binding.btnSubmit.performClick()

        // The upload and the post finish asynchronously, so the test waits for the activity to
        // finish before reading what the server received.
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // posted gives the JSON bodies received on that path; exactly one means the form posted
        // once.
        val posted = server.posted("/feedback")
        assertEquals(1, posted.size)
        assertEquals("The chat screen stays blank after I send a message.", posted[0].get("content").asString)
        assertEquals("me@example.com", posted[0].get("email").asString)
        // extra arrives as a JSON string inside the body, so it is parsed a second time to reach
        // the imgs array.
        val extra = com.google.gson.JsonParser.parseString(posted[0].get("extra").asString).asJsonObject
        val url = extra.getAsJsonArray("imgs")[0].asString
        // The first image URL must match bytes stored from the PUT; a null or empty result would
        // mean the screenshot never arrived.
        val bytes = server.upload(url)
        assertTrue(bytes != null && bytes.isNotEmpty())
    }

    @Test
    fun conversationSendsStoresCountsUnreadAndRates() {
        // The page-package FeedbackActivity is the support conversation, not the drawer form of
        // the same simple name, hence the full package.
        val controller = Robolectric.buildActivity(com.caldetec.chat.page.FeedbackActivity::class.java).setup()
        val activity = controller.get()
        // The screen's layout is the first child of the window's content frame, where
        // setContentView places it.
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val binding = ActivityUserFeedbackBinding.bind(content)
        val adapter = binding.recyclerView.adapter as FeedbackListAdapter
        // Read once and used for every later server and repository lookup, including after the
        // activity is rebuilt.
        val cid = ChatCache.getFeedbackConversationId()
        // The first visit ends with the question tip card, which lists the shipped FAQ's first topic.
        idleUntil { adapter.itemCount == 1 }
        // Rows are built by hand with createViewHolder and bindViewHolder, so a row can be checked
        // by position without laying out the list.
        val tip = adapter.createViewHolder(binding.recyclerView, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        val card = ItemFeedbackQuestionListBinding.bind(tip.itemView)
        assertEquals(activity.getString(R.string.feedback_tip1), card.tvQuestion.text.toString())
        assertEquals(2, card.tabLayout.adapter!!.itemCount)
        val questions = card.recyclerView.adapter as FeedbackQuestionListAdapter
        // The question holder is kept bound to the first FAQ entry and clicked further down to
        // send that question.
        val question = questions.createViewHolder(card.recyclerView, 0).also { questions.bindViewHolder(it, 0) }
        assertEquals(2, questions.itemCount)
        assertEquals("How do I restore my purchase?", question.binding.tvQuestion.text.toString())

        // A message typed and sent shows, reaches /chat/user/qa and is stored in feedback_messages.
        binding.etInput.setText("My purchase does not show up")
        binding.ivSend.performClick()
        // The wait covers both sides: two entries in the server's record for this conversation,
        // and a second adapter row after the tip card.
        idleUntil { server.qaMessages(cid).size == 2 && adapter.itemCount == 2 }
        assertEquals(2, adapter.itemCount)
        assertEquals("", binding.etInput.text.toString())
        val sent = server.qaMessages(cid)
        assertEquals("user", sent[0].get("message_type").asString)
        assertEquals("My purchase does not show up", sent[0].get("text").asString)
        // Reads the store directly; the newest entry is the typed message, marked as from the
        // user.
        val stored = runBlocking { FeedbackRepository.getInstance().getMessages(cid) }
        assertEquals("My purchase does not show up", stored.last().message)
        assertEquals("user", stored.last().from)

        // The support answer counts as unread until the conversation is seen.
        ChatConfigManager.refreshUnreadCount()
        // unreadCount is refreshed asynchronously, so its value is polled before it is asserted.
        idleUntil { ChatConfigManager.unreadCount.value == 1 }
        assertEquals(1, ChatConfigManager.unreadCount.value)

        // A question tapped on the card is sent, answered from the FAQ and followed by a rating row; rating it works.
        question.itemView.performClick()
        // The question click adds rows after the sent message: the FAQ answer lands at index 3 and
        // the rating row at index 4.
        idleUntil { adapter.itemCount == 5 }
        assertEquals(5, adapter.itemCount)
        val answer = adapter.createViewHolder(binding.recyclerView, adapter.getItemViewType(3)).also { adapter.bindViewHolder(it, 3) }
        assertTrue(ItemFeedbackServerMessageBinding.bind(answer.itemView).tvMessage.text.startsWith("Open the subscription page and tap Restore"))
        val ratePosition = 4
        val holder = adapter.createViewHolder(binding.recyclerView, adapter.getItemViewType(ratePosition))
        adapter.bindViewHolder(holder, ratePosition)
        // After the good button is clicked, a fresh holder is bound to the same position. The
        // checks therefore see what the adapter's data now holds, not the clicked view's own
        // state.
        holder.itemView.findViewById<android.view.View>(R.id.layout_good).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rebound = adapter.createViewHolder(binding.recyclerView, adapter.getItemViewType(ratePosition))
        adapter.bindViewHolder(rebound, ratePosition)
        assertTrue(rebound.itemView.findViewById<android.view.View>(R.id.iv_good).isSelected)
        // Once rated, the other choice is disabled, so the row takes a single rating.
        assertTrue(!rebound.itemView.findViewById<android.view.View>(R.id.layout_bad).isEnabled)
        // Server entry 2 is the tapped question, after the two entries the typed message produced.
        assertEquals("How do I restore my purchase?", server.qaMessages(cid)[2].get("text").asString)

        // A later visit shows the sent message as sent, not spinning.
        controller.pause().stop().destroy()
        // A photo message stored with state fail. Its message is the screenshot Uri string, and it
        // is the one photo in the conversation, which the single UserPhotoViewHolder lookup below
        // relies on.
        val failed = VelsaRia.FeedbackMessageInfo(conversationId = cid, message = screenshot().toString(), state = "fail", type = 1)
        // insertMessage returns the new row's id; it is kept on the object so the resend check can
        // find this exact message.
        failed.id = runBlocking { FeedbackRepository.getInstance().insertMessage(failed) }
        val later = Robolectric.buildActivity(com.caldetec.chat.page.FeedbackActivity::class.java).setup().get()
        val laterAdapter = ActivityUserFeedbackBinding.bind(later.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).recyclerView.adapter as FeedbackListAdapter
        // At least five rows, as the first visit ended with five.
        idleUntil { laterAdapter.itemCount >= 5 }
        val row = laterAdapter.createViewHolder(binding.recyclerView, laterAdapter.getItemViewType(1)).also { laterAdapter.bindViewHolder(it, 1) }
        val sentRow = ItemFeedbackUserMessageBinding.bind(row.itemView)
        assertEquals("My purchase does not show up", sentRow.tvMessage.text.toString())
        // loadingBar GONE shows the stored success state, not a pending send.
        assertEquals(android.view.View.GONE, sentRow.loadingBar.visibility)

        // A photo whose send failed shows its resend mark, with a size; tapped, it is sent again.
        val laterList = later.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Binds every position and keeps the UserPhotoViewHolder; single fails if there is none or
        // more than one.
        val photoRow = (0 until laterAdapter.itemCount).map { laterAdapter.createViewHolder(laterList, laterAdapter.getItemViewType(it)).also { h -> laterAdapter.bindViewHolder(h, it) } }
            .filterIsInstance<FeedbackListAdapter.UserPhotoViewHolder>().single().itemView
        // Measured at an exact width of 1080 and unbounded height, so a resend mark that is
        // visible but has zero size would fail the check.
        photoRow.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED))
        val resend = photoRow.findViewById<android.view.View>(R.id.resend_button)
        assertTrue(resend.visibility == android.view.View.VISIBLE && resend.measuredWidth > 0 && resend.measuredHeight > 0)
        resend.performClick()
        // Re-reads the failed message's stored state by id each time the wait polls it.
        val stateOf = { runBlocking { FeedbackRepository.getInstance().getMessages(cid) }.single { it.id == failed.id }.state }
        idleUntil { stateOf() == "success" }
        // The resent user entry carries the photo's Uri string as its image field.
        assertEquals(failed.message, server.qaMessages(cid).last { it.get("message_type").asString == "user" }.get("image").asString)
    }

    @Test
    fun failedUploadLeavesTheScreenshotOut() {
        val (controller, binding) = openForm()
        val activity = controller.get()
        val viewModel = activity.viewModels()

        // The storage refuses an empty body (outside X-Goog-Content-Length-Range): the PUT fails.
        val target = runBlocking {
            FeedbackRepository.getInstance().uploadUrl(com.caldetec.chat.data.request.ObtainUrlParams().apply {
                businessType = "feedback"; suffixName = ".jpg"
            }).first()
        }
        val empty = File(BaseApplication.getContext().cacheDir, "empty.jpg").apply { writeBytes(ByteArray(0)) }
        // putFileToGoogle reports false for the refused body, and the server holds nothing at the
        // view URL.
        assertTrue(!runBlocking { viewModel.putFileToGoogle(empty, target.upload_url) })
        assertEquals(null, server.upload(target.view_url))

        // A screenshot whose storage cannot be reached is left out: no view URL is kept.
        val collector = com.caldetec.chat.viewmodel.GoFeedbackCollector(activity, screenshot(), viewModel, 0)
        runBlocking {
            // Calling emit directly hands the collector a fixed target without asking the
            // repository for one.
            collector.emit(com.caldetec.chat.data.response.UploadUrlResponse("http://127.0.0.1:1/upload/x.jpg", "http://127.0.0.1:1/files/x.jpg"))
        }
        assertTrue(viewModel.viewUrls.isEmpty())

        // The feedback still goes, without images.
        binding.etProblemContent.setText("The app closes when I open the history page.")
        binding.etEmail.setText("me@example.com")
        binding.btnSubmit.performClick()
        idleUntil { activity.isFinishing }
        val posted = server.posted("/feedback")
        assertEquals(1, posted.size)
        // With no images the body either leaves extra out or sends it as JSON null; both pass.
        assertTrue(posted[0].get("extra") == null || posted[0].get("extra").isJsonNull)
    }

    @Test
    fun emptyTextIsRefused() {
        val (controller, binding) = openForm()
        // A valid e-mail alone does not pass: empty text is refused with a toast, the screen stays
        // open and nothing is posted.
        binding.etEmail.setText("me@example.com")
        binding.btnSubmit.performClick()
        // Idled so the toast posted by the click exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(controller.get().getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(!controller.get().isFinishing)
        assertTrue(server.posted("/feedback").isEmpty())
    }
}

/**
 * Resolves FeedbackViewModel through ViewModelProvider on the activity. That returns the instance
 * the activity already holds, so tests read the screen's own photoUris and viewUrls.
 */
private fun FeedbackActivity.viewModels(): com.caldetec.chat.viewmodel.FeedbackViewModel =
    androidx.lifecycle.ViewModelProvider(this)[com.caldetec.chat.viewmodel.FeedbackViewModel::class.java]
