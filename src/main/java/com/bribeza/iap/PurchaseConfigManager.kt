/*
 * Supplies the product configuration for the purchase pages from three sources in turn: an
 * in-memory copy, the copy saved in CacheStorage, and a bundled asset file. fetchRemoteConfig
 * refreshes the saved copy from the server at most once every eight hours, unless
 * setNeedsRefresh(true) forces it. A successful response updates storage, memory, the registered
 * listeners and the update time, in that order. lifetimeProductIds and the purchased-item helpers
 * read from the same cached data.
 */
package com.bribeza.iap

import BelleDex.readAssetText
import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.iap.listener.OnFinishListener
import com.bribeza.iap.server.IapHttp
import com.bribeza.iap.server.request.PurchaseConfigParams
import com.bribeza.iap.server.response.purchase.PurchaseConfigResponse
import com.bribeza.iap.server.response.purchase.PurchaseItem
import com.bribeza.repository.http.model.common.ApiResponse

/**
 * 内购商品配置管理器
 *
 * 提供服务端商品配置的拉取、缓存和读取能力。
 * 当本地缓存过期（默认 8 小时）时，从服务端拉取最新配置并缓存到 SP。
 */
object PurchaseConfigManager {

    /** 配置文件名 */
    private const val CONFIG_FILE_NAME = "iap_purchase_config.json"

    /** 内存缓存 */
    private var cachedConfig: PurchaseConfigResponse? = null

    /** 缓存有效期：8 小时（毫秒） */
    private const val CACHE_DURATION_MS = 8 * 3600 * 1000

    /** 终身商品 ID 缓存 */
    private val purchasedProductIds = arrayListOf<String>()

    /** 是否需要强制刷新（下次调用 fetchRemoteConfig 时忽略缓存） */
    private var needsRefresh: Boolean = false

    /**
     * These listeners are told each time a server fetch succeeds; addOnFinishListener keeps each
     * instance at most once.
     */
    private var listeners = arrayListOf<OnFinishListener<PurchaseConfigResponse>>()

    /**
     * 缓存是否过期
     */
    private val isCacheExpired: Boolean get() {
        if (needsRefresh) return true
        // With nothing stored, the last update is 0, so the first check always counts as expired.
        // Example: a fetch at 10:00 stays fresh until just after 18:00, since the limit is
        // 28,800,000 ms.
        val lastUpdate = lastUpdateTime()
        val now = System.currentTimeMillis()
        return (now - lastUpdate) > CACHE_DURATION_MS
    }

    /**
     * 从服务端拉取商品配置
     *
     * 仅当缓存过期时才发起网络请求。
     * 请求成功后自动缓存到 SP 并更新内存缓存。
     */
    fun fetchRemoteConfig(context: Context) {
        // Returns silently when the cache is fresh or there is no network; the request result
        // arrives in handleConfigResponse.
        if (!isCacheExpired) return
        if (!NetworkUtils.isConnected()) return
        IapHttp.post(
            context,
            IapHttp.businessUrl("/api/subscription/cfg"),
            PurchaseConfigParams(),
            PurchaseConfigResponse::class.java,
            { handleConfigResponse(it) }
        )
    }

    /**
     * 读取商品配置
     */
    fun purchaseConfig(): PurchaseConfigResponse {
        var response = cachedConfig
        if (response != null) {
            return response
        }
        response = CacheStorage.getData(
            IapCacheConstant.PURCHASE_CONFIG_DATA,
            PurchaseConfigResponse(),
            PurchaseConfigResponse::class.java
        )
        // A stored config counts only if its default page has products. Otherwise the asset is
        // read, and because that result is not kept in cachedConfig, every such call reads the
        // asset again.
        return if (response.purchasePageBean.default.purchaseList.isNotEmpty()) {
            cachedConfig = response
            response
        } else {
            readDefaultConfig()
        }
    }

    /**
     * 读取本地默认商品配置
     */
    private fun readDefaultConfig(): PurchaseConfigResponse {
        val assetsContent = readAssetText(IapManager.getContext(), CONFIG_FILE_NAME)
        // An empty asset text throws, because there is no further fallback.
        if (assetsContent.isEmpty()) {
            throw YoloIapException("DefaultPurchaseConfig is null,please init!!!")
        }
        // Malformed JSON falls through to an empty PurchaseConfigResponse instead of throwing.
        runCatching {
            return GsonUtils.fromJson(assetsContent, PurchaseConfigResponse::class.java)
        }
        return PurchaseConfigResponse()
    }

    /**
     * 默认、节日、新用户商品页中的终身商品 ID
     */
    fun lifetimeProductIds(): ArrayList<String> {
        // The list is built once from the current config and then reused, so a later server config
        // does not change it. While no lifetime items exist, the scan repeats on each call, and an
        // ID listed on several pages is added more than once.
        if (purchasedProductIds.isEmpty()) {
            val bean = purchaseConfig()
            bean.purchasePageBean.default.purchaseList.forEach {
                if (it.type == "lifetime") {
                    purchasedProductIds.add(it.productId)
                }
            }
            bean.purchasePageBean.holiday.purchaseList.forEach {
                if (it.type == "lifetime") {
                    purchasedProductIds.add(it.productId)
                }
            }
            bean.purchasePageBean.newUser.purchaseList.forEach {
                if (it.type == "lifetime") {
                    purchasedProductIds.add(it.productId)
                }
            }
        }
        return purchasedProductIds

    }

    fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }

    /**
     * 处理服务端返回的配置数据
     */
    private fun handleConfigResponse(baseResponse: ApiResponse<PurchaseConfigResponse?>) {
        // Success needs code 0 and non-null data. The data is saved before memory and listeners
        // are updated, and the update time is written last, so a failed response leaves the update
        // time unchanged and an already expired cache stays expired for the next
        // fetchRemoteConfig.
        if (baseResponse.code() == 0 && baseResponse.data != null) {
            CacheStorage.put(
                IapCacheConstant.PURCHASE_CONFIG_DATA,
                baseResponse.data
            )
            cachedConfig = baseResponse.data
            notifyListeners(baseResponse.data!!)
            saveUpdateTime()
            if (IapNetConfig.debugEnabled) {
                "服务器获取商品配置:${(GsonUtils.toJson(baseResponse.data))}"
            }
        } else if (IapNetConfig.debugEnabled) {
            ToastUtils.showShort("商品列表接口出现异常,请检查!!!")
            "商品列表接口请求异常,errorCode:${baseResponse.code()},response:${baseResponse}"
        }
    }

    private fun notifyListeners(response: PurchaseConfigResponse) {
        listeners.forEach { it.onFinish(response) }
    }

    /**
     * 保存更新时间
     */
    private fun saveUpdateTime() {
        CacheStorage.put(IapCacheConstant.updateConfigTime, System.currentTimeMillis())
    }

    /**
     * 获取上次更新时间
     */
    private fun lastUpdateTime(): Long {
        return CacheStorage.getLong(IapCacheConstant.updateConfigTime, 0L)
    }

    fun addOnFinishListener(onFinishListener: OnFinishListener<PurchaseConfigResponse>) {
        if (!listeners.contains(onFinishListener)) {
            this.listeners.add(onFinishListener)
        }
    }

    fun removeOnFinishListener(onFinishListener: OnFinishListener<PurchaseConfigResponse>) {
        listeners.remove(onFinishListener)
    }

    /**
     * Returns null when no purchased item has been saved.
     */
    fun loadPurchasedItem(): PurchaseItem? {
        return CacheStorage.getData<PurchaseItem?>(
            IapCacheConstant.purchasedItemInfo, null, PurchaseItem::class.java
        )
    }

    fun savePurchasedItem(bean: PurchaseItem) {
        CacheStorage.put(IapCacheConstant.purchasedItemInfo, bean)
    }
}
