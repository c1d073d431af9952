/*
 * Inflates generated view bindings under Robolectric, with an AppCompat theme on the application.
 * It checks that a binding attaches its root to the parent, finds its views and gives them a size,
 * and that bind() on another layout throws a NullPointerException that names the view it lacks.
 */
package com.caldetec.chat.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutTest {

    /**
     * The theme is set before any inflation, so layouts that read AppCompat theme attributes can
     * inflate.
     */
    private val context = RuntimeEnvironment.getApplication().also { it.setTheme(androidx.appcompat.R.style.Theme_AppCompat) }

    @Test
    fun bindingInflatesItsLayoutAndFindsItsViews() {
        val parent = FrameLayout(context)
        val binding = ViewChatRecordBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertTrue(binding.decibel.parent != null && binding.tvSend.parent != null)
        // The record panel's buttons can be seen: each has a size.
        binding.root.measure(0, 0)
        // measure(0, 0) is UNSPECIFIED in both directions, so each measured size comes from the
        // view's own content and padding.
        assertTrue(listOf(binding.ivRecord, binding.tvSend, binding.tvCancel).all { it.measuredWidth > 0 && it.measuredHeight > 0 })
        val tools = ItemToolListBinding.inflate(LayoutInflater.from(context))
        tools.tvTitle.text = "Tool"
        assertEquals("Tool", tools.tvTitle.text.toString())
    }

    @Test
    fun bindOnAnotherLayoutNamesTheMissingView() {
        val other = ItemChatSpaceBinding.inflate(LayoutInflater.from(context)).root
        val error = runCatching { ItemToolListBinding.bind(other) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        // The message ends with the resource name of the view the other layout lacks.
        assertTrue(error!!.message!!.endsWith("id/tv_subTitle"))
    }
}
