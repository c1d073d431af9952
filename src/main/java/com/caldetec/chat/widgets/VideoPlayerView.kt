package com.caldetec.chat.widgets

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * Role background: a still image, or a looping video with its cover shown until the first frame
 * is drawn.
 */
class VideoPlayerView : FrameLayout {

    private val videoView = VideoView(context)
    private val imageView = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Role and video now playing, so a repeated showVideo for the same pair does not restart it.
     */
    private var playingKey: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoView.visibility = GONE
    }

    fun showImage(@DrawableRes resId: Int) {
        stopVideo()
        imageView.visibility = VISIBLE
        Glide.with(this).load(resId).into(imageView)
    }

    fun showImage(url: String) {
        stopVideo()
        imageView.visibility = VISIBLE
        Glide.with(this).load(url).into(imageView)
    }

    /**
     * Plays [videoUrl] (a URL or a file path) in a loop for [roleId], showing [coverUrl] until the
     * video draws its first frame.
     */
    fun showVideo(roleId: String, videoUrl: String, coverUrl: String) {
        val key = "$roleId|$videoUrl"
        if (key == playingKey) return
        playingKey = key
        imageView.visibility = VISIBLE
        Glide.with(this).load(coverUrl).into(imageView)
        videoView.visibility = VISIBLE
        videoView.setOnPreparedListener { player ->
            player.isLooping = true
            videoView.start()
        }
        videoView.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                imageView.visibility = GONE
            }
            false
        }
        // On a failed video the cover stays; returning true keeps VideoView from showing its
        // error dialog.
        videoView.setOnErrorListener { _, _, _ ->
            playingKey = null
            imageView.visibility = VISIBLE
            true
        }
        videoView.setVideoPath(videoUrl)
    }

    private fun stopVideo() {
        playingKey = null
        videoView.stopPlayback()
        videoView.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        stopVideo()
        super.onDetachedFromWindow()
    }
}
