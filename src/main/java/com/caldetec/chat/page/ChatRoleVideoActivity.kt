/*
 * Plays one video from the launching intent in a looping VideoView and can save a copy to shared
 * storage. start puts the extras into the intent. initViews wires the back button, the save button
 * and the player. save downloads the same url and streams the body into a new MediaStore video
 * entry off the main thread. It then reports success or failure with a toast once back in the
 * activity's scope.
 */
package com.caldetec.chat.page

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.repository.DownloadRepository
import com.caldetec.chat.databinding.ActivityChatRoleVideoBinding
import com.caldetec.chat.widgets.ToastMaker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A role's video message, played full screen (the conversation opens it only for a VIP or an
 * unlocked video); save downloads it into the gallery's Movies.
 */
class ChatRoleVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityChatRoleVideoBinding

    /**
     * Read lazily from the launching intent. An intent without the extra yields an empty string
     * rather than null.
     */
    private val url by lazy { intent?.getStringExtra("url").orEmpty() }

    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivityChatRoleVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        binding.saveButton.setOnClickListener { save() }
        binding.videoPlayer.setVideoPath(url)
        // Playback starts only once the player is prepared. Looping is set on the prepared
        // MediaPlayer so the clip repeats without a further start call.
        binding.videoPlayer.setOnPreparedListener { it.isLooping = true; binding.videoPlayer.start() }
    }

    private fun save() {
        // Launched in lifecycleScope, so the download and the write are cancelled if the activity
        // is destroyed.
        lifecycleScope.launch {
            DownloadRepository.getInstance().download(url)
                .flowOn(Dispatchers.IO)
                .catch { ToastMaker.showTextToast(getString(R.string.error_tip)) }
                .collect { body ->
                    withContext(Dispatchers.IO) {
                        // A failure in here, including a null uri or output stream turned into an
                        // exception by !!, becomes a failed Result and shows the error toast. A
                        // failed download is handled by the catch above instead.
                        runCatching {
                            val values = ContentValues().apply {
                                // The file name carries the current time in milliseconds; for
                                // example, 123 gives VID_123.mp4, so saves made at different
                                // moments get different names.
                                put(MediaStore.MediaColumns.DISPLAY_NAME, "VID_${System.currentTimeMillis()}.mp4")
                                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                            }
                            val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
                            contentResolver.openOutputStream(uri)!!.use { out -> body.byteStream().use { it.copyTo(out) } }
                        }
                    }.onSuccess { ToastMaker.showTextToast(getString(R.string.success)) }
                        .onFailure { ToastMaker.showTextToast(getString(R.string.error_tip)) }
                }
        }
    }

    companion object {
        fun start(context: Context, roleId: String, url: String) {
            context.startActivity(Intent(context, ChatRoleVideoActivity::class.java).apply {
                putExtra("role_id", roleId)
                putExtra("url", url)
            })
        }
    }
}
