/*
 * Loads the "url" argument through Glide as a bitmap into a CustomTarget, hides the spinner on
 * success or failure, and keeps the loaded bitmap for download. download needs storage permission
 * and saves that bitmap off the main thread, or starts the load again when none is held.
 * setAsBackground rewrites the saved config of the "role_id" role and posts a change_chat_bg
 * event.
 */
package com.caldetec.chat.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.base.util.saveBitmapToGallery
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.RoleConfigStore
import com.caldetec.chat.databinding.FragmentChatRolePhotoBinding
import com.caldetec.chat.page.PhotoDetailReport
import com.caldetec.chat.util.withStoragePermission
import com.caldetec.chat.widgets.ToastMaker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One page of RoleGalleryPhotosActivity: the photo, [download] into the gallery and
 * [setAsBackground] of the role's conversation, as ChatRolePhotoActivity does for one photo.
 */
class ChatRolePhotoFragment : BaseFragment() {

    /**
     * Set in onCreateView; loadImage and hideLoading both need it.
     */
    private lateinit var binding: FragmentChatRolePhotoBinding

    /**
     * Read once on first use; empty when the argument is missing.
     */
    private val roleId by lazy { arguments?.getString("role_id").orEmpty() }
    private val url by lazy { arguments?.getString("url").orEmpty() }

    /**
     * Null until a load succeeds; a failed load leaves it null.
     */
    private var bitmap: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatRolePhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        loadImage()
    }

    private fun loadImage() {
        // A CustomTarget receives the bitmap itself, so it can be both shown and kept.
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                hideLoading()
                binding.photoView.setImageBitmap(resource)
                bitmap = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                hideLoading()
                // The fallback image is shown but not kept, so download still finds no bitmap.
                binding.photoView.setImageBitmap(BitmapFactory.decodeResource(resources, R.mipmap.gpt_img_load_fail))
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }

    fun download() {
        PhotoDetailReport.track("ud_photo_detail_download", "20_click_download")
        withStoragePermission {
            val loaded = bitmap
            // With no bitmap yet, the user is told, and the load starts again so that a later try
            // can save.
            if (loaded == null) {
                ToastMaker.showTextToast(getString(R.string.save_photo_error1))
                loadImage()
            } else {
                // A detached fragment has no activity, so the save is skipped.
                val activity = activity ?: return@withStoragePermission
                // The save runs on the IO dispatcher, inside the fragment's lifecycle scope.
                lifecycleScope.launch(Dispatchers.IO) { activity.saveBitmapToGallery(loaded) }
            }
        }
    }

    fun setAsBackground() {
        PhotoDetailReport.track("ud_photo_detail_set_background", "30_set_back_ground")
        // The role's config is read, changed and saved as a whole.
        val bean = RoleConfigStore.get(roleId)
        // Avatar and animation are cleared, the user background is set to this photo, and isVip is
        // set to false.
        bean.roleAvatar = ""
        bean.roleAnimation = ""
        bean.userSetBackground = url
        bean.isVip = false
        RoleConfigStore.save(roleId, bean)
        ToastMaker.showTextToast(getString(R.string.success))
        // Posted only after the save.
        EventIntentLiveData.post(EventWrapper("change_chat_bg", Intent()))
    }

    private fun hideLoading() {
        // The animation is paused before it is hidden.
        binding.lottieLoading.pauseAnimation()
        binding.lottieLoading.visibility = View.GONE
    }

    companion object {
        /**
         * Both values go into arguments and are read lazily above.
         */
        fun newInstance(roleId: String, url: String) = ChatRolePhotoFragment().apply {
            arguments = Bundle().apply {
                putString("role_id", roleId)
                putString("url", url)
            }
        }
    }
}
