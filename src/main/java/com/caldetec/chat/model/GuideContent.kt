package com.caldetec.chat.model

import com.caldetec.chat.bot.R

/**
 * The three pages of the first-run guide, in the order GuideActivity shows them.
 */
object GuideContent {

    fun guidePages(): List<GuidePage> = listOf(
        GuidePage(R.string.guide_title_1, R.string.guide_desc_1, R.string.guide_next),
        GuidePage(R.string.guide_title_2, R.string.guide_desc_2, R.string.guide_next),
        GuidePage(R.string.guide_title_3, R.string.guide_desc_3, R.string.guide_start)
    )
}
