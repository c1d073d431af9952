/*
 * Shows a profile screen with a vertical list of drawer entries backed by a lazily built
 * DrawerAdapter. Tapping an entry opens a screen, the share sheet or the store page, and most
 * entries also report through DoOnlineAllocated.INSTANCE.reportProfileInfo with 10 and a per-entry
 * second value. The binding is set in onCreateView, used by initViews through setupViews, and
 * cleared in onDestroyView, so it may only be read between those calls. Tapping the VIP header
 * image only reports, with second value 1.
 */
package com.caldetec.chat.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.base.common.BaseFragment
import com.caldetec.chat.base.report.DoOnlineAllocated
import com.caldetec.chat.base.util.openActivity
import com.caldetec.chat.base.util.shareText
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.FragmentProfileBinding
import com.caldetec.chat.ui.browser.BrowserActivity
import com.caldetec.chat.ui.drawer.AboutActivity
import com.caldetec.chat.ui.drawer.DrawerAdapter
import com.caldetec.chat.ui.drawer.feedback.FeedbackActivity
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.GooglePlayUtils
import com.caldetec.chat.util.setTopInsetMargin

class ProfileFragment : BaseFragment(), MainFragmentCallback {
    /**
     * Nullable backing field, so the binding can be dropped when the view is destroyed while the
     * fragment instance lives on.
     */
    private var viewBinding: FragmentProfileBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentProfileBinding
        get() = viewBinding!!

    /**
     * Built once per fragment instance and reused when the view is recreated; the handler
     * dispatches on the item's titleRes, and a titleRes matching none of the five branches does
     * nothing.
     */
    private val drawerAdapter: DrawerAdapter by lazy {
        DrawerAdapter().apply {
            onItemClick = { selectedDrawerItem ->
                when (selectedDrawerItem.titleRes) {
                    R.string.drawer_feedback -> {
                        activity.openActivity(FeedbackActivity::class.java)
                        // This branch reports after opening the activity, while the share, rate
                        // and about branches report first.
                        DoOnlineAllocated.INSTANCE.reportProfileInfo(
                            10,
                            3
                        )
                    }
                    R.string.drawer_share -> {
                        DoOnlineAllocated.INSTANCE.reportProfileInfo(
                            10,
                            4
                        )
                        // Shares the store listing link as plain text; requireContext throws if
                        // the fragment is no longer attached.
                        requireContext().shareText(
                            "https://play.google.com/store/apps/details?id=com.caldetec.chat.bot"
                        )
                    }
                    R.string.drawer_rate_us -> {
                        DoOnlineAllocated.INSTANCE.reportProfileInfo(
                            10,
                            2
                        )
                        // Uses the application context rather than the fragment's, so it does not
                        // depend on the fragment being attached.
                        GooglePlayUtils.openGooglePlay(
                            BaseApplication.getContext(),
                            "com.caldetec.chat.bot"
                        )
                    }
                    R.string.drawer_about_us -> {
                        DoOnlineAllocated.INSTANCE.reportProfileInfo(
                            10,
                            5
                        )
                        activity.openActivity(AboutActivity::class.java)
                    }
                    // This is the only entry that sends no report.
                    R.string.main_privacy_policy -> BrowserActivity.start(
                        requireContext(),
                        "https://chat.vendor.example/static/elonchat/privacy-policy.html",
                        getString(R.string.main_privacy_policy)
                    )
                }
            }
        }
    }


    override fun onUnselected() {}

    override fun onSelected() {}

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it first keeps it from holding on to the old
        // RecyclerView.
        viewBinding?.rvDrawer?.adapter = null
        viewBinding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false because the fragment manager attaches the returned view itself.
        viewBinding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvDrawer.layoutManager = layoutManager
        binding.rvDrawer.adapter = drawerAdapter
        binding.tvProfileTitle.setTopInsetMargin(true)
        binding.ivGetVip.setOnClickListener { view -> onHeaderClick(view) }
    }

    private fun onHeaderClick(view: View?) {
        DoOnlineAllocated.INSTANCE.reportProfileInfo(
            10,
            1
        )
    }

}
