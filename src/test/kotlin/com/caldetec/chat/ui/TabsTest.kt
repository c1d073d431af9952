/*
 * Opens each tab fragment, or a screen a tab leads to, under Robolectric and checks what it shows,
 * what it sends to the rule's server and which intents it starts. Fragments are hosted in a bare
 * FragmentActivity by host. Lists get a fixed 1080 by 1920 layout from layOut so their rows exist
 * as clickable views. Started activities are read back from Robolectric's record; the creator is
 * then built by hand from the intent the inspiration list produced. The history and voice tests
 * check state that outlives an activity, in the repository and in CacheStorage.
 */
package com.caldetec.chat.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.auth.bean.User
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.live.event.EventIntentLiveData
import com.caldetec.chat.StandInServerRule
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.response.InspirationItem
import com.caldetec.chat.data.response.ToolListItem
import com.caldetec.chat.databinding.ActivityCreatorBinding
import com.caldetec.chat.databinding.FragmentInspirationBinding
import com.caldetec.chat.databinding.FragmentMainToolsBinding
import com.caldetec.chat.databinding.FragmentProfileBinding
import com.caldetec.chat.idleUntil
import com.caldetec.chat.ui.browser.BrowserActivity
import com.caldetec.chat.ui.drawer.AboutActivity
import com.caldetec.chat.ui.drawer.feedback.FeedbackActivity
import com.caldetec.chat.ui.drawer.voicesetting.VoiceSettingActivity
import com.caldetec.chat.ui.drawer.voicesetting.VoiceSettingAdapter
import com.caldetec.chat.ui.history.HistoryConversationActivity
import com.caldetec.chat.ui.main.CreatorActivity
import com.caldetec.chat.ui.main.fragment.InspirationFragment
import com.caldetec.chat.ui.main.fragment.ProfileFragment
import com.caldetec.chat.ui.main.fragment.ToolsFragment
import com.caldetec.chat.viewmodel.HistoryConversationViewModel
import com.caldetec.chat.widgets.EditNamePopup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The tab pages and the screens they open, against the API stand-in server: tools, inspiration
 * and creator, profile, about, voice setting and history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TabsTest {

    @get:Rule
    val standIn = StandInServerRule()

    /**
     * A getter, so each read goes through standIn.server at the moment of use.
     */
    private val server get() = standIn.server

    /** Lays a list out so its rows exist as views. */
    private fun RecyclerView.layOut(): RecyclerView {
        // Both specs are EXACTLY, so the list takes the full 1080 by 1920 and creates views only
        // for rows that fit in that height.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }

    /**
     * commitNow runs the transaction at once, adding the fragment into the content frame. The idle
     * then runs whatever the fragment posted while starting.
     */
    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun toolsLoadFilterAndOpenTheToolChat() {
        val fragment = ToolsFragment.newInstance()
        val activity = host(fragment)
        val binding = FragmentMainToolsBinding.bind(fragment.requireView())
        // Waits for the categories to arrive; the tool list is filled by the same load, as the
        // next check shows.
        idleUntil { (binding.rvCategory.adapter?.itemCount ?: 0) > 0 }

        assertEquals(2, binding.rvCategory.adapter!!.itemCount)
        assertEquals(2, binding.rvList.adapter!!.itemCount)
        // Category 1 filters the tool list; after idling, its first row is the Explain tool of the
        // Study category.
        binding.rvCategory.layOut().getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val study = binding.rvList.layOut().getChildAt(0)
        assertEquals("Explain", study.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())

        study.performClick()
        // The tool click starts the chat screen, checked by class name, with the tool as a
        // Serializable extra and the conversation type TOOLS.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.caldetec.chat.ui.chat.AIConversationActivity", intent.component!!.className)
        assertEquals("TOOLS", intent.getStringExtra("conversation_type"))
        val tool = intent.getSerializableExtra("data") as ToolListItem
        assertEquals("t_explain", tool.toolId)
        assertEquals("Study", tool.category)
    }

    @Test
    fun inspirationOpensTheCreatorWhichGeneratesAndCopies() {
        // The config is refreshed before the fragment is created and hosted.
        ChatConfigManager.refresh()
        val fragment = InspirationFragment()
        val activity = host(fragment)
        val binding = FragmentInspirationBinding.bind(fragment.requireView())
        idleUntil { (binding.rvInspirationList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, binding.rvInspirationList.adapter!!.itemCount)

        // The click goes to the row's content view, the view that starts the creator.
        binding.rvInspirationList.layOut().getChildAt(0).findViewById<View>(R.id.content).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CreatorActivity::class.java.name, intent.component!!.className)
        assertEquals("Haiku", (intent.getSerializableExtra("inspiration") as InspirationItem).inspirationName)

        // Built from the captured intent, so the creator receives the same Haiku inspiration
        // extra.
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().get()
        val creatorBinding = ActivityCreatorBinding.bind(creator.mainBinding.root)
        // wordsSize is typed as 3 and the request's max_tokens reads 3, so the size shown is the
        // size sent.
        creatorBinding.wordsSize.text = "3"
        creatorBinding.etTextInput.setText("autumn leaves falling")
        creatorBinding.btnCreate.performClick()
        idleUntil { creatorBinding.resultContent.text.isNotEmpty() }

        // The last call whose path ends in v2/chat is the one this click made; its params carry
        // input, inspiration name and size.
        val sent = server.calls().last { it.path.endsWith("v2/chat") }.params
        assertEquals("autumn leaves falling", sent.get("content").asString)
        assertEquals("Haiku", sent.get("inspiration_name").asString)
        assertEquals(3, sent.get("max_tokens").asInt)
        val result = creatorBinding.resultContent.text.toString()
        // The result is passed as the failure message, so a mismatch shows what came back.
        assertTrue(result, result.startsWith("[Haiku]"))
        assertEquals(View.VISIBLE, creatorBinding.btnCopy.visibility)

        // Copy puts the whole result in the clipboard's first clip item.
        creatorBinding.btnCopy.performClick()
        val clipboard = creator.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(result, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun creatorRefusesAnEmptyInputWithNoDescription() {
        val intent = Intent(BaseApplication.getContext(), CreatorActivity::class.java)
            .putExtra("inspiration", InspirationItem(inspirationName = "Blank", numbers = mutableListOf(5)))
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, intent).setup().get()
        val binding = ActivityCreatorBinding.bind(creator.mainBinding.root)
        binding.btnCreate.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(server.calls().none { it.path.endsWith("v2/chat") })
        assertTrue(binding.resultContent.text.isEmpty())
        val toast = ShadowToast.getLatestToast()
        // The toast may be a custom view with tv_toast_content or plain text; whichever exists is
        // read.
        val shown = toast?.view?.findViewById<android.widget.TextView>(R.id.tv_toast_content)?.text ?: ShadowToast.getTextOfLatestToast()
        assertEquals("Please fill out description", shown?.toString())
    }

    @Test
    fun profileRowsOpenFeedbackShareRateAboutAndPrivacy() {
        val fragment = ProfileFragment()
        val activity = host(fragment)
        val rows = FragmentProfileBinding.bind(fragment.requireView()).rvDrawer.layOut()
        // Five drawer rows in order: feedback, share, rate, about, privacy.
        assertEquals(5, rows.adapter!!.itemCount)
        val shadow = shadowOf(activity)

        rows.getChildAt(0).performClick()
        assertEquals(FeedbackActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        rows.getChildAt(1).performClick()
        val share = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share is wrapped in a chooser; the link sits in the inner intent carried as
        // EXTRA_INTENT.
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.caldetec.chat.bot", shared.getStringExtra(Intent.EXTRA_TEXT))
        rows.getChildAt(2).performClick()
        // The rate intent is started from the application context, not the activity, so it is read
        // from the application's shadow.
        val rate = shadowOf(BaseApplication.getContext() as android.app.Application).nextStartedActivity
        assertEquals("market://details?id=com.caldetec.chat.bot", rate.data.toString())
        rows.getChildAt(3).performClick()
        assertEquals(AboutActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        rows.getChildAt(4).performClick()
        val privacy = shadow.nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, privacy.component!!.className)
        assertEquals("https://chat.vendor.example/static/elonchat/privacy-policy.html", privacy.getStringExtra("url"))
    }

    @Test
    fun aboutShowsVersionUserAndLinks() {
        // A user saved before the screen opens; About shows its uid.
        BaseAuthManager().saveUser(User(uid = "u-4711"))
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val binding = com.caldetec.chat.databinding.ActivityAboutBinding.bind(about.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("Version 2.4.54", binding.tvVersion.text.toString())
        assertEquals("UID: u-4711", binding.tvUid.text.toString())

        binding.layoutPrivacy.performClick()
        val privacy = shadowOf(about).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, privacy.component!!.className)
        assertTrue(privacy.getStringExtra("url")!!.endsWith("privacy-policy.html"))
        binding.layoutTerms.performClick()
        assertTrue(shadowOf(about).nextStartedActivity.getStringExtra("url")!!.endsWith("terms_of_use.html"))
        // Back finishes the activity, so isFinishing is true straight after the click.
        binding.ivBack.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun voiceChoiceIsStoredAndShownOnReturn() {
        val first = Robolectric.buildActivity(VoiceSettingActivity::class.java).setup()
        val list = first.get().findViewById<RecyclerView>(R.id.rv_voice_role).layOut()
        // With nothing stored the selection starts at Male; tapping row 1 stores Female at once,
        // before the screen is left.
        assertEquals("Male", (list.adapter as VoiceSettingAdapter).selectedVoice)
        list.getChildAt(1).performClick()
        assertEquals("Female", CacheStorage.getString("sp_key_common_selected_voice", ""))
        first.pause().stop().destroy()

        // A new activity reads the stored choice, so its adapter starts on Female.
        val again = Robolectric.buildActivity(VoiceSettingActivity::class.java).setup().get()
        val adapter = again.findViewById<RecyclerView>(R.id.rv_voice_role).adapter as VoiceSettingAdapter
        assertEquals("Female", adapter.selectedVoice)
    }

    @Test
    fun historyListsRenamesDeletesAndContinues() {
        val repository = ChatRepository.getInstance()
        runBlocking {
            repository.createConversation("Trip plans", "29784562", "c-trip")
            repository.createConversation("Recipes", "29784562", "c-food")
        }
        val controller = Robolectric.buildActivity(HistoryConversationActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_conversations)
        val viewModel = ViewModelProvider(activity)[HistoryConversationViewModel::class.java]
        // Waits until both created ids reach the view model. Other conversations may exist, so the
        // row count is compared with the adapter rather than fixed.
        idleUntil { viewModel.conversations.map { it.id }.containsAll(listOf("c-trip", "c-food")) }
        assertEquals(viewModel.conversations.size, list.adapter!!.itemCount)
        assertEquals("Trip plans", viewModel.conversations.first { it.id == "c-trip" }.title)

        // Rename and delete go through the view model and are checked in the repository, so the
        // stored data changed and not only the list.
        viewModel.modifyConversationName("c-trip", "Lisbon trip")
        idleUntil { runBlocking { repository.conversation("c-trip")?.title } == "Lisbon trip" }
        assertEquals("Lisbon trip", runBlocking { repository.conversation("c-trip") }!!.title)

        viewModel.deleteConversation("c-food")
        idleUntil { runBlocking { repository.conversation("c-food") } == null }
        assertNull(runBlocking { repository.conversation("c-food") })
        assertTrue(viewModel.conversations.none { it.id == "c-food" })

        var continued: String? = null
        // Registered before the click so the continue event, which carries the conversation id in
        // its intent, is caught.
        EventIntentLiveData.liveEvent.observeForever {
            if (it.event == HistoryConversationActivity.EVENT_CONTINUE_CONVERSATION) {
                continued = it.data?.getStringExtra(HistoryConversationActivity.CONVERSATION_ID)
            }
        }
        // Rebinding and a fresh layout make the row views follow the view model's list after the
        // rename and delete, so the child index found below points at c-trip.
        list.adapter!!.notifyDataSetChanged()
        list.layOut().getChildAt(viewModel.conversations.indexOfFirst { it.id == "c-trip" }).performClick()
        assertTrue(activity.isFinishing)
        assertEquals("c-trip", continued)
    }

    @Test
    fun anEmptyNameKeepsTheOldOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var named: String? = null
        // The callback records the name the popup hands back; an empty entry hands back the
        // original name.
        val popup = EditNamePopup(activity, "Trip plans") { named = it }
        popup.showPopupWindow()
        // Idled so the popup's content view is in place before its fields are used.
        shadowOf(Looper.getMainLooper()).idle()
        popup.contentView.findViewById<android.widget.EditText>(R.id.et_edit_name).setText("")
        popup.contentView.findViewById<View>(R.id.tv_done).performClick()
        assertEquals("Trip plans", named)
    }
}
