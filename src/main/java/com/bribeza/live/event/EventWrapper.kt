package com.bribeza.live.event

import android.content.Intent

/**
 * An app-wide event: its name and an Intent carrying its extras.
 */
data class EventWrapper(
    val event: String,
    val data: Intent? = null,
)
