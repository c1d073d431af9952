package com.caldetec.chat.help

import android.content.Context
import android.content.Intent

/**
 * The intent that starts the app the usual way (its launcher), for a push tapped before the app has
 * started; null if the package has no launcher.
 */
object HelpIntentHelper {

    fun createHelpIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
}
