/*
 * Shows a ten-bar level meter that each constructor inflates from the view_decibel layout straight
 * into this LinearLayout. Callers pass values to showAmplitude, which repaints every bar with
 * either the light tint or the faint tint, so the number of lit bars follows the value.
 */
package com.caldetec.chat.ui.chat.record

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ViewDecibelBinding

class DecibelView : LinearLayout {
    private lateinit var binding: ViewDecibelBinding

    /**
     * Tint for a lit bar; HIDE_TINT_COLOR is white at 0x1A of 0xFF alpha, so unlit bars stay
     * faintly visible.
     */
    private val SHOW_TOP_COLOR = Color.parseColor("#CED2D9")

    private val HIDE_TINT_COLOR = Color.parseColor("#1AFFFFFF")

    constructor(context: Context) : super(context) {
        initUI()
        initEvent()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        initUI()
        initEvent()
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        initUI()
        initEvent()
    }

    private fun initEvent() {

    }

    private fun initUI() {
        // Passing this as the root attaches the layout to this view, and bind() receives that
        // root.
        binding = ViewDecibelBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.view_decibel, this)
        )
    }

    // Each bar lights up once the amplitude passes its step of 10
    public fun showAmplitude(progress: Double) {

        // The thresholds are strict, so 35.0 lights bars 1 to 3 and exactly 10.0 lights none;
        // bar10 needs more than 100, so no value at or below 100 fills the whole meter.
        binding.bar1.background.setTint(if (progress > 10) SHOW_TOP_COLOR else HIDE_TINT_COLOR)

        binding.bar2.background.setTint(if (progress > 20) SHOW_TOP_COLOR else HIDE_TINT_COLOR)

        binding.bar3.background.setTint(if (progress > 30) SHOW_TOP_COLOR else HIDE_TINT_COLOR)

        binding.bar4.background.setTint(if (progress > 40) SHOW_TOP_COLOR else HIDE_TINT_COLOR)

        binding.bar5.background.setTint(if (progress > 50) SHOW_TOP_COLOR else HIDE_TINT_COLOR)

        binding.bar6.background.setTint(if (progress > 60) SHOW_TOP_COLOR else HIDE_TINT_COLOR)

        binding.bar7.background.setTint(if (progress > 70) SHOW_TOP_COLOR else HIDE_TINT_COLOR)

        binding.bar8.background.setTint(if (progress > 80) SHOW_TOP_COLOR else HIDE_TINT_COLOR)

        binding.bar9.background.setTint(if (progress > 90) SHOW_TOP_COLOR else HIDE_TINT_COLOR)

        binding.bar10.background.setTint(if (progress > 100) SHOW_TOP_COLOR else HIDE_TINT_COLOR)


    }
}
