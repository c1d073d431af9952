/*
 * Shows a list of picture paths as a swipeable full-screen pager with a close button, a download
 * button and a position label. The start function packs the paths and a starting position into the
 * launch intent. initViews then runs initData, initEvent and initPager in that order. initData
 * moves the extras into PictureViewModel. Page changes update the view model's currentIndex, and
 * the position label observes that value.
 */
package com.caldetec.chat.ui.chat.picture

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import android.content.Intent
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.base.util.setOnClickAll
import com.caldetec.chat.base.util.setVisibilityAll
import com.caldetec.chat.base.util.withAlpha
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityPictureInfoBinding
import com.caldetec.chat.viewmodel.PictureViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PictureInfoActivity : BaseActivity(R.layout.activity_picture_info) {
    // This screen's names for the view helpers of base.util (ViewUtils.kt) and the picture saver.
    private object AppUtils {
        fun setVisibility(visibility: Int, vararg views: View) = setVisibilityAll(visibility, *views)
        fun alphaColor(alpha: Float, color: Int) = withAlpha(alpha, color)
        /**
         * Builds a new ImageLongClickAction for each save and invokes it with the path, the same
         * action that long-press uses.
         */
        fun saveImage(activity: PictureInfoActivity, path: String) = ImageLongClickAction(activity)(path)
    }

    private fun setOnClickListener(vararg views: View, block: (View) -> Unit) = setOnClickAll(views, block)

    private val binding: ActivityPictureInfoBinding by viewBinding(CreateMethod.BIND)
    /**
     * Starts false, so the controls are visible; each image tap flips it.
     */
    private var isControlsHidden = false
    private val viewModel: PictureViewModel by viewModels()
    private var currentPicture = -1
    /**
     * Built lazily on first use, which is in initPager after initData has filled
     * viewModel.pictures.
     */
    private val imageAdapter: ImageAdapter by lazy {
        ImageAdapter(viewModel.pictures, this).apply {
            // Tapping an image toggles the overlay controls
            setOnImageClickListener {
                isControlsHidden = !isControlsHidden
                if (isControlsHidden) AppUtils.setVisibility(
                    View.GONE, binding.ivDownload, binding.ivClose, binding.tvIndex
                )
                else AppUtils.setVisibility(
                    View.VISIBLE, binding.ivDownload, binding.ivClose, binding.tvIndex
                )
            }
            setOnImageLongClickListener(ImageLongClickAction(this@PictureInfoActivity))
            // The reported scale value becomes the alpha of the black background.
            setOnScaleChangedListener {
                binding.root.setBackgroundColor(AppUtils.alphaColor(it, Color.BLACK))
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setImmersionStatusBar(binding.ivClose)
        initData()
        initEvent()
        initPager()
    }

    private fun initData() {
        // With no extras, the view model is untouched and currentPicture stays -1.
        intent.extras?.let {
            viewModel.pictures = it.getStringArrayList(EXTRA_PICTURE_LIST) ?: arrayListOf()
            viewModel.currentIndex.value = it.getInt(EXTRA_CURRENT_PICTURE, -1)
            // Without the extra, getInt returns 0 here while currentIndex above falls back to -1.
            currentPicture = it.getInt(EXTRA_CURRENT_PICTURE)
        }
    }

    private fun initEvent() {
        setOnClickListener(binding.ivClose, binding.ivDownload) {
            when (it) {
                binding.ivClose -> finish()
                // Saving runs on the IO dispatcher, off the main thread.
                binding.ivDownload -> lifecycleScope.launch(Dispatchers.IO) {
                    AppUtils.saveImage(this@PictureInfoActivity, imageAdapter.currentPicturePath())
                }
            }
        }

        viewModel.currentIndex.observe(this) {
            // The label is 1-based: index 2 of 5 pictures shows 3 and 5 through the
            // picture_current format.
            binding.tvIndex.text = String.format(getString(R.string.picture_current), it + 1, viewModel.pictures.size)
        }
    }

    private fun initPager() {
        binding.viewPager.apply {
            adapter = imageAdapter
            // The adapter must be set first so the item exists; false jumps there without a scroll
            // animation.
            setCurrentItem(currentPicture, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Feeds the observer in initEvent, so the label follows every swipe.
                    viewModel.currentIndex.value = position
                }
            })
        }
    }

    companion object {
        const val EXTRA_PICTURE_LIST = "pictureList"
        const val EXTRA_CURRENT_PICTURE = "currentPicture"

        fun start(context: Context, pictures: List<String>, current: Int) {
            // The picture list is copied into an ArrayList because putStringArrayListExtra only
            // accepts that type.
            context.startActivity(Intent(context, PictureInfoActivity::class.java)
                .putStringArrayListExtra(EXTRA_PICTURE_LIST, ArrayList(pictures))
                .putExtra(EXTRA_CURRENT_PICTURE, current))
        }
    }
}
