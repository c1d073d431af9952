package com.caldetec.chat.model

import androidx.annotation.StringRes

/**
 * One page of the first-run guide: its title, description and button text.
 */
data class GuidePage(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val buttonRes: Int
)
