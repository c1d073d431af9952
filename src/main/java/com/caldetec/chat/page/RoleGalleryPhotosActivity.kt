/*
 * Shows a swipeable full-screen gallery of a role's photos and opens it on a chosen one. start()
 * packs the url, role id and photo list into intent extras, which the activity reads lazily. A
 * ViewPager2 whose FragmentStateAdapter builds one ChatRolePhotoFragment per photo shows the
 * pages, and a page callback keeps the "n/total" label current. The download and background
 * buttons act on the current page's fragment.
 */
package com.caldetec.chat.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.databinding.ActivityRoleGalleryPhotosBinding
import com.caldetec.chat.ui.fragment.ChatRolePhotoFragment
import com.caldetec.chat.util.isDebouncedDefault
import com.caldetec.chat.util.setTopInsetPadding

class RoleGalleryPhotosActivity : BaseActivity() {

    companion object {

        val photoSet = HashSet<String>()

        fun start(context: Context, url: String, photos: ArrayList<String>, roleId: String) {
            context.startActivity(Intent(context, RoleGalleryPhotosActivity::class.java).apply {
                putExtra("url", url)
                putExtra("role_id", roleId)
                putExtra("photos", photos)
            })
        }
    }

    private lateinit var binding: ActivityRoleGalleryPhotosBinding

    /**
     * Lazy, so the intent is read on first use; missing extras become an empty string or an empty
     * list.
     */
    private val roleId by lazy { intent?.getStringExtra("role_id").orEmpty() }

    private val url by lazy { intent?.getStringExtra("url").orEmpty() }

    /**
     * With an empty list the pager has no pages, indexOfFirst gives -1, and the index label is
     * never set.
     */
    private val photos by lazy { intent?.getStringArrayListExtra("photos") ?: ArrayList() }

    private var adapter: PhotoPagerAdapter? = null

    /**
     * Listeners are registered before setupPager so the page callback is already in place when the
     * adapter and start page are set.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivityRoleGalleryPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 0 is a fully transparent ARGB colour.
        BarUtils.setStatusBarColor(this, 0)
        binding.backButton.setTopInsetPadding(true)
        setupListeners()
        setupPager()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { finish() }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setPageText(position)
            }
        })
        binding.downloadButton.setOnClickListener {
            if (it.isDebouncedDefault()) return@setOnClickListener
            // Entries exist only for positions whose fragment was built by createFragment. A
            // missing entry falls back to the fragment restored by the fragment manager.
            val currentFragment = currentPhotoFragment()
            currentFragment?.download()
        }
        binding.backgroundButton.setOnClickListener {
            if (it.isDebouncedDefault()) return@setOnClickListener
            val currentFragment = currentPhotoFragment()
            currentFragment?.setAsBackground()
        }
    }

    /**
     * FragmentStateAdapter tags fragments "f" plus the item id, which by default is the position.
     * After recreation the map is empty, so this tag lookup finds the restored fragment.
     */
    private fun currentPhotoFragment(): ChatRolePhotoFragment? {
        val position = binding.viewPager.currentItem
        return adapter?.fragments?.get(position)
            ?: supportFragmentManager.findFragmentByTag("f$position") as? ChatRolePhotoFragment
    }

    private fun setupPager() {
        // Keeps one neighbouring page on each side created.
        binding.viewPager.offscreenPageLimit = 1
        adapter = PhotoPagerAdapter(this, roleId, photos)
        binding.viewPager.adapter = adapter
        // Start on the page showing the requested url
        val currentIndex = photos.indexOfFirst { it == url }
        if (currentIndex >= 0) {
            // The explicit setPageText also covers index 0, where the current item does not change
            // and so onPageSelected may not fire.
            binding.viewPager.setCurrentItem(currentIndex, false)
            setPageText(currentIndex)
        }
    }

    private fun setPageText(position: Int) {
        // Position 2 of 5 photos shows "3/5".
        binding.tvIndex.text = "${position + 1}/${photos.size}"
    }

    private class PhotoPagerAdapter(
        context: FragmentActivity,
        private val roleId: String,
        private val photos: List<String>
    ) : FragmentStateAdapter(context) {

        /**
         * Keyed by position. An entry is replaced when its position's fragment is created again,
         * and entries are not removed here.
         */
        val fragments = mutableMapOf<Int, ChatRolePhotoFragment>()
        override fun getItemCount(): Int {
            return photos.size
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = ChatRolePhotoFragment.newInstance(
                roleId,
                photos[position]
            )
            fragments[position] = fragment
            return fragment
        }

    }
}
