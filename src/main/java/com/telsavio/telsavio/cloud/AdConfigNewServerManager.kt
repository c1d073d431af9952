/*
 * Supplies the ad configuration, a map from ad format to lists of ad bundles, and refreshes it
 * from a remote repository. All state lives in the companion object and is shared by the single
 * instance. loadAdConfig picks the first available source in this order: the built-in test JSON in
 * test mode, the in-memory copy, the bundled asset file when asset mode is on, the persisted copy,
 * and then the asset file as a fallback. attach must run first, because building from the asset
 * needs the stored Application. updateCloudConfig fetches at most once every five minutes, then
 * replaces the in-memory copy, notifies listeners, and persists the result and its timestamp.
 */
package com.telsavio.telsavio.cloud

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.telsavio.telsavio.cloud.bean.AdBundle
import com.telsavio.telsavio.cloud.bean.AdCloudResponse
import com.telsavio.telsavio.cloud.bean.AdConfigSource
import com.telsavio.telsavio.cloud.bean.AdConfigSourceBundle
import com.telsavio.telsavio.cloud.bean.AdGroup
import com.telsavio.telsavio.TelsaVio
import com.telsavio.telsavio.api.source.AdUnitRepository
import com.telsavio.telsavio.cloud.bean.Country
import com.telsavio.telsavio.cloud.bean.hasAdConfig
import com.telsavio.telsavio.cloud.bean.toAdGroup
import com.telsavio.telsavio.task.ResultCallback
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.log.YoloLog
import com.bribeza.repository.http.util.PhoneInfoUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * The private constructor means instances come only from getInstance. All fields sit in the
 * companion, so the instance only carries the methods.
 */
class AdConfigNewServerManager private constructor() {
    companion object {

        @Volatile
        private var instance: AdConfigNewServerManager? = null

        fun getInstance(): AdConfigNewServerManager {
            // This is double-checked locking on the companion. The @Volatile field lets the
            // unsynchronized first read see a fully built instance, and the second check inside
            // the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: AdConfigNewServerManager().also { instance = it }
            }
        }

        @Volatile
        private var listeners: MutableList<ResultCallback<AdCloudResponse>>? = null

        /**
         * The list is created on the first add. A CopyOnWriteArrayList lets a listener remove
         * itself while notifyListeners is iterating, without disturbing that iteration.
         */
        fun addListener(listener: ResultCallback<AdCloudResponse>) {
            if (listeners == null) {
                listeners = CopyOnWriteArrayList()
            }
            listeners?.add(listener)
        }

        /**
         * Before any listener has been added the list is null, so this call does nothing.
         */
        fun removeListener(listener: ResultCallback<AdCloudResponse>) {
            listeners?.remove(listener)
        }

        /**
         * Set by attach and read by buildAdConfig. If attach has not run, the non-null assertion
         * in buildAdConfig throws, and loadAssetConfig turns that into an empty response.
         */
        private var appContext: Application? = null

        private const val CACHE_KEY = "file_key_cloud_app_new_config"

        /**
         * The timestamp key is derived from CACHE_KEY, so changing CACHE_KEY also moves where the
         * last update time is stored.
         */
        private const val UPDATE_TIME_KEY = "${CACHE_KEY}_update_time"

        // 是否已从服务端拿到有效配置
        private var fetchedFromServer: Boolean = false

        // 是否正在拉取远端配置
        private var updateInProgress: Boolean = false

        // 内存中的配置缓存
        private var cachedResponse: AdCloudResponse? = null

        /**
         * Fetches launched here run on the IO dispatcher, so notifyListeners calls its callbacks
         * off the main thread.
         */
        private val cloudScope: CoroutineScope = CoroutineScope(
            Dispatchers.IO
        )

        /**
         * Parsed only by parseTestConfig in test mode. For each of six formats it holds one
         * default bundle with an empty ad_tag and one bundle tagged "test".
         */
        private const val TEST_CONFIG_JSON = "{\"ad_config\":{\"app_open\":[{\"ad_bundle_id\":\"test_app_open_01\",\"ad_bundle_name\":\"test_app_open\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"app_open\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_ad_app_o_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/3419835294\",\"mediation_platform\":\"admob\",\"weight\":60}]},{\"ad_bundle_id\":\"test_app_open_02\",\"ad_bundle_name\":\"test_app_open_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"app_open\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"test_ad_app_o_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/3419835294\",\"mediation_platform\":\"admob\",\"weight\":60}]}],\"banner\":[{\"ad_bundle_id\":\"test_banner_01\",\"ad_bundle_name\":\"test_banner\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"banner\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_banner\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/6300978111\",\"mediation_platform\":\"admob\",\"weight\":50}]},{\"ad_bundle_id\":\"test_banner_02\",\"ad_bundle_name\":\"test_banner_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"banner\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"test_banner\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/6300978111\",\"mediation_platform\":\"admob\",\"weight\":50}]}],\"interstitial\":[{\"ad_bundle_id\":\"test_interstitial_01\",\"ad_bundle_name\":\"test_interstitial\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"interstitial\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_adb_i_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/1033173712\",\"mediation_platform\":\"admob\",\"weight\":60},{\"ad_unit_name\":\"common_adb_i_m\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/8691691433\",\"mediation_platform\":\"admob\",\"weight\":50}]},{\"ad_bundle_id\":\"test_interstitial_02\",\"ad_bundle_name\":\"test_interstitial_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"interstitial\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"common_adb_i_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/1033173712\",\"mediation_platform\":\"admob\",\"weight\":60},{\"ad_unit_name\":\"test_adb_i_m\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/8691691433\",\"mediation_platform\":\"admob\",\"weight\":50}]}],\"rewarded\":[{\"ad_bundle_id\":\"test_rewarded_01\",\"ad_bundle_name\":\"test_rewarded\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"rewarded\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_ad_rewarded_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/5224354917\",\"mediation_platform\":\"admob\",\"weight\":60}]},{\"ad_bundle_id\":\"test_rewarded_02\",\"ad_bundle_name\":\"test_rewarded_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"rewarded\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"test_ad_rewarded_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/5224354917\",\"mediation_platform\":\"admob\",\"weight\":60}]}],\"rewarded_interstitial\":[{\"ad_bundle_id\":\"test_rewarded_interstitial_01\",\"ad_bundle_name\":\"test_rewarded_interstitial\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"rewarded_interstitial\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_ad_rewarded_i_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/5354046379\",\"mediation_platform\":\"admob\",\"weight\":60}]},{\"ad_bundle_id\":\"test_rewarded_interstitial_02\",\"ad_bundle_name\":\"test_rewarded_interstitial_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"rewarded_interstitial\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"test_ad_rewarded_i_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/5354046379\",\"mediation_platform\":\"admob\",\"weight\":60}]}],\"native\":[{\"ad_bundle_id\":\"test_native_01\",\"ad_bundle_name\":\"test_native\",\"ad_max_cache_count\":3,\"is_format_default\":true,\"ad_format\":\"native\",\"ad_tag\":\"\",\"groups\":[{\"ad_unit_name\":\"common_ad_n_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/2247696110\",\"mediation_platform\":\"admob\",\"weight\":60},{\"ad_unit_name\":\"common_ad_n_m\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/1044960115\",\"mediation_platform\":\"admob\",\"weight\":50}]},{\"ad_bundle_id\":\"test_native_02\",\"ad_bundle_name\":\"test_native_ad_tag_test\",\"ad_max_cache_count\":3,\"is_format_default\":false,\"ad_format\":\"native\",\"ad_tag\":\"test\",\"groups\":[{\"ad_unit_name\":\"test_ad_n_h\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/2247696110\",\"mediation_platform\":\"admob\",\"weight\":60},{\"ad_unit_name\":\"test_ad_n_m\",\"ad_unit_id\":\"ca-app-pub-3940256099942544/1044960115\",\"mediation_platform\":\"admob\",\"weight\":50}]}]}}"

        // 测试模式下使用的配置
        private var testResponse: AdCloudResponse? = null

    }

    /**
     * 判断是否应该更新配置：距上次更新超过五分钟时需要更新
     */
    private fun isCloudUpdateDue(): Boolean {
        // 获取本地缓存的更新时间
        val localUpdateTime = CacheStorage.getLong(UPDATE_TIME_KEY, 0L)
        // The interval is 5*60*1000 = 300,000 ms. Example: saved 1,000,000, now 1,250,000 gives a
        // difference of 250,000, which is not due. With no saved time the default 0 makes the
        // first call due.
        return ((System.currentTimeMillis().toDouble() - localUpdateTime) > 5 * 60 * 1000) // 五分钟

    }

    /**
     * 从asset目录加载广告配置文件（ad_config_source.json）
     */
    private fun loadAssetConfig(): AdCloudResponse {
        var result: AdCloudResponse? = null
        // Any throwable from buildAdConfig is caught here, including a missing appContext or an
        // asset that fails to parse, and the method returns an empty AdCloudResponse instead of
        // null.
        runCatching {
            result = buildAdConfig()
        }.onFailure {
            it.printStackTrace()
            "it=${it.message}"
        }
        return result ?: AdCloudResponse()
    }

    /**
     * A parse failure is swallowed, and the caller receives an empty response rather than an
     * exception.
     */
    private fun parseTestConfig(): AdCloudResponse {
        var result: AdCloudResponse? = null
        runCatching {
            result = GsonUtils.fromJson(
                TEST_CONFIG_JSON, AdCloudResponse::class.java
            )
        }
        return result ?: AdCloudResponse()
    }

    /**
     * 根据asset中的json生成配置数据
     */
    private fun buildAdConfig(): AdCloudResponse? {
        // Precondition: attach has stored the Application.
        val context: Context = appContext!!
        val adConfigSourceJson = context.readTextFromAsset("ad_config_source.json")
        val adConfigSource: AdConfigSource = adConfigSourceJson.let {
            GsonUtils.fromJson(it, AdConfigSource::class.java)
        }
        // The device id is read as a hex number and reduced mod 100 to give a stable bucket for
        // percentage rollouts. Example: "ff" is 255, and 255 mod 100 = 55. An id that is not valid
        // hex falls back to bucket 0.
        val imeiOrAndroidId = PhoneInfoUtils.getDeviceId(context)
        val hexGroupKey = runCatching {
            BigInteger(imeiOrAndroidId, 16).remainder(BigInteger.valueOf(100)).toLong()
        }.getOrNull() ?: 0L
        // The network country comes first, uppercased. An empty result falls through to the device
        // locale below.
        var countryCode =
            ((context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                ?.networkCountryIso ?: "").uppercase()
        if (countryCode.isEmpty()) {
            runCatching {
                val locale = context.resources.configuration.locales.get(0)
                val country = locale?.country ?: ""
                // A locale country containing "_" keeps only the part before it, uppercased.
                countryCode = if (country.contains("_")) {
                    country.split("_")[0].uppercase()
                } else {
                    country
                }
            }
        }
        val adCloudResponse = AdCloudResponse()
        // Each ad type key is processed on its own. Only types that end with at least one bundle
        // are written to the response.
        for (adTypeStr in adConfigSource.keys) {
            "adTypeStr = $adTypeStr"
            val adSourceBundleList: List<AdConfigSourceBundle>? = adConfigSource[adTypeStr]
            // A type with a null or empty bundle list is skipped and left out of the response.
            if (adSourceBundleList.isNullOrEmpty()) continue

            val countryLimitAdSourceBundleList = ArrayList<AdConfigSourceBundle>()
            //默认
            var defaultAdBundleList = ArrayList<AdBundle>()
            val beginTime = System.currentTimeMillis()
            "adSourceBundleList size = ${adSourceBundleList.size}"
            adSourceBundleList.forEach {
                "adSourceBundle = $it"
                val adUnitId = it.configId
                val adBundleName = it.name
                val adFormat = it.adFormat
                val adMaxCacheCount = it.adMaxCacheCount
                val isDefault = it.isDefault
                // Default bundles always get an empty tag. The country pass later relies on this
                // tag to find the default fallback for a bundle.
                val adTag: String = if (it.isDefault) "" else it.adTag

                for (result in it.groups) {
                    // 某项目国家全部使用同样配置的场景
                    if (result.isDefault == 1) {
                        val adUnitSourceList = result.adBundle
                        val adGroupList = ArrayList<AdGroup>(10)
                        adUnitSourceList.forEach { s ->
                            val adGroup =
                                s.toAdGroup()
                            adGroupList.add(adGroup)
                        }
                        // Each default group adds its own AdBundle, so a source bundle with two
                        // default groups yields two entries here.
                        defaultAdBundleList.add(
                            AdBundle(
                                adUnitId,
                                adBundleName,
                                adMaxCacheCount,
                                adFormat,
                                adTag,
                                adGroupList,
                                isDefault
                            )
                        )
                    } else {
                        // This runs once per non-default group, not once per bundle. A source
                        // bundle with two such groups is still added only once for the country
                        // pass below.
                        if (countryLimitAdSourceBundleList.lastOrNull() !== it) {
                            countryLimitAdSourceBundleList.add(it)
                        }
                    }
                }
            }
            YoloLog.d(
                "ad_config_source",
                "${adTypeStr} adSourceBundleList.forEach: ${System.currentTimeMillis() - beginTime}"
            )
            // The country pass runs only when a country code is known and at least one bundle has
            // a non-default group. Otherwise the default list is used as built.
            if (!TextUtils.isEmpty(countryCode) && countryLimitAdSourceBundleList.isNotEmpty()) {
                val countryLimitAdBundleList = ArrayList<AdBundle>()
                for (it in countryLimitAdSourceBundleList) {
                    val adUnitId = it.configId
                    val adBundleName = it.name
                    val adFormat = it.adFormat
                    val adMaxCacheCount = it.adMaxCacheCount
                    val isDefault = it.isDefault
                    val adTag: String = if (it.isDefault) "" else it.adTag
                    var match = false
                    for (result in it.groups) {
                        if (result.isDefault != 1) {
                            // The lookup uses indexOf with a Country built from the code alone, so
                            // whether it matches depends on Country's equality.
                            val country = Country(countryCode)
                            val index = result.countryList.indexOf(country)
                            if (index == -1) continue
                            // A country entry with percentage p matches buckets 100-p through 99.
                            // Example: with p = 30, buckets 70 to 99 match, so the bucket 55 from
                            // "ff" does not.
                            var percentage = result.countryList[index].percentage
                            // 某项目特殊国家特殊配置的场景
                            if (hexGroupKey >= 100 - percentage) {
                                val adUnitSourceList = result.adBundle
                                val adGroupList = ArrayList<AdGroup>(10)
                                adUnitSourceList.forEach { s ->
                                    val adGroup =
                                        s.toAdGroup()
                                    adGroupList.add(adGroup)
                                }
                                countryLimitAdBundleList.add(
                                    AdBundle(
                                        adUnitId,
                                        adBundleName,
                                        adMaxCacheCount,
                                        adFormat,
                                        adTag,
                                        adGroupList,
                                        isDefault
                                    )
                                )
                                // A bundle whose groups match more than once adds one AdBundle per
                                // matching group.
                                match = true
                            }
                        }
                    }
                    // With no matching group, the bundle falls back to a default AdBundle found by
                    // its tag. That lookup depends on AdBundle's equality for an object built from
                    // the tag alone, and nothing is added if no default has that tag.
                    if (!match) {
                        val index = defaultAdBundleList.indexOf(
                            AdBundle(adTag)
                        )
                        if (index != -1) {
                            countryLimitAdBundleList.add(defaultAdBundleList[index])
                        }
                    }
                }
                // Once the country pass runs, its list replaces the defaults for this type.
                // Bundles made only of default groups are then not in the result unless a fallback
                // by tag brings one in.
                defaultAdBundleList = countryLimitAdBundleList
            }
            // An empty list is not stored, so callers see a missing key rather than an empty list.
            if (defaultAdBundleList.isNotEmpty()) {
                adCloudResponse.adConfig[adTypeStr] = defaultAdBundleList
                "adCloud = ${adCloudResponse.adConfig}"
            }
            YoloLog.d(
                "ad_config_source",
                "${adTypeStr} end: ${System.currentTimeMillis() - beginTime}"
            )
        }
        YoloLog.d(
            "ad_config_source",
            "initAdConfig: $imeiOrAndroidId $hexGroupKey = ${adCloudResponse.adConfig}"
        )
        return adCloudResponse
    }

    /**
     * 从assets目录读取text
     */
    private fun Context.readTextFromAsset(fileName: String): String {
        // Both streams are tracked outside the try so the finally block can close whatever was
        // opened before a failure.
        var bufferedReader: BufferedReader? = null
        var inputStream: InputStream? = null
        var text = ""
        try {
            val sb = StringBuilder()
            var line: String?
            inputStream = assets.open(fileName)
            bufferedReader = BufferedReader(InputStreamReader(inputStream))
            // Lines are joined without separators. That is harmless for JSON but changes any text
            // that depends on line breaks.
            while ((bufferedReader.readLine().also { line = it }) != null) {
                sb.append(line)
            }
            text = sb.toString()
        } catch (e: Throwable) {
            // Any failure returns "", because text is assigned only after the whole file has been
            // read.
            e.printStackTrace()
        } finally {
            // Both closes share one catch, so an IOException from the first skips the second.
            try {
                inputStream?.close()
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return text
    }

    /**
     * Each listener gets the same response object that was just stored in cachedResponse, on the
     * coroutine's IO thread.
     */
    private fun notifyListeners(response: AdCloudResponse) {
        listeners?.forEach {
            it.onResult(response)
        }
    }

    /**
     * Stores the context before loading, because loadAdConfig may need it to read the asset.
     */
    fun attach(application: Application) {
        appContext = application
        loadAdConfig()
    }

    /**
     * The test branch keeps its parsed result in testResponse and never touches cachedResponse.
     * Turning test mode off therefore falls through to the normal sources.
     */
    public fun loadAdConfig(): AdCloudResponse {
        // 测试模式下直接返回测试配置
        if (TelsaVio.isTestMode) {
            if (testResponse == null) {
                testResponse = parseTestConfig()
            }
            return testResponse ?: AdCloudResponse()
        }

        // 优先返回内存中的缓存数据
        cachedResponse?.let { return it }

        // 如果配置了使用assets配置文件，则从资产文件加载
        if (TelsaVio.useAssetConfig) {
            // The asset result is kept for the rest of the process, so later calls return it
            // through the in-memory check without reading the file again.
            val assetConfigResponse = loadAssetConfig()
            cachedResponse = assetConfigResponse
            return cachedResponse!!
        }

        // 显式添加Throwable捕获
        try {
            // Read failures are only printed. This leaves cachedResponse null, and the asset
            // fallback below takes over.
            cachedResponse = CacheStorage.getData<AdCloudResponse?>(
                CACHE_KEY,
                null,
                AdCloudResponse::class.java
            )
        } catch (throwable: Throwable) {

            throwable.printStackTrace()
        }

        // 如果缓存为空，则从asset目录中fallback加载配置文件
        if (cachedResponse == null) {
            // The asset result here is kept only in memory and is not persisted.
            cachedResponse = loadAssetConfig()
        }
        return cachedResponse ?: AdCloudResponse()
    }

    /**
     * 更新广告配置：首次启动或距上次更新超过五分钟时从服务端拉取
     */
    fun updateCloudConfig() {
        // 检查是否需要更新
        if (!isCloudUpdateDue()) return

        // 防止重复请求
        if (updateInProgress) {
            // This also returns while a fetch is in flight. The flag is reset only by the flow's
            // onCompletion.
            return
        }

        // The flag is set before launch, so a second call made before the coroutine starts still
        // returns early.
        updateInProgress = true

        // 在协程中拉取远端广告配置
        cloudScope.launch(Dispatchers.IO) {
            // catch swallows upstream errors, so collect simply ends with no result. onCompletion
            // clears the in-progress flag after success, error or cancellation.
            val flow: Flow<AdCloudResponse> =
                AdUnitRepository.getInstance().getAdUnitCfg()
                    .catch { throwable ->
                        throwable.printStackTrace()
                    }
                    .onCompletion { cause -> updateInProgress = false }

            // Only results that carry ad config are applied. The timestamp is saved only then, so
            // an empty or failed fetch leaves the update due for the next call.
            flow.collect { result ->
                if (result.hasAdConfig()) {
                    // Set even in test mode. In that case the result is neither cached, sent to
                    // listeners nor persisted.
                    fetchedFromServer = true
                    // 不覆盖测试配置
                    if (!TelsaVio.isTestMode) {
                        // 缓存拉取得到的配置
                        cachedResponse = result
                        // 通知监听者
                        notifyListeners(result)
                        // 持久化保存配置数据
                        CacheStorage.put(CACHE_KEY, result)
                        // 持久化保存更新时间
                        CacheStorage.put(
                            UPDATE_TIME_KEY,
                            System.currentTimeMillis()
                        )
                    }
                }
            }
        }
    }
}
