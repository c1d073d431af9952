package com.caldetec.chat.ui

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts

import com.bribeza.cache.storage.CacheStorage
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.bot.R
import com.caldetec.chat.ui.guide.GuideActivity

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
        openMain()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            return
        }
        if (!CacheStorage.getBoolean(SP_KEY_GUIDE_SHOWN, false)) {
            guideLauncher.launch(Intent(this, GuideActivity::class.java))
        } else {
            openMain()
        }
    }

    /**
     * The next screen of a later run is the paywall (enter_from "cold_start") for a user without
     * VIP, or HomeActivity; neither is in the build yet, so the splash only closes.
     */
    private fun openMain() {
        finish()
    }
}
