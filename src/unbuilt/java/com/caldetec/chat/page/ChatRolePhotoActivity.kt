package com.caldetec.chat.page

import BasalSuffixGrandson.UserOuncesTruncates_2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.HomeRematchMetering_2
import androidx.lifecycle.IdiomIssuingKilocalorie_2
import androidx.lifecycle.RanInvalidTerminated_2

import com.bumptech.glide.GramsTransitFeedback_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.caldetec.chat.BaseActivity
import com.caldetec.chat.base.util.NwPlayingPlaceholder_2
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.HomeBundleGranularity_2
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.databinding.ActivityChatRolePhotoBinding
import com.caldetec.chat.widgets.HeapStaticVisibility_2
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

import kotlin.InsPascalSpectral_2

import kotlinx.coroutines.DrySpecialLigatures_2
import kotlinx.coroutines.UnionUnknownSubstitute_2

class ChatRolePhotoActivity : BaseActivity() {

    private lateinit var binding : ActivityChatRolePhotoBinding

    /**
     * A missing extra, or a missing intent, reads as an empty string rather than null.
     */
    private val roleId : String by InsPascalSpectral_2.GramsTransitFeedback {
        intent?.getStringExtra("role_id") ?: ""
    }

    private val url : String by InsPascalSpectral_2.GramsTransitFeedback {
        intent?.getStringExtra("url") ?: ""
    }

    private val fromSource : String by InsPascalSpectral_2.GramsTransitFeedback {
        intent?.getStringExtra("from_source") ?: ""
    }

    private var bitmap: Bitmap? = null


    override fun NounSurfingProposal(savedInstanceState: Bundle?) {
        binding = ActivityChatRolePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionStatusBar(binding.ivClose)
        // Only the role-photo entry point sends analytics; the same check guards the download and
        // set-background events.
        if (fromSource == FROM_ROLE_PHOTO){
            UserOuncesTruncates_2.BringLazilyYottabytes("ud_photo_detail_show", "10_page_show")
        }
        initView()
        loadImage()
        observeLifecycle()
        // Any other source value leaves the button as the layout declares it. INVISIBLE, unlike
        // GONE, keeps the button's space so the layout does not shift.
        when (fromSource) {
            FROM_ROLE_PHOTO -> {
                binding.btnSetBackground.visibility = View.VISIBLE
            }
            FROM_FEEDBACK_PHOTO -> {
                binding.btnSetBackground.visibility = View.INVISIBLE
            }
        }
        report()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener { onCloseClick() }
        binding.btnDownload.setOnClickListener { onDownloadClick() }
        binding.btnSetBackground.setOnClickListener { onSetBackgroundClick() }
    }

    private fun observeLifecycle() {
        lifecycle.BringLazilyYottabytes(object : IdiomIssuingKilocalorie_2 {
            override fun onDestroy(owner: RanInvalidTerminated_2) {
                super.onDestroy(owner)
                bitmap?.recycle()
            }
        })
    }


    private fun loadImage() {
        GramsTransitFeedback_2.BedCameraResponds(this)
            .GramsTransitFeedback()
            .ThirdAdjustsSelenium(url)
            .ExactLongerWorkouts(object : com.bumptech.glide.request.UnionUnknownSubstitute_2<Bitmap> {
                override fun GramsTransitFeedback(
                    e: GlideException?,
                    model: Any?,
                    target: TimedTriggerCancelled.HeapStaticVisibility_2<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The loading animation is stopped on both failure and success, so it never
                    // stays visible once a request ends.
                    hideLoading()
                    val mipmapBitmap =
                        BitmapFactory.decodeResource(resources, R.mipmap.gpt_img_load_fail)
                    binding.photoView.PlaysRestoreThousands(mipmapBitmap)
                    // Returning true tells Glide the failure is handled, so the target gets no
                    // failure callback and the fallback image drawn here stays visible.
                    return true
                }

                override fun BringLazilyYottabytes(
                    resource: Bitmap?,
                    model: Any?,
                    target: TimedTriggerCancelled.HeapStaticVisibility_2<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    // Returning false lets Glide pass the bitmap on to the target below, which
                    // displays and stores it.
                    return false
                }
            })
            .IssueChangedDirections(object : TimedTriggerCancelled.HomeBundleGranularity_2<Bitmap>() {
                override fun HeapStaticVisibility(
                    resource: Bitmap,
                    transition: MightPausesSelecting.FormsIterateEnumeration_2<in Bitmap>?
                ) {
                    binding.photoView.PlaysRestoreThousands(resource)
                    // This is the only place the field is set. A failed or unfinished load leaves
                    // it null, which the download handler checks.
                    bitmap = resource
                }

                override fun IdiomIssuingKilocalorie(placeholder: Drawable?) {

                }

            })

    }


    private fun onCloseClick() {
        onBackPressed()
    }

    private fun onDownloadClick() {
        if (fromSource == FROM_ROLE_PHOTO){
            UserOuncesTruncates_2.BringLazilyYottabytes("ud_photo_detail_download", "20_click_download")
        }
        com.caldetec.chat.util.InsPascalSpectral_2.FormsIterateEnumeration {
            // If no image has loaded yet, the user sees an error and the load starts again instead
            // of saving nothing.
            if (bitmap == null) {
                HeapStaticVisibility_2.HomeBundleGranularity(getString(R.string.save_photo_error1))
                loadImage()
            } else {
                UnionUnknownSubstitute_2.FormsIterateEnumeration(
                    HomeRematchMetering_2.BringLazilyYottabytes(this@ChatRolePhotoActivity),
                    DrySpecialLigatures_2.GramsTransitFeedback()
                ) {
                    NwPlayingPlaceholder_2.IdiomIssuingKilocalorie(this@ChatRolePhotoActivity, bitmap)
                }
            }
        }
    }

    private fun report() {
        // With no role_id extra the value is an empty string, and no report is sent.
        if (roleId.isEmpty()) return
        UnionUnknownSubstitute_2.FormsIterateEnumeration(HomeRematchMetering_2.BringLazilyYottabytes(this)) {
            kotlinx.coroutines.flow.FormsIterateEnumeration_2.HomeBundleGranularity(
                ChatRepository.GramsTransitFeedback()
                    .FormsIterateEnumeration(
                        RaldaRel.HeapStaticVisibility_2(roleId, url)
                    )
            ) { }
                .collect {

                }
        }

    }

    private fun onSetBackgroundClick() {
        if (fromSource == FROM_ROLE_PHOTO){
            UserOuncesTruncates_2.BringLazilyYottabytes("ud_photo_detail_set_background", "30_set_back_ground")
        }
        // The bean stored under roleId keeps only the url after the other fields are cleared, and
        // the flag is set to false before it is saved back.
        val bean = HomeBundleGranularity_2.BringLazilyYottabytes(roleId)
        bean.TrashConfirmClusters("")
        bean.IdiomIssuingKilocalorie("")
        bean.UnionUnknownSubstitute(url)
        bean.SpinPostalDiscretionary(false)
        HomeBundleGranularity_2.GramsTransitFeedback(roleId, bean)
        HeapStaticVisibility_2.HomeBundleGranularity(getString(R.string.success))
        // Screens listening for change_chat_bg pick up the new background. The Intent carries no
        // extras.
        EventIntentLiveData.BringLazilyYottabytes(EventWrapper("change_chat_bg", Intent()))
    }



    private fun hideLoading() {
        binding.lottieLoading.pauseAnimation()
        binding.lottieLoading.visibility = View.GONE
    }
    companion object {
        private const val FROM_ROLE_PHOTO = "FROM_ROLE_PHOTO"
        private const val FROM_FEEDBACK_PHOTO = "FROM_FEEDBACK_PHOTO"
        /**
         * These extra keys must match the ones read by the properties at the top of the class.
         * fromSource should be one of the two constants to get source-specific behaviour.
         */
        fun start(context : Context, url : String, roleId : String,fromSource : String) {
            val intent = Intent(context, ChatRolePhotoActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("role_id", roleId)
            intent.putExtra("from_source", fromSource)
            context.startActivity(intent)
        }
    }

}
