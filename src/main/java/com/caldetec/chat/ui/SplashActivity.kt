package com.caldetec.chat.ui

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts

import BrileLio.AppBootstrap

import com.bribeza.cache.storage.CacheStorage
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.bot.R
import com.caldetec.chat.help.TrashConfirmClusters_2
import com.caldetec.chat.ui.guide.GuideActivity
import com.caldetec.chat.ui.main.HomeActivity
import com.caldetec.chat.ui.subscription.PurchaseActivity
import com.caldetec.chat.ui.subscription.VipInfoManager

/**
 * The launcher. The first run goes through the guide first.
 */
class SplashActivity : BaseActivity(R.layout.activity_splash) {

    companion object {

        private const val SP_KEY_GUIDE_SHOWN = "sp_key_start_guide_shown"

        /**
         * Read and cleared by the main screen.
         */
        @Volatile
        private var pending = false

        @JvmStatic
        fun isPending(): Boolean = pending

        @JvmStatic
        fun setPending(pending: Boolean) {
            this.pending = pending
        }
    }

    // The guide closes itself after its last page; the start goes on from here.
    private val guideLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        CacheStorage.put(SP_KEY_GUIDE_SHOWN, true)
        openMain("guide_page")
    }

    private var started = false

    override fun initViews(savedInstanceState: Bundle?) {
        started = savedInstanceState != null
    }

    // The start goes on once this screen is started: the first start's hot-start set-up
    // (ForegroundTracker -> AppBootstrap.onHotStart) has then set the hosts and keys it uses.
    override fun onStart() {
        super.onStart()
        if (started) {
            return
        }
        started = true
        AppBootstrap.onColdStart(this)
        // The ads set-up: consent first, then the ad SDKs.
        TrashConfirmClusters_2.GramsTransitFeedback(this)
        if (!CacheStorage.getBoolean(SP_KEY_GUIDE_SHOWN, false)) {
            guideLauncher.launch(Intent(this, GuideActivity::class.java))
        } else {
            openMain("cold_start")
        }
    }

    /**
     * A user without VIP sees the paywall, entered from the guide ("guide_page": its close goes to
     * the set-up role's chat or the main screen) or from a later run's start ("cold_start": its
     * close goes to HomeActivity); a VIP user goes to the main screen.
     */
    private fun openMain(enterFrom: String) {
        if (VipInfoManager.instance.isVip()) {
            HomeActivity.start(this)
        } else {
            PurchaseActivity.start(this, enterFrom, "")
        }
        finish()
    }
}
