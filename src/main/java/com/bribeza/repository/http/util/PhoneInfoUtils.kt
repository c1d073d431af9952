package com.bribeza.repository.http.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File
import java.net.NetworkInterface
import java.util.Locale

/**
 * Device facts sent with the install and report requests.
 */
object PhoneInfoUtils {

    /**
     * The Android ID.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * The advertising id needs Play services' ads-identifier library, which the app does not
     * carry; empty until it does.
     */
    @JvmStatic
    fun getGaid(context: Context): String = ""

    /**
     * Mobile country code of the network, e.g. "310"; empty without a SIM network.
     */
    @JvmStatic
    fun getMcc(context: Context): String = networkOperator(context).let { if (it.length >= 3) it.substring(0, 3) else "" }

    /**
     * Mobile network code, e.g. "260".
     */
    @JvmStatic
    fun getMnc(context: Context): String = networkOperator(context).let { if (it.length > 3) it.substring(3) else "" }

    @JvmStatic
    fun getLanguage(context: Context): String = currentLocale(context).language

    @JvmStatic
    fun getTimestamp(): Long = System.currentTimeMillis()

    /**
     * True when an su binary is present.
     */
    @JvmStatic
    fun isRooted(context: Context): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/vendor/bin/su")
            .any { File(it).exists() }

    /**
     * True when a VPN interface (tun/ppp/pptp) is up.
     */
    @JvmStatic
    fun isVpnUsed(): Boolean = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp") || it.name.startsWith("pptp")) }
    } catch (e: Exception) {
        false
    }

    private fun networkOperator(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperator.orEmpty()

    private fun currentLocale(context: Context): Locale {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }
}
