/*
 * Collects a custom role's name and gender as the first step of a multi-page flow, storing both in
 * an AddCustomRoleViewModel shared with the host activity. onCreateView inflates the binding, and
 * onViewCreated wires the views. The name is pushed to the view model on every edit and again on
 * save, together with whichever gender button is selected. The buttons' selected flags are the
 * only gender state this fragment keeps. A valid save hides the keyboard and asks the host
 * AddCustomRoleActivity to show page 1.
 */
package com.caldetec.chat.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.FragmentAddCustomRole1Binding
import com.caldetec.chat.model.Gender
import com.caldetec.chat.ui.role.AddCustomRoleActivity
import com.caldetec.chat.util.setBottomInsetMargin
import com.caldetec.chat.viewmodel.AddCustomRoleViewModel
import com.caldetec.chat.widgets.ToastMaker
import com.caldetec.chat.page.RolePageReport
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddCustomRole1Fragment : BaseFragment(R.layout.fragment_add_custom_role1) {

    private lateinit var binding: FragmentAddCustomRole1Binding
    /**
     * Scoped to the activity, so the name and gender written here outlive this fragment and are
     * read back when it is recreated.
     */
    private val  viewModel: AddCustomRoleViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddCustomRole1Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveButton.setBottomInsetMargin(true)

        // Female is the default, and this call also sends a gender-selection event, as every
        // selectGender call does.
        selectGender(false)

        // A non-empty stored name is restored before the watcher is attached, so setText does not
        // echo back into updateRole; any stored gender other than the male value shows as female.
        if (viewModel.name.isNotEmpty()) {
            binding.nameEdit.setText(viewModel.name)
            selectGender(viewModel.gender == Gender.MALE.value)
        }
        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit stores the full text with the currently selected gender, so clearing the
            // field stores an empty name.
            override fun afterTextChanged(s: Editable?) {
                val gender = if (binding.maleButton.isSelected) {
                    Gender.MALE
                } else {
                    Gender.FEMALE
                }
                viewModel.updateRole(s.toString(), gender.value)
            }
        })

        binding.maleButton.setOnClickListener {
            selectGender(true)
        }
        binding.femaleButton.setOnClickListener {
            selectGender(false)
        }
        binding.nameEdit.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                RolePageReport.track("ud_costom_role_input_name", "20_input_name")
            }
        }
        binding.saveButton.setOnClickListener {
            // An empty field only shows an error toast, and a name containing # is rejected before
            // anything is stored or the keyboard is hidden.
            if (binding.nameEdit.length() > 0) {
                val name = binding.nameEdit.text.toString()
                if (name.contains("#")) {
                    ToastMaker.showTextToast("Error, can not contain #")
                    return@setOnClickListener
                }
                KeyboardUtils.hideSoftInput(binding.nameEdit)

                val gender = if (binding.maleButton.isSelected) {
                    Gender.MALE
                } else {
                    Gender.FEMALE
                }
                viewModel.updateRole(name, gender.value)
                (activity as? AddCustomRoleActivity)?.selectPage(1)
            } else {
                ToastMaker.showTextToast(getString(R.string.custom_name_error1))
            }
        }

        // Focus the name field and show the keyboard once the view has settled.
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed during the 400 ms wait.
            delay(400L)
            binding.nameEdit.isFocusable = true
            binding.nameEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.nameEdit)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * Exactly one of the two buttons is selected after each call, and that flag is what the text
     * watcher and save handler read as the gender.
     */
    private fun selectGender(male: Boolean) {
        RolePageReport.track("ud_costom_role_sel_gender", "21_sel_gender")
        binding.maleButton.isSelected = male
        binding.femaleButton.isSelected = !male
    }


    companion object {
        fun newInstance() = AddCustomRole1Fragment()
    }
}
