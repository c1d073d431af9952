package com.caldetec.chat.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A row of the profile list: its icon, the string resource that names it (rows are told apart by
 * it) and the text shown.
 */
data class DrawerItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val content: String
)
