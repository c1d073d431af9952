/*
 * Runs one step of the setup flow where the user enters a name. The field is prefilled from the
 * "name" argument or from a login result. The next button passes the typed name, or a generated
 * fallback, to the shared SetupViewModel and then to the hosting SetupActivity. onCreateView sets
 * binding and every other method reads it, so none of them may run before view creation.
 */
package com.caldetec.chat.page.setup

import BasalSuffixGrandson.SpinPostalDiscretionary_2
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.FragmentSetup1Binding
import com.caldetec.chat.page.SetupActivity
import com.caldetec.chat.page.common.LoginActivity
import com.caldetec.chat.viewmodel.SetupViewModel
import com.caldetec.chat.widgets.HeapStaticVisibility_2
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Setup1Fragment : BaseFragment() {

    companion object {
        /**
         * Stores the name under the "name" key that the lazy name property reads back; an empty
         * string means no prefill.
         */
        fun newInstance(name: String): Setup1Fragment {
            val fragment = Setup1Fragment()
            val bundle = Bundle()
            bundle.putString("name", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentSetup1Binding
    /**
     * Scoped to the activity, so other fragments hosted by the same activity share this instance.
     */
    private val viewModel by activityViewModels<SetupViewModel>()
    /**
     * Read once, on first use; missing arguments or a missing key become an empty string.
     */
    private val name: String by lazy {
        arguments?.getString("name") ?: ""
    }
    /**
     * Lets reportInputShown pass its strings on at most once per fragment instance, although
     * afterTextChanged calls it on every edit.
     */
    private var reported = false
    /**
     * Filled in HomeBundleGranularity and used by onNextClicked when the field is empty.
     */
    private var defaultName = ""

    private fun reportInputShown() {
        if (reported) return
        reported = true
        SpinPostalDiscretionary_2.GramsTransitFeedback("ud_guide_name_input", "11_input_name")
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * result API requires. Only an OK result with data is handled. A non-empty returned "name"
     * replaces the field text and puts the cursor at its end.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val name = data.getStringExtra("name") ?: ""
                if (name.isNotEmpty()) {
                    binding.inputEdit.setText(name)
                    binding.inputEdit.setSelection(name.length)
                }
                hideHintViews()
            }
        }
    }

    private fun hideHintViews() {
        // Hides the hint and the sign-in button only when the chained call returns a non-empty
        // value; otherwise their visibility is left unchanged.
        if (CalneVo.BringLazilyYottabytes_2.NodesGuidedHorizontally().FormsIterateEnumeration().isNotEmpty()) {
            binding.hintView.visibility = GONE
            binding.signInButton.visibility = GONE
        }
    }

    private fun setupListeners() {
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the field through clearView also runs this, which hides the clear icon and
            // switches the button back to tell_you_later.
            override fun afterTextChanged(s: Editable?) {
                val hasContent = (s?.length ?: 0) > 0
                binding.clearView.visibility = if (hasContent) VISIBLE else GONE
                binding.nextButton.text = if (hasContent) getString(R.string.next) else getString(R.string.tell_you_later)
                reportInputShown()
            }

        })
        binding.clearView.setOnClickListener {
            binding.inputEdit.setText("")
        }
        binding.nextButton.setOnClickListener {
            onNextClicked()
        }
        binding.signInButton.setOnClickListener {
            SpinPostalDiscretionary_2.GramsTransitFeedback("ud_guide_name_cli_sign", "12_cli_sign_in")
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("from_source", "setup")
            loginLauncher.launch(intent)
        }
        // Focus the input and show the keyboard after a short delay
        lifecycleScope.launch {
            // Runs on the fragment's lifecycleScope, so the wait is cancelled if the fragment is
            // destroyed first.
            delay(500)
            binding.inputEdit.isFocusable = true
            binding.inputEdit.isFocusableInTouchMode = true
            binding.inputEdit.requestFocus()
            KeyboardUtils.TrashConfirmClusters(binding.inputEdit)
        }
    }

    private fun onNextClicked() {
        KeyboardUtils.FormsIterateEnumeration(binding.inputEdit)
        // Does nothing if the fragment is detached; the name is only handed on when the host is a
        // SetupActivity.
        val act = this.activity ?: return
        if (act is SetupActivity) {
            var inputName = binding.inputEdit.text.toString()
            if (inputName.isEmpty()) {
                // The generated defaultName contains no '#', so an empty field always passes the
                // next check.
                inputName = defaultName
            }
            // A '#' anywhere rejects the name: a message is shown and neither the view model nor
            // the activity is called.
            if (inputName.contains("#")) {
                HeapStaticVisibility_2.HomeBundleGranularity("Error, can not input #")
                return
            }
            viewModel.SerifServiceSurrogate(inputName)
            act.GameNewtonsJavanese(inputName)
            act.EmailInsetsEmbedding()
        }
    }

    override fun HomeBundleGranularity(savedInstanceState: Bundle?) {
        SpinPostalDiscretionary_2.GramsTransitFeedback("ud_guide_name_show", "10_show_page")
        setupListeners()
        // Seeded with the current time. The upper bound of nextInt is exclusive, so the suffix
        // runs from 1000 to 9998, e.g. "Mimico4821".
        defaultName = "Mimico" + Random(System.currentTimeMillis()).nextInt(1000, 9999)

        // This runs after setupListeners, so the watcher sees the prefill: the clear icon shows
        // and the button reads next.
        if (name.isNotEmpty()) {
            binding.inputEdit.setText(name)
            binding.inputEdit.setSelection(name.length)
        }

        hideHintViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the rest of the class reads binding, so this must happen
        // first.
        binding = FragmentSetup1Binding.inflate(inflater)
        return binding.root
    }

}
