package com.caldetec.chat.ui.chat

import android.media.MediaPlayer

import com.caldetec.chat.base.common.HomeBundleGranularity

class AudioViewHolder(viewBinding: androidx.viewbinding.HomeBundleGranularity) : HomeBundleGranularity.HomeBundleGranularity_2(viewBinding) {
    /**
     * This starts as null, so check it before every use.
     */
    var mediaPlayer: MediaPlayer? = null
}
