/*
 * Tracks whether the user is VIP and turns ads off for VIP users and on for everyone else. The
 * flag is stored in preferences under sp_key_iap_is_vip and mirrored in a LiveData. After
 * initialize registers the IAP listener, a server check runs. A VIP answer is applied directly,
 * while a non-VIP answer only starts purchase observation, which can downgrade the user. All
 * changes pass through applyVipStatus or setVip into saveVipState, which writes preferences first
 * and then posts to the LiveData on the UI thread.
 */
package com.caldetec.chat.ui.subscription

import CalneVo.AppCache
import com.bribeza.cache.storage.CacheStorage as PrefsHelper

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.caldetec.chat.data.repository.VipStatusRepository
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.listener.VipStatusListener
import com.bribeza.log.YoloLog
import com.blankj.utilcode.util.ThreadUtils
import com.telsavio.telsavio.TelsaVio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * 负责管理VIP信息以及检查VIP
 */
class VipInfoManager {
    /**
     * Only the first element the listener delivers is used as the VIP flag.
     */
    private var vipListener: VipStatusListener<Boolean> = VipStatusListener { p0 -> applyVipStatus(p0[0]) }

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Seeded lazily from the stored flag, so observers see the persisted state before any check
     * finishes.
     */
    private val vipStateLiveData by lazy { MutableLiveData<Boolean>(PrefsHelper.getBoolean("sp_key_iap_is_vip", false)) }

    /**
     * Holds the running server request so that overlapping calls are dropped.
     */
    private var job: Job? = null

    companion object {
        val instance: VipInfoManager
            get() = Holder.holder
    }

    /**
     * Holder is initialized on first access to instance, so every caller shares one manager.
     */
    private object Holder {
        val holder = VipInfoManager()
    }

    fun initialize(context: Context) {
        IapVipStatusHelper.addVipStatusListener(vipListener)
        IapVipStatusHelper.init(context)
        updateVipStatusFromServer()
    }

    fun vipStateLive(): LiveData<Boolean> = vipState()
    private fun observeIapVip() {
        IapManager.observePurchaseState {
            // Only a lost purchase is acted on here, and even that is still checked against
            // activePurchase.
            if (!it) {
                applyVipStatus(false)
            }
        }
    }

    /**
     * 非VIP时，若本地仍有有效订阅则继续按VIP处理
     */
    private fun applyVipStatus(vip: Boolean) {
        if (vip) {
            saveVipState(true)
            TelsaVio.setAdEnabled(false)
        } else {
            // A false report is overridden while a purchase is still active. For example, if the
            // listener reports false but activePurchase returns a purchase, the user stays VIP and
            // ads stay off.
            val activePurchase = IapVipStatusHelper.activePurchase()
            if (activePurchase != null) {
                saveVipState(true)
                TelsaVio.setAdEnabled(false)
            } else {
                saveVipState(false)
                TelsaVio.setAdEnabled(true)
            }
        }
    }

    // 请求失败时最多重试一次
    private fun updateVipStatusFromServer(count: Int = 0) {
        // count 0 is the first request and 1 is the single retry. The call with count 2 returns
        // here.
        if (count > 1) return
        if (job?.isActive == true) {
            return
        }
        job = scope.launch(Dispatchers.IO) {
            VipStatusRepository.getInstance().getVipStatus()
                .catch {
                    YoloLog.d("VipInfoManager", it.message ?: "")
                    // Cleared before retrying because this coroutine is still active, so the
                    // isActive check would otherwise drop the retry.
                    job = null
                    updateVipStatusFromServer(count + 1)
                }
                .collect {
                    // The whole response is cached even when it says the user is not VIP.
                    AppCache.setChatVipStatus(it)
                    if (it.isVip) {
                        applyVipStatus(true)
                    } else {
                        // A non-VIP answer does not downgrade the user directly; the flag drops
                        // only when the purchase observer reports false.
                        observeIapVip()
                    }
                }
        }
    }

    /**
     * Makes concurrent callers compare and write the stored flag one at a time.
     */
    @Synchronized
    private fun saveVipState(isVip: Boolean) {
        // Writes and posts happen only on a change, so repeated identical reports notify no
        // observers.
        if (PrefsHelper.getBoolean("sp_key_iap_is_vip", false) != isVip) {
            PrefsHelper.put("sp_key_iap_is_vip", isVip)
            // Until this runs, isVip still returns the old LiveData value even though preferences
            // already hold the new one.
            ThreadUtils.runOnUiThread { vipState().value = isVip }
        }
    }

    private fun vipState(): MutableLiveData<Boolean> {
        return vipStateLiveData
    }

    fun openVipPage(context: Context, enterFrom: String) {
        if (isVip()) {
            VipRightInfoActivity.start(context, enterFrom)
        } else {
            PurchaseActivity.start(context, enterFrom,"")
        }
    }

    fun isVip(): Boolean {
        // Reads the LiveData first and falls back to preferences only when its value is null.
        val currentState = vipStateLive().value
        if (currentState != null) {
            return currentState
        } else {
            val sp = PrefsHelper.getBoolean("sp_key_iap_is_vip", false)
            return sp
        }
    }

    fun notifyVipChanged() {
        // Re-syncs the ad state to the current flag without changing the flag.
        TelsaVio.setAdEnabled(!isVip())
    }

    fun setVip(isVip: Boolean) {
        // Unlike applyVipStatus, this ignores activePurchase and stores the given value as it is.
        saveVipState(isVip)
        TelsaVio.setAdEnabled(!isVip)
    }
}
