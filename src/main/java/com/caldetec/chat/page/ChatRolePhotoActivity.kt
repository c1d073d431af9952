/*
 * Shows one image URL full screen, with actions to save it to the gallery and to set it as a
 * role's chat background. The launching intent supplies the URL, role id and source tag, which are
 * read lazily. initViews inflates the layout, starts the Glide load and, when a role id is
 * present, reports the role/URL pair to ChatRepository. The loaded Bitmap sits in a field shared
 * by the Glide target and the download handler, and is nulled on destroy. The source tag decides
 * whether tracking events fire and whether the background button is visible.
 */
package com.caldetec.chat.page

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.base.util.saveBitmapToGallery
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.RoleConfigStore
import com.caldetec.chat.data.repository.ChatRepository
import com.caldetec.chat.data.request.UnionUnknownSubstitute as ChatUserRoleImageParams
import com.caldetec.chat.databinding.ActivityChatRolePhotoBinding
import com.caldetec.chat.util.withStoragePermission
import com.caldetec.chat.widgets.ToastMaker
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ChatRolePhotoActivity : BaseActivity() {

    private lateinit var binding : ActivityChatRolePhotoBinding

    /**
     * A missing extra falls back to an empty string; an empty roleId makes report return before
     * any upload.
     */
    private val roleId : String by lazy {
        intent?.getStringExtra("role_id") ?: ""
    }

    private val url : String by lazy {
        intent?.getStringExtra("url") ?: ""
    }

    private val fromSource : String by lazy {
        intent?.getStringExtra("from_source") ?: ""
    }

    /**
     * The IO coroutine in onDownloadClick reads this field when it runs, not when the tap happens.
     */
    private var bitmap: Bitmap? = null


    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivityChatRolePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionStatusBar(binding.ivClose)
        if (fromSource == FROM_ROLE_PHOTO){
            PhotoDetailReport.track("ud_photo_detail_show", "10_page_show")
        }
        initView()
        loadImage()
        observeLifecycle()
        // A source matching neither constant leaves the button as the layout defines it.
        // INVISIBLE, unlike GONE, keeps its space in the layout.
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
        // Dropping the reference on destroy stops the activity from holding the decoded image
        // after its views are gone.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                bitmap = null
            }
        })
    }


    private fun loadImage() {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                // Returning true marks the failure as handled, so the CustomTarget gets no failure
                // callback. The fallback mipmap is decoded and shown directly, and bitmap stays
                // null.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    val mipmapBitmap =
                        BitmapFactory.decodeResource(resources, R.mipmap.gpt_img_load_fail)
                    binding.photoView.setImageBitmap(mipmapBitmap)
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on to hand the bitmap to the CustomTarget
                    // below, where it is displayed and stored.
                    hideLoading()
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.photoView.setImageBitmap(resource)
                    // Set only here (destroy drops it again). A failed or unfinished load leaves
                    // it null, which the download handler checks.
                    bitmap = resource
                }

                // The view and field keep the bitmap here; only the destroy observer nulls the
                // field.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })

    }


    private fun onCloseClick() {
        onBackPressed()
    }

    private fun onDownloadClick() {
        // Tracking fires only for the role-photo source, the same rule applied in initViews and
        // onSetBackgroundClick.
        if (fromSource == FROM_ROLE_PHOTO){
            PhotoDetailReport.track("ud_photo_detail_download", "20_click_download")
        }
        withStoragePermission {
            // With no bitmap yet, because of a failure or a pending load, the user sees an error
            // toast and the load restarts; a later tap saves once it has succeeded.
            if (bitmap == null) {
                ToastMaker.showTextToast(getString(R.string.save_photo_error1))
                loadImage()
            } else {
                // The gallery write runs on Dispatchers.IO inside lifecycleScope, off the main
                // thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    this@ChatRolePhotoActivity.saveBitmapToGallery(bitmap)
                }
            }
        }
    }

    private fun report() {
        if (roleId.isEmpty()) return
        // The flow only runs when collected, so the empty collect is what triggers the upload;
        // catch swallows any error so the page is unaffected.
        lifecycleScope.launch {
            ChatRepository.getInstance()
                    .uploadRoleImage(
                        ChatUserRoleImageParams(roleId, url)
                    )
            .catch { }
                .collect {

                }
        }

    }

    private fun onSetBackgroundClick() {
        if (fromSource == FROM_ROLE_PHOTO){
            PhotoDetailReport.track("ud_photo_detail_set_background", "30_set_back_ground")
        }
        // Overwrites the stored role config: avatar and animation are cleared, this URL becomes
        // the user background and isVip is reset to false. The change is saved before the event is
        // posted, so observers read the new config.
        val bean = RoleConfigStore.get(roleId)
        bean.roleAvatar = ""
        bean.roleAnimation = ""
        bean.userSetBackground = url
        bean.isVip = false
        RoleConfigStore.save(roleId, bean)
        ToastMaker.showTextToast(getString(R.string.success))
        // The empty Intent carries no data; the "change_chat_bg" key alone signals observers of
        // EventIntentLiveData.
        EventIntentLiveData.post(EventWrapper("change_chat_bg", Intent()))
    }



    /**
     * Both listener callbacks call this, so the spinner stops on success and on failure.
     */
    private fun hideLoading() {
        binding.lottieLoading.pauseAnimation()
        binding.lottieLoading.visibility = View.GONE
    }
    companion object {
        const val FROM_ROLE_PHOTO = "FROM_ROLE_PHOTO"
        const val FROM_FEEDBACK_PHOTO = "FROM_FEEDBACK_PHOTO"
        /**
         * The extra keys must match the ones the lazy properties read; passing an empty roleId
         * skips the upload report.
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
