/*
 * Draws a faint full ring as the track, with a white round-capped arc over it that starts at the
 * top. setProgress stores the clamped value and posts a redraw, and onDraw recomputes the ring
 * bounds from the current size and padding.
 */
package com.caldetec.chat.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring that fills clockwise from the top as the progress goes from 0 to 100.
 */
class CircleProgressBar : View {

    private var progress = 0f

    /**
     * 3dp in pixels; at density 2 the stroke is 6px.
     */
    private val strokeWidthPx = 3 * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#33FFFFFF")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    private val ringRect = RectF()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * [progress] in percent; values outside 0..100 are held to that range. May be called from any
     * thread.
     */
    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 100f)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval is inset by half the stroke so the stroke stays inside the padded area instead
        // of being clipped at the edges.
        val half = strokeWidthPx / 2
        ringRect.set(
            paddingLeft + half,
            paddingTop + half,
            width - paddingRight - half,
            height - paddingBottom - half
        )
        canvas.drawOval(ringRect, trackPaint)
        // -90° is twelve o'clock; a progress of 25 sweeps 90°, a quarter turn.
        canvas.drawArc(ringRect, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
