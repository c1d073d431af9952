package com.caldetec.chat.model

import com.bribeza.base.app.BaseApplication
import com.caldetec.chat.bot.R

/**
 * Fixed lists the screens show: the profile rows and the voices to choose from.
 */
object DataSource {

    fun drawerItems(): List<DrawerItem> = listOf(
        drawerItem(R.drawable.drawer_ic_feedback, R.string.drawer_feedback),
        drawerItem(R.drawable.drawer_ic_share, R.string.drawer_share),
        drawerItem(R.drawable.drawer_ic_rate_us, R.string.drawer_rate_us),
        drawerItem(R.drawable.drawer_ic_about_us, R.string.drawer_about_us),
        drawerItem(R.drawable.drawer_ic_privacy, R.string.main_privacy_policy)
    )

    /**
     * The voice names; the first is the default choice.
     */
    fun voiceRoles(): List<String> = listOf(
        BaseApplication.getContext().getString(R.string.voice_male),
        BaseApplication.getContext().getString(R.string.voice_female)
    )

    private fun drawerItem(iconRes: Int, titleRes: Int) =
        DrawerItem(iconRes, titleRes, BaseApplication.getContext().getString(titleRes))
}
