/*
 * One server in the companion object serves the whole class, because the Application talks to it
 * before any per-test rule could start. Each test first replays firstRun: the splash opens the
 * guide, three clicks close it, the splash receives a cancelled result, and follow then builds and
 * prints every activity the app starts after that. Later runs are simulated by building a second
 * SplashActivity in the same test. printScreen idles the main looper before it collects the texts
 * of visible TextViews and draws the decor view into a numbered PNG.
 */
package com.caldetec.chat

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bribeza.base.app.ApiHosts
import com.bribeza.base.installl.HomeBundleGranularity
import com.caldetec.chat.stub.ApiStandInServer
import com.caldetec.chat.ui.SplashActivity
import com.caldetec.chat.ui.guide.GuideActivity
import com.caldetec.chat.ui.main.HomeActivity
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.caldetec.chat.ui.subscription.PurchaseActivity
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Starts the app as a user opens it: the manifest's Application, then the launcher, following each
 * screen the app starts, with the API stand-in server as every host. Prints each screen and the
 * texts it shows, and writes a PNG of each screen under target/start-screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * Server settings made with setVip can outlast a single test, which is why
     * laterRunWithVipOpensTheMainScreen switches VIP off again before it ends.
     */
    companion object {

        private val server = ApiStandInServer()

        /**
         * The Application (AppBootstrap.initApplication) talks to the hosts before any @Before
         * runs, so the stand-in is every host from the start of the class.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // start() returns the host, and ApiHosts reads it from this system property.
            System.setProperty(ApiHosts.HOST_PROPERTY, server.start())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
        }
    }

    /**
     * The app on a device whose Play Store hands out the referrer of an install from an ad.
     */
    class WithPlayStore : ElonChatApplication() {
        override fun onCreate() {
            // This is the component that the bind intent below resolves to and that bindService
            // connects to.
            val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
            // Registering the package lets package-manager lookups by its name succeed.
            shadowOf(packageManager).installPackage(PackageInfo().apply {
                packageName = service.packageName
                longVersionCode = 80837300
            })
            // This makes the referrer bind intent resolve to the service above.
            shadowOf(packageManager).addResolveInfoForIntent(
                Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service),
                ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = service.packageName; name = service.className } })
            // Binding to that component connects to this in-process binder, whose answer carries
            // the utm_source and utm_campaign values that firstRunGoesThroughTheGuide later
            // expects in the first_open report.
            shadowOf(this).setComponentNameAndServiceForBindService(service, object : IGetInstallReferrerService.Stub() {
                override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", "utm_source=telsavio_fb&utm_campaign=spring") }
            })
            // All of the setup above runs before super.onCreate, so the Application's own start
            // already finds the service.
            super.onCreate()
        }
    }

    /**
     * The first run also reports the install (the Play referrer; AppsFlyer has no dev key and
     * never answers) and runs the ads consent set-up.
     */
    @Test
    @Config(application = WithPlayStore::class)
    fun firstRunGoesThroughTheGuide() {
        // This confirms that @Config installed WithPlayStore, which is a subclass of
        // ElonChatApplication.
        assertTrue(RuntimeEnvironment.getApplication() is ElonChatApplication)
        firstRun()
        // The install report can come after the guide has been shown, so the test waits until the
        // server has seen it.
        idleUntil { server.calls().any { it.path.contains("api/first_open") } }
        val report = server.calls().first { it.path.contains("api/first_open") }
        // The referrer's utm fields arrive as separate fields of the request body.
        assertEquals("telsavio_fb", report.params["utm_source"].asString)
        assertEquals("spring", report.params["utm_campaign"].asString)
        assertEquals("the stored attribution", "telsavio_fb", HomeBundleGranularity.getSource())
        // The consent set-up logs under the tag "setup", and exactly these two messages must
        // appear, in this order.
        assertEquals("no consent given", listOf("ccpaStatus=false, isConsent=false", "DENIED"),
            ShadowLog.getLogsForTag("setup").map { it.msg })
    }

    @Test
    fun laterRunWithoutVipOpensThePaywall() {
        // Robolectric gives each test a fresh application and fresh storage, so the first run is
        // replayed to get past the guide.
        firstRun()
        println("== later run")
        // A second SplashActivity built in the same test stands for a later start of the app.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        printScreen(splash)
        // Peeking leaves the intent queued, so the nextStartedActivity call below can still take
        // it with its extras.
        val next = shadowOf(splash).peekNextStartedActivity()
        assertEquals("a later run without VIP opens the paywall", PurchaseActivity::class.java.name, next?.component?.className)
        assertEquals("cold_start", next?.getStringExtra("enter_from"))
        // The paywall is built from the exact intent, so enter_from and any other extras are
        // present.
        val paywall = Robolectric.buildActivity(PurchaseActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        printScreen(paywall)
        // Its close goes on to the main screen.
        paywall.findViewById<View>(com.caldetec.chat.bot.R.id.iv_close).performClick()
        // Idling runs the work the click posted before the next started activity is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(paywall).peekNextStartedActivity()?.component?.className)
        // The peek above left the HomeActivity intent queued, so follow picks it up from there.
        follow(paywall)
    }

    @Test
    fun laterRunWithVipOpensTheMainScreen() {
        firstRun()
        // This marks the server's ANONYMOUS user as VIP before the VIP state is fetched again.
        server.setVip(ApiStandInServer.ANONYMOUS, true)
        // A fetch the app started may still answer "not VIP": ask again until the answer is VIP.
        idleUntil { VipInfoManager.instance.isVip().also { if (!it) VipInfoManager.instance.initialize(RuntimeEnvironment.getApplication()) } }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The result is only peeked at, so the home screen is never built in this test.
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).peekNextStartedActivity()?.component?.className)
        // Both server and local VIP state are reset because the server is shared by the class.
        server.setVip(ApiStandInServer.ANONYMOUS, false)
        VipInfoManager.instance.setVip(false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun firstRun() {
        println("== first run")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        printScreen(splash)

        // nextStartedActivity removes the intent, so follow(splash) below does not see the guide
        // again.
        val guideIntent = shadowOf(splash).nextStartedActivity
        assertNotNull("the first run opens the guide", guideIntent)
        assertEquals(GuideActivity::class.java.name, guideIntent.component?.className)
        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        // Each click on tv_go moves to the next page, and the third click closes the guide.
        repeat(3) { page ->
            printScreen(guide, "page ${page + 1}")
            guide.findViewById<View>(com.caldetec.chat.bot.R.id.tv_go).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("the guide closes after its last page", guide.isFinishing)
        // This delivers the splash its result for the guide intent, RESULT_CANCELED with no data,
        // after which the splash starts its next screen.
        shadowOf(splash).receiveResult(guideIntent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        follow(splash)
    }

    /**
     * Prints the screens the app starts from activity on, as far as they go.
     */
    private fun follow(from: Activity) {
        // Each pass takes and removes the current activity's next started intent, builds that
        // activity and prints it. The loop stops when there is no intent or the intent has no
        // component, and asSubclass throws if the named class is not an Activity.
        var activity = from
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            val cls = Class.forName(next.component?.className ?: break).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            printScreen(activity)
        }
        // Only the last screen reached is checked for finishing.
        if (activity.isFinishing) {
            println("-- ${activity.javaClass.simpleName} finished")
        }
    }

    private fun printScreen(activity: Activity, label: String = "") {
        // Idling first runs posted layout and text updates before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        println("-- ${activity.javaClass.simpleName} $label".trimEnd())
        texts(activity.window.decorView).forEach { println("   $it") }
        savePng(activity, label)
    }

    private fun savePng(activity: Activity, label: String) {
        val view = activity.window.decorView
        // A view that has not been laid out has no size, and createBitmap rejects a width or
        // height of 0, so nothing is saved.
        if (view.width == 0 || view.height == 0) {
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/start-screens").apply { mkdirs() }
        // The counter keeps the files in the order they were made, and spaces are removed from the
        // label. For example, the third screen, "GuideActivity" with label "page 2", becomes
        // "3-GuideActivitypage2.png".
        val name = "${++screenCount}-${activity.javaClass.simpleName}${label.replace(" ", "")}.png"
        File(dir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (${dir.path}/$name)")
    }

    /**
     * JUnit makes a new instance of the class for each test, so numbering starts again at 1 in
     * every test.
     */
    private var screenCount = 0

    /**
     * The walk goes depth first in child order. A view that is not shown drops its whole subtree,
     * and blank texts are skipped. Buttons are TextViews, so their labels are listed too.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
