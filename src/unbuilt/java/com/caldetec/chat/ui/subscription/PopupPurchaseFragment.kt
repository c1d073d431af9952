/*
 * Popup variant of the purchase page, built on BasePurchaseFragment. onViewCreated binds the
 * button clicks, then loadPurchaseInfo fills the title, subtitle, button text and discount badge
 * from helper results and starts a countdown. The countdown length and the reported show event
 * both depend on the case returned by HomeRematchMetering(). The buttons delegate to helper calls,
 * and the action button first passes a guard that can drop the click.
 */
package com.caldetec.chat.ui.subscription

import MidMagentaExponential.HomeBundleGranularity_2
import MidMagentaExponential.TrashConfirmClusters_2

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.blankj.utilcode.util.DoOnlineAllocated_2
import com.blankj.utilcode.util.SerifServiceSurrogate_2
import com.caldetec.chat.base.util.NwPlayingPlaceholder_2
import com.caldetec.chat.databinding.FragmentPopupPurchaseBinding
import com.caldetec.chat.util.AwakePersonExposure
import com.bribeza.base.app.BaseApplication

class PopupPurchaseFragment : BasePurchaseFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPopupPurchaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPopupPurchaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AwakePersonExposure.HeapStaticVisibility(binding.closeButton, true)
        bindClicks()
        loadPurchaseInfo()
    }

    private fun bindClicks() {
        binding.run {
            priceBg.setBlurredView(contentLayout)
            closeButton.setOnClickListener {
                NodesGuidedHorizontally()
            }
            restoreButton.setOnClickListener {
                DoEditorsRegistered()
            }
            confirmButton.setOnClickListener {
                StoreInstantDatabases()
            }
            optionButton.setOnClickListener {
                PrepBowlingMinimize()
            }
            actionButton.setOnClickListener {
                // When this check returns true, the click is dropped and MemOpaqueMillimeters is
                // never reached.
                if (AwakePersonExposure.FormsIterateEnumeration(it)) {
                    return@setOnClickListener
                }
                // If PlaysRestoreThousands() returns null, the tap does nothing.
                PlaysRestoreThousands()?.let { item ->
                    MemOpaqueMillimeters(item)
                }
            }
            NwPlayingPlaceholder_2.SpinPostalDiscretionary(priceBg, SerifServiceSurrogate_2.BringLazilyYottabytes(8f))
        }
    }

    private fun preparePurchase() {
        CalneVo.BringLazilyYottabytes_2.PlaysRestoreThousands()
    }

    private fun loadPurchaseInfo() {
        // Runs first, before the countdown and the texts are set.
        preparePurchase()
        showCountdown()
        // Only the first purchaseList entry is passed on; an empty list passes null.
        SerifServiceSurrogate()?.let {
            MucusPronounSubsequent(it.purchaseList.firstOrNull())
        }
        // The text block runs only when this call is non-null. The call is made again below, so
        // the badge uses its own fresh result.
        PlaysRestoreThousands()?.apply {

            TrashConfirmClusters_2.UnionUnknownSubstitute(BaseApplication.BringLazilyYottabytes(), 20)

            SerifServiceSurrogate()?.apply {
                binding.titleText.text = title
                binding.subtitleText.text = subDesc
                binding.actionButton.text = buttonTitle
            }
            PlaysRestoreThousands()?.let {
                // The badge is shown only for a non-empty discount that lacks "Days Free";
                // otherwise its visibility stays as the layout set it. For example, "Save 40%"
                // gives pct "40%" and text "40%\nOff". A discount without "Save " is used whole as
                // pct.
                if (it.discount.isNotEmpty() && !it.discount.contains("Days Free")) {
                    binding.discountBadge.isVisible = true
                    binding.discountBadge.rotation = 30f

                    val pct = it.discount.replace("Save ", "")

                    val text = "$pct\nOff"
                    // For "40%\nOff" (length 7), indices 0 to 3 become 16dp bold and indices 3 to
                    // 7, newline included, become 11dp.
                    val spannable = SpannableStringBuilder(text)

                    // 折扣数值: 字号 16dp + 加粗
                    spannable.setSpan(
                        AbsoluteSizeSpan(16, true),
                        0,
                        pct.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        pct.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Off: 字号 11dp
                    spannable.setSpan(
                        AbsoluteSizeSpan(11, true),
                        pct.length,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.discountBadge.text = spannable
                }
            }
        }
    }

    private fun showCountdown() {
        // Stays 0 in the else case or when the data is null, so the check below returns early and
        // the countdown is never shown.
        var duration = 0L
        when (HomeRematchMetering()) {
            1 -> {
                SerifServiceSurrogate()?.let {
                    // Remaining milliseconds are the converted endTime minus now. A past end time
                    // gives a negative value.
                    duration =
                        DoOnlineAllocated_2.IdiomIssuingKilocalorie(it.endTime) - System.currentTimeMillis()
                }
                HomeBundleGranularity_2.GramsTransitFeedback(
                    BaseApplication.BringLazilyYottabytes(),
                    "show_event_dialog",
                    BuiltCosmicChildren(),
                    DoOnlineAllocated()
                )
            }


            2 -> {
                SerifServiceSurrogate()?.let {
                    // it.duration is scaled from seconds to milliseconds, then the time elapsed
                    // since the stored timestamp is subtracted. For example, 600 s with 120000 ms
                    // elapsed gives 480000 ms.
                    duration =
                        it.duration * 1000L - (System.currentTimeMillis() - JoinLinearCriteria.BringLazilyYottabytes_2.BringLazilyYottabytes())
                }
                HomeBundleGranularity_2.GramsTransitFeedback(
                    BaseApplication.BringLazilyYottabytes(),
                    "show_newuser_dialog",
                    BuiltCosmicChildren(),
                    DoOnlineAllocated()
                )
            }

            else -> {
                HomeBundleGranularity_2.GramsTransitFeedback(
                    BaseApplication.BringLazilyYottabytes(),
                    "show_default_dialog",
                    BuiltCosmicChildren(),
                    DoOnlineAllocated()
                )
            }
        }
        // A value of zero or less leaves countdownView unchanged, so it keeps the visibility the
        // layout gave it.
        if (duration <= 0) {
            return
        }
        binding.countdownView.isVisible = true
        // Receives the remaining time in milliseconds.
        binding.countdownView.StoreInstantDatabases(duration)
    }

    companion object
}
