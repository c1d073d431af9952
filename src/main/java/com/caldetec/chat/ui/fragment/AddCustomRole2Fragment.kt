/*
 * Second step of a custom-role flow that collects a greeting text and keeps it in a view model
 * shared with the hosting activity. The view model's greeting is written back on every edit and
 * restored into the field when the view is rebuilt. Each resume focuses the field and opens the
 * keyboard. Save checks that the text is non-empty and has no "#", then asks the activity to show
 * page 2.
 */
package com.caldetec.chat.ui.fragment

import com.caldetec.chat.page.RolePageReport
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.FragmentAddCustomRole2Binding
import com.caldetec.chat.ui.role.AddCustomRoleActivity
import com.caldetec.chat.util.setBottomInsetMargin
import com.caldetec.chat.viewmodel.AddCustomRoleViewModel
import com.caldetec.chat.widgets.ToastMaker

// 自定义角色第二个页面，第二步
class AddCustomRole2Fragment : BaseFragment(R.layout.fragment_add_custom_role2) {

    private lateinit var binding: FragmentAddCustomRole2Binding

    /**
     * Scoped to the activity, so the greeting outlives this fragment and is visible to the flow's
     * other pages.
     */
    private val viewModel by activityViewModels<AddCustomRoleViewModel>()

    companion object {
        //创建实例,类似于静态方法
        fun newInstance() = AddCustomRole2Fragment()

    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddCustomRole2Binding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page always reopens the keyboard.
        binding.greetingEdit.apply {
            isFocusable = true
            requestFocus()
            KeyboardUtils.showSoftInput(binding.greetingEdit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveButton.setBottomInsetMargin(true)
        // The text is restored before the watcher is attached, so this setText does not call
        // updateGreeting again.
        if (viewModel.greeting.isNotEmpty()) {
            binding.greetingEdit.setText(viewModel.greeting)
        }
        binding.greetingEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Writes through on each keystroke, so the greeting is kept even if the user
                // leaves without pressing save.
                viewModel.updateGreeting(s.toString())
            }
        })

        binding.greetingEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Also fires for the programmatic requestFocus in onResume, so every resume can
                // send one event.
                RolePageReport.track("ud_costom_role_input_greeting", "30_input_greeting")
            }
        }

        binding.saveButton.setOnClickListener {
            // 保存
            if (binding.greetingEdit.length() <= 0) {
                ToastMaker.showTextToast(getString(R.string.custom_greeting_error1))
                return@setOnClickListener
            }
            val text = binding.greetingEdit.text.toString()
            // The empty check runs first: "" shows the resource error, while "hi#" passes it and
            // fails here.
            if (text.contains("#")) {
                ToastMaker.showTextToast("Error, can not contain #")
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(binding.greetingEdit)
            viewModel.updateGreeting(text)
            val currentActivity = activity
            // The greeting is saved either way; the page advances only under
            // AddCustomRoleActivity.
            if (currentActivity is AddCustomRoleActivity) {
                currentActivity.selectPage(2)
            }
        }
        // 监听 EditText 在父视图中滚动后松开时触发的代码
        binding.greetingEdit.setOnTouchListener { v, event ->
            // 告诉父视图不要拦截滚动事件
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking drops the pointer-index bits, so ACTION_UP matches whichever pointer
            // triggered it.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                // 恢复父视图的滚动
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the EditText still handle the touch for cursor placement and
            // its own scrolling.
            false
        }
        // 给 EditText 设置滚动方式，使其内容可以在自身内部滚动
        binding.greetingEdit.movementMethod = ScrollingMovementMethod.getInstance()
    }
}
