/*
 * A step of a role-creation flow where the user writes a role description, kept in sync with a
 * view model shared by the host activity. Every edit in the description field is pushed to the
 * view model through a text watcher, and a saved description is put back into the field when the
 * view is created, so the text survives moving between pages. A tip bar with two placeholder
 * buttons is shown only while the keyboard is open. Saving refuses text containing "#"; otherwise
 * it stores the text and asks the host activity to move to page 4, and another button moves it to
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
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.base.util.setRoundOutline
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.FragmentAddCustomRole4Binding
import com.caldetec.chat.ui.role.AddCustomRoleActivity
import com.caldetec.chat.viewmodel.AddCustomRoleViewModel
import com.caldetec.chat.widgets.ToastMaker

class AddCustomRole4Fragment : BaseFragment(R.layout.fragment_add_custom_role4) {

    private lateinit var binding: FragmentAddCustomRole4Binding
    /**
     * Scoped to the activity, so every fragment of the same activity reads and writes one
     * description.
     */
    private val viewModel: AddCustomRoleViewModel by activityViewModels()

    companion object {
        fun newInstance(): AddCustomRole4Fragment = AddCustomRole4Fragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddCustomRole4Binding.inflate(inflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // not used
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the field takes focus and the keyboard reopens each time the
        // user comes back to this page.
        binding.descEdit.isFocusable = true
        binding.descEdit.requestFocus()
        KeyboardUtils.showSoftInput(binding.descEdit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        restoreDescription()
    }

    private fun setupListeners() {
        // The 12dp corner radius is converted to pixels for the current screen density.
        val twelveDp: Int = SizeUtils.dp2px(12.0f)
        binding.inputTipView.setRoundOutline(twelveDp)

        binding.btnStep2.setOnClickListener { openStep2(this, it) }

        // Only afterTextChanged does work; it fires for typing, for setText and for the
        // placeholder inserts alike.
        binding.descEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val description: String = s.toString()
                viewModel.updateDescription(description)
            }
        })

        binding.descEdit.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            this@AddCustomRole4Fragment.onDescFocusChanged(
                v,
                hasFocus
            )
        }

        binding.btnSave.setOnClickListener { saveRole(this, it) }

        ViewCompat.setOnApplyWindowInsetsListener(binding.inputTipView) { v: View, insets: WindowInsetsCompat ->
            this@AddCustomRole4Fragment.applyBottomInset(
                v,
                insets
            )
        }

        binding.btnUserTag.setOnClickListener { insertUserPlaceholder(this, it) }

        binding.btnCharTag.setOnClickListener { insertCharPlaceholder(this, it) }

        binding.descEdit.setOnTouchListener { v: View, event: MotionEvent ->
            this@AddCustomRole4Fragment.handleDescTouch(
                v,
                event
            )
        }

        // Lets long descriptions scroll inside the field; the touch listener above keeps the
        // parent from taking those drags.
        binding.descEdit.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun restoreDescription() {
        // An empty description leaves the field as inflated. A non-empty one goes through setText,
        // which fires the watcher and writes the same text back to the view model.
        if (viewModel.description.length > 0) {
            binding.descEdit.setText(viewModel.description)
        }
    }

    private fun onDescFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Reported on every focus gain, not only the first.
            RolePageReport.track("ud_costom_role_input_discription", "50_input_discription")
        }
    }

    /**
     * Bottom margin is keyboardHeight minus dp2px(10f); e.g. 800 and 30 give 770.
     * With no keyboard the margin goes negative, but the view is GONE then. The insets are
     * returned as received.
     */
    private fun applyBottomInset(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // The bottom of the IME insets is the keyboard height in pixels, 0 when the keyboard is
        // hidden.
        val keyboardHeight: Int = imeInsets.bottom

        val p: ViewGroup.MarginLayoutParams =
            v.getLayoutParams() as ViewGroup.MarginLayoutParams
        p.setMargins(
            p.leftMargin, p.topMargin, p.rightMargin,
            keyboardHeight - SizeUtils.dp2px(10f)
        )
        v.layoutParams = p

        if (keyboardHeight > 0) {
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }

        return insets
    }

    // Lets the description field scroll inside a scrolling parent until the finger is lifted
    private fun handleDescTouch(v: View, event: MotionEvent): Boolean {
        v.getParent().requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> v.getParent().requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the field still handle the touch itself, so the cursor and text
        // selection keep working.
        return false
    }

    private fun openStep2(parent: AddCustomRole4Fragment, it: View) {
        val activity = parent.getActivity()
        // If the host is any other activity, the click does nothing.
        if (activity is AddCustomRoleActivity) {
            activity.selectPage(2)
        }
    }

    private fun insertUserPlaceholder(parent: AddCustomRole4Fragment, it: View) {
        // Inserts at selectionEnd, so selected text is kept and the placeholder goes after it. The
        // insert fires the TextWatcher, which updates the view model.
        // With the scrolling movement method the field may have no cursor yet (-1): the
        // placeholder then goes at the end.
        if (parent.binding.descEdit.selectionEnd < 0) parent.binding.descEdit.setSelection(parent.binding.descEdit.length())
        parent.binding.descEdit.editableText.insert(parent.binding.descEdit.selectionEnd, "{{user}}")
    }

    private fun insertCharPlaceholder(parent: AddCustomRole4Fragment, it: View) {
        // Works like the user placeholder, including the cursor fallback, but inserts "{{char}}".
        if (parent.binding.descEdit.selectionEnd < 0) parent.binding.descEdit.setSelection(parent.binding.descEdit.length())
        parent.binding.descEdit.editableText.insert(parent.binding.descEdit.selectionEnd, "{{char}}")
    }

    private fun saveRole(parent: AddCustomRole4Fragment, it: View) {
        val description: String = parent.binding.descEdit.text.toString()

        // A description that contains "#" is refused: nothing is saved and
        // the screen stays on this step.
        if (description.contains("#")) {
            ToastMaker.showTextToast("Error, can not contain #")
            return
        }

        // The keyboard is hidden before the page change.
        KeyboardUtils.hideSoftInput(parent.binding.descEdit)

        // Stores the exact text read at save time, even though the watcher has already been
        // updating the view model while the user typed.
        parent.viewModel.updateDescription(description)
        parent.openStep4()
    }

    private fun openStep4() {
        val activity = this@AddCustomRole4Fragment.getActivity()
        // Page 4 is selected only when the host is AddCustomRoleActivity; otherwise saving changes
        // no page.
        if (activity is AddCustomRoleActivity) {
            activity.selectPage(4)
        }
    }
}
