/*
 * Keeps an optional MediaPlayer beside the bound view of one audio row.
 */
package com.caldetec.chat.ui.chat

import android.media.MediaPlayer

import com.caldetec.chat.base.common.BaseAdapter

class AudioViewHolder(viewBinding: androidx.viewbinding.ViewBinding) : BaseAdapter.ViewHolder(viewBinding) {
    var mediaPlayer: MediaPlayer? = null
}
