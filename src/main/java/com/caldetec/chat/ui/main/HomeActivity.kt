package com.caldetec.chat.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.bribeza.base.installl.HomeBundleGranularity as AttributionManager
import CalneVo.AppCache
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.base.report.HomePageReport
import com.caldetec.chat.base.report.SessionTracker
import com.caldetec.chat.base.util.openActivity
import com.caldetec.chat.ElonChatApplication
import com.caldetec.chat.base.util.UserSession
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.MessageManager
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.databinding.ActivityHomeBinding
import com.caldetec.chat.fcm.FCMTokenHelper
import com.caldetec.chat.ui.drawer.AboutActivity
import com.caldetec.chat.page.ConversationChatActivity
import com.caldetec.chat.ui.SplashActivity
import com.caldetec.chat.ui.dialog.AppRateDialog
import com.caldetec.chat.ui.dialog.NotificationTipDialog
import com.caldetec.chat.ui.main.fragment.ProfileFragment
import com.caldetec.chat.ui.main.fragment.ToolsFragment
import com.caldetec.chat.ui.chat.RoleChatFragment as UserChatFragment
import com.caldetec.chat.ui.role.AddCustomRoleActivity
import com.caldetec.chat.ui.subscription.VipInfoManager
import com.caldetec.chat.util.setTopInsetPadding
import com.caldetec.chat.util.NotificationUtil

class HomeActivity : BaseActivity(R.layout.activity_home) {

    companion object {

        var sessionCount: Int = 0
        var secondRateCount: Int = 0
        var thirdRateCount: Int = 0
        var fourthRateCount: Int = 0

        /**
         * Set true in initView and false when the lifecycle reaches onDestroy.
         */
        var isHomeAlive = false

        /**
         * Process-wide flag, set only by showAppRateDialog.
         */
        private var dialogShown: Boolean = false
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }
    }

    /**
     * The grant result is not used here.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {

    }

    private lateinit var viewBinding: ActivityHomeBinding

    private val pagerAdapter by lazy {
        PagerAdapter(this)
    }

    // Each rate trigger is shown at most once, the first one that reaches its threshold wins
    private fun applyClientPrioritizes() {
        // Checks run in fixed order and each match returns, so one resume shows at most one
        // dialog. For example, with sessionCount 3 and fourthRateCount 12, trigger 1 fires now and
        // trigger 4 waits for a later resume.
        if (!AppCache.getRateCondition(1) && sessionCount >= 2) {
            // The flag is stored before the dialog is added, so this trigger is not offered again
            // even if the dialog is never seen.
            AppCache.setRateCondition(1, true)
            showAppRateDialog()
            return
        }
        if (!AppCache.getRateCondition(2) && secondRateCount >= 1) {
            AppCache.setRateCondition(2, true)
            showAppRateDialog()
            return
        }
        if (!AppCache.getRateCondition(3) && thirdRateCount >= 2) {
            AppCache.setRateCondition(3, true)
            showAppRateDialog()
            return
        }
        if (!AppCache.getRateCondition(4) && fourthRateCount >= 10) {
            AppCache.setRateCondition(4, true)
            showAppRateDialog()
        }
    }

    private var tabIndex = 0
    override fun initViews(savedInstanceState: Bundle?) {
        viewBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        if (!isEdgeToEdge()) {
            viewBinding.bottomSpacer.isVisible = true
        }

        tabIndex = AppCache.incrementOpenHomeCount()
        BarUtils.setStatusBarColor(this, 0)
        viewBinding.root.setTopInsetPadding(true)

        isHomeAlive = true

        HomePageReport.track("ud_home_page_show", "10_show_page")
        setupViews()
        ensureLoggedInNotice()
        observeData()

        FCMTokenHelper.refreshToken()

        handleIntent()

        requestNotificationPermission()

        UserSession.setNewUser(false)

        // This must stay before the state report below, which reads isReady().
        ElonChatApplication.setReady(true)

        ChatConfigManager.refresh()

        if (SplashActivity.isPending()) {
            // The pending flag is cleared before the account screen starts, so it opens only once.
            SplashActivity.setPending(false)
            openActivity(AboutActivity::class.java)
        }
        val ready = ElonChatApplication.isReady()
        val premium = VipInfoManager.instance.isVip()
        val source = AttributionManager.getSource()
        val channel = AttributionManager.getChannel()
        val completed = AttributionManager.isCompleted()
        SessionTracker.setUserState(
            entrance = "main",
            isReady = ready,
            isPurchased = premium,
            source = source,
            channel = channel,
            inboundCompleted = completed
        )

        com.caldetec.chat.help.HelpCenter.open(this)

    }

    override fun onResume() {
        super.onResume()
        // dialogShown lives in the companion, so after one rate dialog no more checks run until
        // the process restarts. The check also requires the tracked current activity name to equal
        // the conversation screen's simple name.
        if (!AttributionManager.isCompleted() &&
            !dialogShown &&
            !AppCache.hasAppRate() &&
            BaseActivity.currentActivityName() == ConversationChatActivity::class.java.simpleName
        ) {
            applyClientPrioritizes()
        }
    }


    private fun ensureLoggedInNotice() {
        if (!UserSession.isLoggedIn()) {
            MessageManager.showLoginPrompt()
        }
    }

    private var fragmentAdded = false
    private var isFirstResume = true

    private fun showNotificationTipIfNeeded() {
        // The tip requires the stored tab index to be at least 2. tabIndex is read once in
        // initView and selectTab does not update it. fragmentAdded limits the tip to once per
        // activity instance.
        if (ActivityUtils.isActivityExistsInStack(ConversationChatActivity::class.java) && tabIndex >= 2 && !NotificationUtil.isNotificationEnabled() && !fragmentAdded) {
            fragmentAdded = true
            val fragment = NotificationTipDialog.newInstance()
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(fragment, fragment.toString())
            // commitAllowingStateLoss does not throw if state was already saved, but the dialog
            // may then be dropped on restore.
            beginTransaction.commitAllowingStateLoss()
        }
    }

    private fun showAppRateDialog() {
        dialogShown = true
        val fragment = AppRateDialog.newInstance()

        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(fragment, fragment.toString())
        beginTransaction.commitAllowingStateLoss()
    }

    private fun handleIntent() {
        // Without extras, or with an empty roleid or message, nothing is sent. An unknown role id
        // is also ignored.
        val extras = intent.extras ?: return
        val roleid = extras.getString("roleid", "")
        val message = extras.getString("message", "")
        if (roleid.isNotEmpty() && message.isNotEmpty()) {
            val role = UserRoleListManager.findRole(roleid)

            role?.let { roleItem ->
                MessageManager.sendMessage(
                    roleid,
                    arrayListOf(message)
                ) {
                    // runOnUiThread makes the activity start run on the main thread whichever
                    // thread delivers the callback.
                    runOnUiThread {
                        ConversationChatActivity.start(
                            this,
                            roleItem,
                            entrance = "Push"
                        )
                    }

                }
            }
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions no
        // request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {

                }

                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }

                else -> {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private fun setupViews() {
        viewBinding.tabHome.setOnClickListener {
            viewBinding.viewPager.setCurrentItem(0, false)
        }
        viewBinding.tabChat.setOnClickListener {
            viewBinding.viewPager.setCurrentItem(1, false)
        }
        viewBinding.tabProfile.setOnClickListener {
            viewBinding.viewPager.setCurrentItem(2, false)
        }
        viewBinding.btnAddRole.setOnClickListener {
            AddCustomRoleActivity.start(this)
        }

        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })

        // Swiping is off, so pages change only through the tab buttons. A limit of 3 keeps all
        // three pages alive.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.offscreenPageLimit = 3

        viewBinding.viewPager.adapter = pagerAdapter
        val isLoggedIn = UserSession.isLoggedIn()
        // Logged-in users start on the profile tab (2), others on the chat tab (1). selectTab is
        // also called directly so the tab bar is set even if no page-change callback fires.
        if (isLoggedIn) {
            viewBinding.viewPager.setCurrentItem(2, false)
            selectTab(2)
        } else {
            viewBinding.viewPager.setCurrentItem(1, false)
            selectTab(1)
        }
    }


    private fun observeData() {
        UserRoleListManager.roleList.observe(this) {
            var unReadCount = 0
            // Only roles with a chat (a last message) count toward the badge. A total of 0 hides it.
            it.forEach { item ->
                UserRoleListManager.lastMessage(item.roleId)?.let { last ->
                    unReadCount += last.unread
                }
            }
            viewBinding.tvUnreadCount.visibility =
                if (unReadCount > 0) View.VISIBLE else View.GONE
            viewBinding.tvUnreadCount.text = "$unReadCount"
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // The first resume after creation is skipped, so the notification tip can appear
                // only on a later return to this screen.
                if (isFirstResume) {
                    isFirstResume = false
                } else {
                    showNotificationTipIfNeeded()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                isHomeAlive = false
            }
        })

        ChatConfigManager.unreadCount.observe(this) {
            viewBinding.viewRedDot.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
    }

    /** The tab bar shows again when the chat's record panel closes. */
    fun showBottomBar() {
        viewBinding.tabContainer.isVisible = true
    }

    /** The chat's record panel takes the tab bar's place. */
    fun hideBottomBar() {
        viewBinding.tabContainer.isVisible = false
    }

    /** The page on screen (FragmentStateAdapter tags each page "f" + its item id). */
    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentByTag("f${viewBinding.viewPager.currentItem}")

    private fun selectTab(selected: Int) {
        // Each tab child must be a ConstraintLayout with the icon at index 0 and the label at
        // index 1. selected must be a valid child index, or the cast at line 313 fails.
        for (i in 0 until viewBinding.tabContainer.childCount) {
            val tabView = viewBinding.tabContainer.getChildAt(i) as ConstraintLayout
            val iconIv = tabView.getChildAt(0)
            iconIv.isSelected = selected == i
            tabView.getChildAt(1).isSelected = selected == i
        }
        val selectedLayout = viewBinding.tabContainer.getChildAt(selected) as ConstraintLayout
        val iconIv = selectedLayout.getChildAt(0)
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.tab_icon_animation)
        iconIv.startAnimation(animation)
        if (selected == 0) {
            viewBinding.root.setBackgroundColor(resources.getColor(R.color.home_page_bg))
        } else {
            viewBinding.root.setBackgroundColor(resources.getColor(R.color.color_12121A))
        }
    }

    class PagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {

        /**
         * The item count must match the three tab indices 0 to 2, so the else branch is never
         * reached.
         */
        override fun getItemCount() = 3

        override fun createFragment(position: Int) = when (position) {

            0 -> ToolsFragment.newInstance()

            1 -> UserChatFragment.newInstance()

            2 -> ProfileFragment()

            else -> Fragment()
        }

    }
}
