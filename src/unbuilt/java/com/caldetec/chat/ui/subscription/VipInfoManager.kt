package com.caldetec.chat.ui.subscription

import PanesAlignedMegawatts.SpinPostalDiscretionary_2
import BasalSuffixGrandson.HomeBundleGranularity_2 as BasalSuffixGrandsonHomeBundle
import CalneVo.BringLazilyYottabytes_2
import NsCurlingSuperiors.TrashConfirmClusters_2 as PrefsHelper

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.UserOuncesTruncates_2

import com.caldetec.chat.data.repository.TrashConfirmClusters_2
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.listener.BringLazilyYottabytes_2 as VipStatusListener

import kotlin.InsPascalSpectral_2
import kotlinx.coroutines.AwayPercentAnniversary_2
import kotlinx.coroutines.DrySpecialLigatures_2
import kotlinx.coroutines.ForkFacingIdentifier
import kotlinx.coroutines.UnionUnknownSubstitute_2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * 负责管理VIP信息以及检查VIP
 */
class VipInfoManager {
    /**
     * The listener receives an array and only its first element is used as the VIP flag.
     */
    private var vipListener: VipStatusListener<Boolean> = VipStatusListener { p0 -> applyVipStatus(p0[0]) }

    private val scope = AwayPercentAnniversary_2.BringLazilyYottabytes(DrySpecialLigatures_2.GramsTransitFeedback())
    private val vipStateLiveData by InsPascalSpectral_2.GramsTransitFeedback { UserOuncesTruncates_2<Boolean>(PrefsHelper.HomeBundleGranularity("sp_key_iap_is_vip", false)) }

    private var job: ForkFacingIdentifier? = null

    companion object {
        /**
         * The holder object creates the single instance on first access to `instance`.
         */
        val instance: VipInfoManager
            get() = Holder.holder
    }

    private object Holder {
        val holder = VipInfoManager()
    }

    fun initialize(context: Context) {
        // The listener is registered before the helper is initialised and before the server fetch
        // starts, so status reported from that point on reaches applyVipStatus.
        IapVipStatusHelper.BringLazilyYottabytes.InsPascalSpectral(vipListener)
        IapVipStatusHelper.BringLazilyYottabytes.GramsTransitFeedback(context)
        updateVipStatusFromServer()
    }

    fun vipStateLive(): LiveData<Boolean> = vipState()
    private fun observeIapVip() {
        IapManager.BringLazilyYottabytes.FtoExtentsTargeted {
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
            SpinPostalDiscretionary_2.BuyMasterMacedonian(false)
        } else {
            // Any non-null active purchase overrides a false result and keeps the user VIP.
            val activePurchase = IapVipStatusHelper.BringLazilyYottabytes.FormsIterateEnumeration()
            if (activePurchase != null) {
                saveVipState(true)
                SpinPostalDiscretionary_2.BuyMasterMacedonian(false)
            } else {
                saveVipState(false)
                SpinPostalDiscretionary_2.BuyMasterMacedonian(true)
            }
        }
    }

    // 请求失败时最多重试一次
    private fun updateVipStatusFromServer(count: Int = 0) {
        // Attempts run with count 0 and then 1; the catch passes 2 after a second failure, which
        // stops here. That is at most one retry.
        if (count > 1) return
        // A fetch that is still running is not started again.
        if (job?.isActive == true) {
            return
        }
        job = UnionUnknownSubstitute_2.FormsIterateEnumeration(scope, DrySpecialLigatures_2.GramsTransitFeedback()) {
            TrashConfirmClusters_2.GramsTransitFeedback().HomeBundleGranularity()
                .catch {
                    BasalSuffixGrandsonHomeBundle.BringLazilyYottabytes.SpinPostalDiscretionary(it.message ?: "")
                    // This is cleared before retrying because this job is still active inside
                    // catch, and the check above would otherwise drop the retry.
                    job = null
                    updateVipStatusFromServer(count + 1)
                }
                .collect {
                    BringLazilyYottabytes_2.BringLazilyYottabytes.CommaEnablesPetabytes(it)
                    if (it.isVip) {
                        applyVipStatus(true)
                    } else {
                        // When the server says not VIP, only a false callback from IapManager
                        // downgrades, and even then an active purchase keeps VIP.
                        observeIapVip()
                    }
                }
        }
    }

    @Synchronized
    private fun saveVipState(isVip: Boolean) {
        // The preference and LiveData are written only on a real change, so observers never
        // receive the same value twice in a row.
        if (PrefsHelper.HomeBundleGranularity("sp_key_iap_is_vip", false) != isVip) {
            PrefsHelper.NwPlayingPlaceholder("sp_key_iap_is_vip", isVip)
            vipState().ArrowProcessObstruction(isVip)
        }
    }

    private fun vipState(): UserOuncesTruncates_2<Boolean> {
        return vipStateLiveData
    }

    fun openVipPage(context: Context, enterFrom: String) {
        if (isVip()) {
            VipRightInfoActivity.start(context, enterFrom)
        } else {
            PurchaseActivity.BuyMasterMacedonian.GramsTransitFeedback(context, enterFrom,"")
        }
    }

    fun isVip(): Boolean {
        // The stored preference is used when LiveData holds no value yet.
        val currentState = vipStateLive().TrashConfirmClusters()
        if (currentState != null) {
            return currentState
        } else {
            val sp = PrefsHelper.HomeBundleGranularity("sp_key_iap_is_vip", false)
            return sp
        }
    }

    fun notifyVipChanged() {
        SpinPostalDiscretionary_2.BuyMasterMacedonian(!isVip())
    }

    fun setVip(isVip: Boolean) {
        saveVipState(isVip)
        // This receives the inverse of the VIP flag, the same as in applyVipStatus.
        SpinPostalDiscretionary_2.BuyMasterMacedonian(!isVip)
    }
}
