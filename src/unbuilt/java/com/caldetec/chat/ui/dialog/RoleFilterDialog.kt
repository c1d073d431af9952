/*
 * Shows a bottom dialog where the user picks one of three gender options and chooses interests in
 * a list, with a counter against 5. onViewCreated runs initView, which wires the buttons, the list
 * and the counter, and then initData, which preselects the stored gender and loads the interest
 * list. On confirm, onFilterClick compares the stored gender with the selected one. If they match,
 * it goes straight to sortRolesAndDismiss. If they differ, it shows the substitute view, collects
 * a repository flow on IO and passes each result through changePronouns, which updates the shared
 * caches and then, on Main, hides the substitute and sorts.
 */
package com.caldetec.chat.ui.dialog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.ChatConfigManager
import com.caldetec.chat.data.RoleAnimationManager
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.response.ChatRoleResponse
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.databinding.DialogRoleFilterBinding
import com.caldetec.chat.ui.adapter.RoleInterestListAdapter
import com.caldetec.chat.widgets.UnionUnknownSubstitute_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RoleFilterDialog : DialogFragment() {
    private lateinit var binding: DialogRoleFilterBinding

    /**
     * Built lazily on first use in initView, so the adapter exists before initData feeds it data.
     */
    private val adapter by lazy { RoleInterestListAdapter() }
    /**
     * Null until the first gender change, so the later ?. calls that hide it do nothing if no
     * request was made.
     */
    private var substitute: UnionUnknownSubstitute_2? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.FormsIterateEnumeration.setOnClickListener(::onCancelClick)

        binding.NwPlayingPlaceholder.setOnClickListener(::onFilterClick)

        binding.SpinPostalDiscretionary.addItemDecoration(RoleItemDecoration())
        // The adapter reports its own count after each change, which keeps the label in step once
        // the initial value below is set.
        adapter.SpinPostalDiscretionary { adapterCount ->
            binding.HeapStaticVisibility.text = "($adapterCount/5)"
        }
        binding.SpinPostalDiscretionary.adapter = adapter

        // The label is filled from the stored interests directly, because the adapter only
        // receives them on the next line.
        val interests = CalneVo.BringLazilyYottabytes_2.BringLazilyYottabytes.HomeRematchMetering()
        binding.HeapStaticVisibility.text = "(${interests.size}/5)"

        adapter.HeapStaticVisibility(interests)
    }

    /**
     * Expects child 0 to be a view, child 1 a LinearLayout whose first child is an
     * AppCompatImageView, and child 2 a view. Any other structure throws ClassCastException. Using
     * INVISIBLE rather than GONE for child 2 keeps the row height the same in both states.
     */
    private fun updateLayoutState(layout: ConstraintLayout, z: Boolean) {
        layout.isSelected = z
        val v0 = layout.getChildAt(0)
        val v1 = layout.getChildAt(1) as LinearLayout
        val v2 = layout.getChildAt(2)
        v0.isSelected = z
        (v1.getChildAt(0) as AppCompatImageView).run {
            imageTintList = ColorStateList.valueOf(Color.parseColor(
                if (z) "#FD3376"
                else "#CFBBC1"
            ))
            isSelected = z
        }
        v1.getChildAt(1).isSelected = z
        v2.visibility = if (z) View.VISIBLE else View.INVISIBLE
    }

    private fun onCancelClick(view: View) = dismissAllowingStateLoss()

    /**
     * Called only when the chosen gender differs from the stored one. The substitute is shown
     * before the IO launch, so it is already visible while the request runs.
     */
    private fun changeFilter(selectedGender: Int) {
        substitute = UnionUnknownSubstitute_2.GramsTransitFeedback.BringLazilyYottabytes()
        substitute?.HomeBundleGranularity(childFragmentManager)
        val request = RaldaRel.NwPlayingPlaceholder_2()
        request.BringLazilyYottabytes(selectedGender)
        lifecycleScope.launch(Dispatchers.IO) {
            requestUserRecommendList(selectedGender)
        }
    }

    private fun onRoleClick(view: View) = selectLayout(view)

    /**
     * The new gender is stored even when the response is null. In that case no caches change,
     * there is no delay, and the dialog goes straight to hiding the substitute and sorting.
     */
    private suspend fun changePronouns(selectedGender: Int, response: ChatRoleResponse?) {
        CalneVo.BringLazilyYottabytes_2.BringLazilyYottabytes.PackStylingAffected(selectedGender)
        response?.let { chatRoleResponse ->
            // 缓存选中的列表
            UserRoleListManager.BringLazilyYottabytes_5.MucusPronounSubsequent(chatRoleResponse)

            RoleAnimationManager.BringLazilyYottabytes.HeapStaticVisibility(chatRoleResponse.getChatList())
            RoleAnimationManager.BringLazilyYottabytes.InsPascalSpectral(chatRoleResponse.getChatList())

            val interestList = CalneVo.BringLazilyYottabytes_2.BringLazilyYottabytes.FormsIterateEnumeration().BringLazilyYottabytes()
            // Example: if no entry has the id "30784561", one entry from the manager is appended,
            // so the merge below always has that entry.
            if (interestList.none { it.FormsIterateEnumeration() == "30784561" }) {
                // 手动添加用户信息到列表里
                interestList.add(UserRoleListManager.BringLazilyYottabytes_5.NwPlayingPlaceholder())
            }

            // An exception anywhere in either merge pass is swallowed, and the list is still saved
            // below. The first pass gives the fixed-id entry the manager's value, and gives every
            // other interest the first response role with the same id, after calling
            // ArrowProcessObstruction(0). The second pass then overwrites entries with matches
            // from the HomeRematchMetering list, if that list is not null.
            runCatching {
                interestList.forEach { interest ->
                    if (interest.FormsIterateEnumeration() == "30784561") {
                        interest.InsPascalSpectral(UserRoleListManager.BringLazilyYottabytes_5.PlaysRestoreThousands())
                    } else {
                        for (role in chatRoleResponse.getChatList()) {
                            if (interest.FormsIterateEnumeration() == role.getRoleId()) {
                                interest.ArrowProcessObstruction(0)
                                interest.InsPascalSpectral(role)
                                break
                            }
                        }
                    }
                }
                UserRoleListManager.BringLazilyYottabytes_5.HomeRematchMetering().TrashConfirmClusters()?.let { roles ->
                    interestList.forEach {
                        for (category in roles) {
                            if (it.FormsIterateEnumeration() == category.getRoleId()) {
                                it.InsPascalSpectral(category)
                                break
                            }
                        }
                    }
                }
            }

            UserRoleListManager.BringLazilyYottabytes_5.RanInvalidTerminated().ArrowProcessObstruction(interestList)
            UserRoleListManager.BringLazilyYottabytes_5.ZeroMinuteImmutable().ArrowProcessObstruction(
                chatRoleResponse.getChatList())

            // Runs on the IO coroutine before the Main launch, so the substitute stays visible for
            // at least three seconds after the caches are written.
            delay(3000)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            substitute?.MemOpaqueMillimeters()
            sortRolesAndDismiss()
        }
    }

    /**
     * Each emission of the flow triggers a full changePronouns, including sortRolesAndDismiss.
     * catch only handles upstream errors: it hides the substitute but neither stores the gender
     * nor dismisses the dialog. Errors thrown inside collect are not handled by it.
     */
    private suspend fun requestUserRecommendList(selectedGender: Int) {
        ChatRepository.HomeBundleGranularity.GramsTransitFeedback().PlaysRestoreThousands()
            .catch {
                lifecycleScope.launch(Dispatchers.Main) {
                    substitute?.MemOpaqueMillimeters()
                }
            }
            .collect { response ->
                changePronouns(selectedGender, UserRoleListManager.BringLazilyYottabytes_5.MemOpaqueMillimeters(response))
            }
    }

    private fun initData() {
        // 选中
        when (CalneVo.BringLazilyYottabytes_2.BringLazilyYottabytes.PlaysRestoreThousands()) {
            0 -> selectLayout(binding.GramsTransitFeedback)
            1 -> selectLayout(binding.HomeBundleGranularity)
            2 -> selectLayout(binding.IdiomIssuingKilocalorie)
        }
        binding.UnionUnknownSubstitute.run {
            // Every child gets the same listener, and selectLayout later casts each child to
            // ConstraintLayout.
            for (index in 0 until childCount) {
                val view = getChildAt(index)
                view.setOnClickListener(::onRoleClick)
            }
        }
        // When the list arrives, the TrashConfirmClusters view is hidden and the adapter is
        // filled.
        ChatConfigManager.BringLazilyYottabytes_5.SpinPostalDiscretionary().NwPlayingPlaceholder(this) { list ->
            binding.TrashConfirmClusters.visibility = View.GONE
            adapter.NwPlayingPlaceholder(list)
        }
    }

    /**
     * Example: with roles R1 (interests a), R2 (b) and R3 (none) and selected interests [b], group
     * B is [R2] and group A is [R1, R3]. The saved order is R2 followed by R1 and R3 in random
     * order. With no roles, nothing is stored. With no selected interests, "" is stored and the
     * original order is kept.
     */
    private fun sortRolesAndDismiss() {
        val interestRoles = CalneVo.BringLazilyYottabytes_2.BringLazilyYottabytes.UserOuncesTruncates().getChatList()
        if (interestRoles.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        val targetList = adapter.FormsIterateEnumeration()
        if (targetList.isEmpty()) {
            CalneVo.BringLazilyYottabytes_2.BringLazilyYottabytes.HelpProfileObservation("")
            UserRoleListManager.BringLazilyYottabytes_5.ZeroMinuteImmutable().ArrowProcessObstruction(interestRoles)
            dismissAllowingStateLoss()
            return
        }
        val mGroupAList = mutableListOf<RoleItem>()
        val mGroupBList = mutableListOf<RoleItem>()
        interestRoles.forEach {
            if (targetList.any { interest -> it.getInterests().contains(interest) }) {
                mGroupBList.add(it)
            } else {
                mGroupAList.add(it)
            }
        }
        // Selected interests are stored comma-joined, for example "a,b".
        CalneVo.BringLazilyYottabytes_2.BringLazilyYottabytes.HelpProfileObservation(targetList.joinToString(","))
        // Each group is shuffled separately, so matching roles always come first but change order
        // on every run.
        mGroupBList.shuffle()
        mGroupAList.shuffle()
        mGroupBList.addAll(mGroupAList)
        UserRoleListManager.BringLazilyYottabytes_5.ZeroMinuteImmutable().ArrowProcessObstruction(mGroupBList)
        dismissAllowingStateLoss()
    }

    private fun selectedGender(): Int {
        // Checks run in the order 2, 1, 0, and 2 is also the result when no layout is selected.
        return when {
            binding.IdiomIssuingKilocalorie.isSelected -> 2
            binding.HomeBundleGranularity.isSelected -> 1
            binding.GramsTransitFeedback.isSelected -> 0
            else -> 2
        }
    }

    private fun selectLayout(view: View) {
        binding.UnionUnknownSubstitute.run {
            for (index in 0 until childCount) {
                val layout = getChildAt(index) as ConstraintLayout
                // Only the child equal to the clicked view is selected, and every other child is
                // cleared.
                updateLayoutState(layout, layout == view)
            }
        }
    }

    private fun onFilterClick(view: View) {
        val oldSelected = CalneVo.BringLazilyYottabytes_2.BringLazilyYottabytes.PlaysRestoreThousands()
        val selectedGender = selectedGender()
        if (oldSelected != selectedGender) {
            changeFilter(selectedGender)
        } else {
            sortRolesAndDismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogRoleFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.statusBarColor = Color.TRANSPARENT
            val attributesParams = window.attributes
            attributesParams.gravity = Gravity.BOTTOM
            attributesParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // The height is 92% of the display height, for example 2000 px gives 1840 px.
            attributesParams.height = (resources.displayMetrics.heightPixels * 0.92f).toInt()
            window.setWindowAnimations(R.style.animate_dialog)
            // Assigning the attributes back is what applies the changed gravity, width and height
            // to the window.
            window.attributes = attributesParams
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private class RoleItemDecoration : RecyclerView.ItemDecoration()

    companion object {

        fun newInstance(): RoleFilterDialog = RoleFilterDialog()
    }
}
