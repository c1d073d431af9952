/*
 * A hold-to-record voice widget: pressing ivRecord starts a MediaRecorder into a fresh file, and a
 * 500 ms timer updates the elapsed time and level meters on the UI thread. Releasing stops the
 * recorder, rejects clips under one second or empty files, and otherwise prepares a MediaPlayer
 * whose 1 s timer drives the remaining time and circular progress. The host gets callbacks for
 * start, send, cancel and refresh, and must call resetRecordingUi before each press so that fresh
 * Timers exist. filePath is the shared link between recorder, player, send and cancel.
 */
package com.caldetec.chat.ui.chat.record

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.caldetec.chat.base.report.GeneralReport
import com.caldetec.chat.base.report.RecordInfoReport
import com.caldetec.chat.base.util.isMuted
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ViewChatRecordBinding
import com.caldetec.chat.widgets.ToastMaker
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlin.math.log10

class ChatRecordView : ConstraintLayout {

    private lateinit var binding: ViewChatRecordBinding

    /**
     * Whole seconds since the press, written only by RecordingTicker and read on release to reject
     * clips under one second.
     */
    private var recordSeconds = 0
    private var startTime: Long = 0

    private var mediaRecorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Both timers stay null until resetRecordingUi runs, so the safe-call schedule calls do
     * nothing before then; a cancelled java.util.Timer cannot be scheduled again, so each cycle
     * needs new ones.
     */
    private var countdownTimer: Timer? = null
    private var progressTimer: Timer? = null
    private var isRecording = false
    /**
     * Set as a side effect of getFilePath, then reused for playback, sending and deleting.
     */
    private var filePath: String = ""

    var onStartRecord: () -> Unit = {}
    var onSendRecord: (voicePath: String) -> Unit = {}
    var onCancelRecord: () -> Unit = {}
    var onRefreshRecord: () -> Unit = {}

    private var voiceInputListener: () -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {
        inflateBinding()
        setupClickListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        // One shared listener for three views, with the branch picked by comparing the clicked
        // view against each binding reference.
        listOf(binding.tvCancel, binding.tvSend, binding.circleBar)
            .forEach {
                it.setOnClickListener { view ->
                    when (view) {
                        binding.tvCancel -> { // Cancel button
                            // Cancel discards the clip and stops both timers; the view stays
                            // unusable for recording until resetRecordingUi supplies new Timers.
                            FileUtils.delete(filePath)
                            mediaPlayer?.release()
                            countdownTimer?.cancel()
                            progressTimer?.cancel()
                            mediaPlayer = null
                            onCancelRecord()
                        }

                        binding.tvSend -> { // Send button
                            onSendRecord(filePath)
                        }

                        // Toggles playback of the recorded clip. If the device is muted a toast is
                        // shown but playback still starts.
                        binding.circleBar -> {
                            if (mediaPlayer?.isPlaying == true) {
                                mediaPlayer?.pause()
                                binding.ivRecordComplete.setBackgroundResource(R.mipmap.gpt_icon_chat_play_dark)
                            } else {
                                if (context.isMuted()) {
                                    ToastMaker.showIconToast(
                                        R.mipmap.gpt_icon_chat_point, context.getString(R.string.toast_low_volume)
                                    )
                                }

                                mediaPlayer?.start()
                                RecordInfoReport.report("video", 20)
                                RecordInfoReport.report("video", 21)
                                voiceInputListener()
                                binding.ivRecordComplete.setBackgroundResource(R.mipmap.gpt_icon_chat_pause)
                            }
                        }
                    }
                }
            }

        // Always returns true so the whole gesture, including ACTION_UP, is delivered to this
        // listener.
        binding.ivRecord.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.decibel.visibility = View.VISIBLE
                    binding.decibel2.visibility = View.VISIBLE
                    startTime = System.currentTimeMillis()
                    startRecording()
                    onStartRecord()
                    showCountingState()

                    // The first tick runs at once, so recordSeconds is set to 0 right after the
                    // press rather than keeping the previous clip's value.
                    countdownTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            ThreadUtils.runOnUiThread(RecordingTicker(this@ChatRecordView))
                        }
                    }, 0, 500)
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    binding.decibel.visibility = View.GONE
                    binding.decibel2.visibility = View.GONE

                    countdownTimer?.cancel()
                    stopRecording()
                    showIdleState()

                    // For example, a release after 0.8 s leaves recordSeconds at 0 and takes this
                    // branch, as does a recorder that failed to start and wrote nothing.
                    if (recordSeconds < 1 || File(filePath).length() == 0L) {
                        ToastMaker.showIconToast(
                            R.mipmap.gpt_icon_chat_point, context.getString(R.string.toast_short_speak)
                        )
                        onRefreshRecord()
                        RecordInfoReport.report("video", 12, source = 2)
                        return@setOnTouchListener true
                    }

                    RecordInfoReport.report("video", 11)
                    mediaPlayer?.release()
                    // Any earlier player is released first so only one holds the file; progress
                    // ticks start only once asynchronous preparation has finished.
                    mediaPlayer = MediaPlayer().apply {
                        setDataSource(filePath)
                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                        prepareAsync()
                        isLooping = false
                        setOnPreparedListener {
                            progressTimer?.schedule(object : TimerTask() {
                                override fun run() {
                                    ThreadUtils.runOnUiThread(PlaybackTicker(this@ChatRecordView))
                                }
                            }, 0, 1000)
                        }
                    }
                }
            }
            true
        }
    }

    private fun inflateBinding() {
        binding = ViewChatRecordBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_chat_record, this))
    }

    private fun showCountingState() = binding.run {
        tvCountdownTime.visibility = View.VISIBLE
        tvRecordTips.visibility = View.INVISIBLE
        ivRecordingRipple.visibility = View.VISIBLE
    }

    private fun showIdleState() = binding.run {
        ivRecord.visibility = View.INVISIBLE
        tvCancel.visibility = View.VISIBLE
        tvSend.visibility = View.VISIBLE
        circleBar.visibility = View.VISIBLE
        ivRecordComplete.visibility = View.VISIBLE
        ivRecordingRipple.visibility = View.GONE
        ivRecordComplete.setBackgroundResource(R.mipmap.gpt_icon_chat_play)
    }

    /**
     * Prints two-digit minutes and seconds. For an input of 25, min is 0 and sec is 25, giving
     * "00:25".
     */
    private fun formatElapsed(second: Int, view: TextView) {
        val min = second / 1000 / 60
        val sec = second - (min * 60)
        val formatMinStr = min.toString().let { if (min < 10) "0$it" else it }
        val formatSecStr = sec.toString().let { if (sec < 10) "0$it" else it }
        view.text = "$formatMinStr:$formatSecStr"
    }

    /**
     * Each recording gets a new timestamped file path, AAC audio in an MPEG-4 container.
     */
    private fun startRecording() {
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(getFilePath())
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // 关键参数
            setAudioChannels(2) // 立体声
            setAudioSamplingRate(44100) // 采样率
            setAudioEncodingBitRate(192000) // 比特率
        }
        // If prepare or start throws, the recorder is released and isRecording stays false, so
        // stopRecording later returns without touching it.
        runCatching {
            GeneralReport.trackAction("record_voice")
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            isRecording = true
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when no valid audio was captured, so the
     * failure path still releases the recorder and clears the flag.
     */
    private fun stopRecording() {
        if (!isRecording) {
            return
        }
        // Both paths leave mediaRecorder null and isRecording false, so repeat calls from the
        // ticker's 30 s cap and from ACTION_UP are harmless.
        runCatching {
            if (isRecording) {
                mediaRecorder?.stop()
            }
            mediaRecorder?.release()
            mediaRecorder = null
            isRecording = false
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
            isRecording = false
        }
    }

    /**
     * Returns the peak amplitude since the previous call, or 0.0 when there is no recorder or it
     * is not in a recording state.
     */
    private fun getRecorderMaxAmplitude(): Double {
        return mediaRecorder?.run {
            try {
                maxAmplitude.toDouble()
            } catch (_: IllegalStateException) {
                0.0
            }
        } ?: 0.0
    }

    /**
     * The timestamp in milliseconds keeps each recording's name distinct within the app's external
     * Music directory.
     */
    private fun getFilePath(): String {
        // <external files dir>/Music/video_<timestamp>.mp4
        filePath = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.path.toString() + "/video_" + System.currentTimeMillis() + ".mp4"
        return filePath
    }

    /**
     * Returns to the press-to-record layout and creates the two Timers that the touch handler and
     * prepared listener schedule on.
     */
    fun resetRecordingUi() {
        countdownTimer?.cancel()
        progressTimer?.cancel()
        countdownTimer = Timer()
        progressTimer = Timer()
        binding.run {
            tvRecordTips.visibility = View.VISIBLE
            tvCountdownTime.visibility = View.GONE
            ivRecord.visibility = View.VISIBLE
            circleBar.visibility = View.GONE
            ivRecordComplete.visibility = View.GONE
            tvSend.visibility = View.GONE
            tvCancel.visibility = View.GONE
            ivRecordingRipple.visibility = View.GONE
        }
    }

    /**
     * Stops any live recording, frees the player and drops both timers; after this the schedule
     * calls in the touch handler become no-ops.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mediaRecorder != null) {
            stopRecording()
        }
        mediaPlayer?.release()
        countdownTimer?.cancel()
        progressTimer?.cancel()
        progressTimer = null
        countdownTimer = null
        mediaPlayer = null
    }

    fun setVoiceInputListener(block: () -> Unit) {
        voiceInputListener = block
    }

    /**
     * Runs on the UI thread every 500 ms while recording. It updates the time label and both level
     * meters from the recorder's peak amplitude.
     */
    private class RecordingTicker(private val view: ChatRecordView) : Runnable {
        override fun run() {
            // Recording is capped at 30 seconds
            if ((System.currentTimeMillis() - view.startTime) / 1000 >= 30) {
                // After the cap, recording stops but the timer keeps firing; later ticks land here
                // again and stopRecording returns early.
                view.recordSeconds = 30
                view.stopRecording()
                view.formatElapsed(view.recordSeconds, view.binding.tvCountdownTime)
                return
            }

            // Integer division by 1000, so 2.9 s elapsed shows as 2.
            view.recordSeconds = ((System.currentTimeMillis() - view.startTime) / 1000).toInt()
            view.formatElapsed(view.recordSeconds, view.binding.tvCountdownTime)

            // Converts the raw peak into decibels relative to 1; a peak of 1000 gives 20 × 3 = 60.
            val amplitude = 20 * log10(view.getRecorderMaxAmplitude())
            view.binding.decibel.showAmplitude(amplitude)
            view.binding.decibel2.showAmplitude(amplitude)
        }
    }

    /**
     * Runs on the UI thread once per second after the player is prepared, and shows the time
     * remaining and the playback progress.
     */
    private class PlaybackTicker(private val view: ChatRecordView) : Runnable {
        override fun run() {
            // Within 100 ms of the end the play icon is restored, since no completion listener is
            // set.
            if ((view.mediaPlayer?.duration ?: 0) - (view.mediaPlayer?.currentPosition ?: 0) <= 100) {
                view.binding.ivRecordComplete.setBackgroundResource(R.mipmap.gpt_icon_chat_play_dark)
            }

            val remaining = (view.mediaPlayer?.duration ?: 0) - (view.mediaPlayer?.currentPosition ?: 0)
            // For example, duration 5000 ms and position 2000 ms give 3000 ms, shown as 3 seconds.
            view.formatElapsed(remaining / 1000, view.binding.tvCountdownTime)

            runCatching {
                // Progress is a percentage: 1500 of 3000 ms gives 50. If the player was released
                // and set to null by cancel, the thrown exception is only logged and reported.
                view.binding.circleBar.setProgress((view.mediaPlayer!!.currentPosition.toFloat() / view.mediaPlayer!!.duration) * 100)
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
                it.printStackTrace()
            }
        }
    }
}
