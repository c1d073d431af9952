package com.bribeza.base.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object GooglePlayUtils {

    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    /**
     * Opens a Play link (market:// or https://play.google.com/...), or the store page of a
     * package name, in the Play Store app; in a browser when the Play Store is missing.
     */
    @JvmStatic
    fun openGooglePlay(context: Context, urlOrPackage: String) {
        val isLink = urlOrPackage.contains(":")
        val uri = Uri.parse(if (isLink) urlOrPackage else "market://details?id=$urlOrPackage")
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .setPackage(PLAY_STORE_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val id = uri.getQueryParameter("id") ?: urlOrPackage
            val web = if (uri.scheme == "market" || !isLink) "https://play.google.com/store/apps/details?id=$id" else urlOrPackage
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(web)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
