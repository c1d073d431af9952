/*
 * Holds string constants naming the places a subscription dialog can be opened from, grouped in a
 * nested object.
 */
package com.caldetec.chat.ui.subscription

object SubscriptionAnalytics {

    //订阅弹框入口

    object SubscriptionEntry {

        const val HOME_PAGE = "home_page"

        const val GUIDE_PAGE = "guide_page"

        const val COLD_START = "cold_start"

        const val CHAT_SETTING = "chat_setting"

        const val VIEW_IMG = "view_img"

        const val CHAT_TIME_LIMIT = "chat_time_limit"

        const val CHAT_PAGE = "chat_page"
    }
}
