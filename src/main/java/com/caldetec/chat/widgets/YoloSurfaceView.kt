/*
 * Plays role animation clips from asset video files on a surface with rounded, clipped corners. An
 * init clip plays first and then hands over to an idle clip that restarts itself each time it
 * completes. The surface callbacks drive playback. surfaceCreated starts the init clip, or goes
 * straight to the idle clip when the surface was destroyed while a player existed.
 * surfaceDestroyed stops and releases the player and sets pendingRestart. playVideo is the single
 * path into MediaPlayer. Clip paths come from ChatRoleManager maps keyed by roleId, with its
 * defaults as fallback.
 */
package com.caldetec.chat.widgets

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.ui.chat.manager.ChatRoleManager
import com.caldetec.chat.base.util.RoundOutlineProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.base.app.BaseApplication

class YoloSurfaceView(context: Context, attrs: AttributeSet?) : SurfaceView(
    context, attrs
), SurfaceHolder.Callback {

    private var mediaPlayer: MediaPlayer? = null
    private var roleItem: RoleItem? = null
    private var surfaceReady = false // 标记 Surface 是否准备好
    /**
     * Nullable, but it is only ever compared with true, so null behaves like false.
     */
    private var pendingRestart: Boolean? = false


    override fun surfaceCreated(p0: SurfaceHolder) {
        surfaceReady = true
        if (pendingRestart == true) {
            if (roleItem != null) {
                playIdleVideo() // 直接回到待机动画
            }
            pendingRestart = false
        } else {
            if (roleItem != null) {
                playInitVideo()
            }
        }
    }

    override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {

    }

    override fun surfaceDestroyed(p0: SurfaceHolder) {
        surfaceReady = false // Surface 销毁时更新状态
        try {
            mediaPlayer?.apply {
                stop()
                release()
                pendingRestart = true // 下次播放时需重新创建 MediaPlayer
            }
        } catch (exception: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.printStackTrace()
        }
    }

    init {
        setupView()
    }

    private fun setupView() {
        mediaPlayer = MediaPlayer()
        holder.addCallback(this)
        outlineProvider = RoundOutlineProvider()
        clipToOutline = true
    }

    private fun playVideo(path: String, listener: MediaPlayer.OnCompletionListener) {
        // A call made before surfaceCreated does nothing. surfaceCreated later starts a clip
        // itself, provided roleItem has been set by then.
        if (!surfaceReady || holder.surface == null || !holder.surface.isValid) {
            return // 如果 Surface 还没准备好，直接返回
        }
        try {
            if (pendingRestart == true) { // 从 `surfaceDestroyed()` 回来时旧的 MediaPlayer 已释放，需重新创建
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer()
            } else {
                mediaPlayer?.reset()
            }

            mediaPlayer?.apply {
                // use closes the asset descriptor once setDataSource has taken its offset and
                // length. openFd only works on assets stored uncompressed.
                BaseApplication.getContext().assets.openFd(path).use { descriptor ->
                    setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                }
                prepareAsync()

                setDisplay(holder) // 绑定 SurfaceView
                // Playback begins only when asynchronous preparation finishes, so playVideo
                // returns before any frame is drawn.
                setOnPreparedListener { start() }
                setOnCompletionListener(listener)
            }
        } catch (exception: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.printStackTrace()
        }
    }

    private fun playInitVideo() {
        playVideo(getInitMp4Path()) {
            mediaPlayer?.let {
                playIdleVideo() // 播放完 init 视频后，自动切换到 idle 待机动画
            }
        }
    }

    fun playIdleVideo() {
        playVideo(getIdleMp4Path()) {
            // Restarting the same prepared player from its completion listener loops the idle clip
            // without reloading the asset.
            mediaPlayer?.start() // 待机动画循环播放
        }
    }

    /**
     * 获取待机动画视频路径
     */
    private fun getIdleMp4Path(): String {
        val map = ChatRoleManager.roleVideos
        // For example, a roleId with no entry in roleVideos gets ChatRoleManager.idleVideo.
        return map[roleItem?.roleId] ?: ChatRoleManager.idleVideo // 取默认值
    }

    private fun getInitMp4Path(): String {
        val map = ChatRoleManager.roleInitVideos
        return map[roleItem?.roleId] ?: ChatRoleManager.initVideo // 取默认值
    }

    /**
     * 播放指定视频，结束后进入待机动画
     */
    fun playRoleVideo(filePath: String, roleItem: RoleItem) {
        this.roleItem = roleItem
        // Unlike playInitVideo, the caller chooses the clip path, but completion still leads into
        // the idle loop.
        playVideo(filePath) {
            mediaPlayer?.let {
                playIdleVideo() // 播放完初始视频后，自动进入待机动画
            }
        }
    }

    /**
     * 根据角色切换不同的动画资源
     */
    fun updateRoleItem(roleItem: RoleItem) {
        this.roleItem = roleItem
        // Restarts from the init clip for the new role. If the surface is not ready, playVideo
        // ignores the request and the next surfaceCreated picks up the stored role.
        if (mediaPlayer != null && roleItem != null) {
            playInitVideo()
        }
    }

    /**
     * Stores the role without playing anything, so the next surfaceCreated starts that role's init
     * clip.
     */
    fun setRoleItem(roleItem: RoleItem) {
        this.roleItem = roleItem
    }
}
