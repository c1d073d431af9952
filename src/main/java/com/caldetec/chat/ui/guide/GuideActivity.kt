/*
 * Runs a three-step onboarding screen. Each tap on the button advances a page counter, swaps the
 * title, description and button text, and plays a different frame range of one Lottie animation.
 * The privacy line with two tappable links is shown on the first page and fades out on the second.
 * Each step reports an analytics action, and the third tap closes the activity. A back press that
 * no fragment handles opens the home screen instead of closing the guide.
 */
package com.caldetec.chat.ui.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.base.report.GeneralReport
import com.caldetec.chat.base.util.setTwoClickableText
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ActivityGuideBinding
import com.caldetec.chat.model.GuideContent
import com.caldetec.chat.model.GuidePage
import com.caldetec.chat.ui.browser.BrowserActivity
import com.caldetec.chat.util.fragmentBackHandler.FragmentBackHandler
import com.bribeza.base.util.ActivityHelper

class GuideActivity : BaseActivity() {

    private lateinit var binding: ActivityGuideBinding
    /**
     * Zero-based page index. Only the button's click handler changes it, and only by incrementing.
     */
    private var currentPage = 0

    val pages: List<GuidePage> = GuideContent.guidePages()

    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A color int of 0 is fully transparent ARGB.
        BarUtils.setStatusBarColor(this, 0)

        setupPages()
        setupNextButton()
        GeneralReport.trackAction("show_guide_page_0")
    }

    private fun setupPages() {
        setPrivacyText(binding.tvPrivacy)
        showPage(currentPage)
        binding.lottieGuide.setImageAssetsFolder("guide_images")
        binding.lottieGuide.setAnimation("chat_guide_page.json")
        // -1 is Lottie's infinite repeat, so frames 0–480 loop for as long as page 0 is shown.
        binding.lottieGuide.setRepeatCount(-1)
        binding.lottieGuide.setMinAndMaxFrame(0, 480)
        binding.lottieGuide.playAnimation()//开始播放
    }

    private fun showPage(index: Int) {
        // The page list is fetched again on every access, and index must lie within it. The click
        // handler finishes the activity at 3 rather than calling this with 3.
        binding.tvChatAi.text = getString(GuideContent.guidePages()[index].titleRes)
        binding.tvChatExperience.text =
            getString(GuideContent.guidePages()[index].descriptionRes)
        binding.tvGo.text = getString(GuideContent.guidePages()[index].buttonRes)
        // AlphaAnimation does not keep its end state by default, so the end listener sets
        // INVISIBLE to stop the text from snapping back to full opacity.
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 500
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.tvPrivacy.visibility = View.INVISIBLE
            }
        })
        // Any index other than 0, 1 or 2 leaves tvPrivacy as it was.
        when (index) {
            0 -> {
                binding.tvPrivacy.visibility = View.VISIBLE
            }

            1 -> {
                binding.tvPrivacy.startAnimation(alphaAnimation)
            }

            2 -> {
                binding.tvPrivacy.visibility = View.INVISIBLE
            }
        }
    }

    private fun setupNextButton() {
        binding.tvGo.setOnClickListener {
            // The increment runs before the when, so the first tap gives 1, the second 2 and the
            // third 3, which closes the guide.
            currentPage++
            when (currentPage) {
                1 -> {
                    GeneralReport.trackAction("click_guide_page_1")
                    showPage(currentPage)
                    // The animation is paused before its range and repeat count change. With
                    // repeat 0 the new segment then plays once instead of looping.
                    binding.lottieGuide.pauseAnimation()
                    binding.lottieGuide.setMinAndMaxFrame(781, 960)
                    binding.lottieGuide.setRepeatCount(0)
                    binding.lottieGuide.playAnimation()//开始播放
                }

                2 -> {
                    GeneralReport.trackAction("click_guide_page_2")
                    showPage(currentPage)
                    binding.lottieGuide.pauseAnimation()
                    // This segment, 481–780, lies before page 1's segment, 781–960, so the frames
                    // are not played in file order.
                    binding.lottieGuide.setMinAndMaxFrame(481, 780)
                    binding.lottieGuide.setRepeatCount(0)
                    binding.lottieGuide.playAnimation()//开始播放
                }

                3 -> {
                    GeneralReport.trackAction("click_guide_page_3")
                    finish()
                }
            }
        }
    }

    private fun setPrivacyText(tv: TextView) {
        val linkStyleS1 = resources.getString(R.string.guide_privacy_guide)
        val linkStyleS2 = resources.getString(R.string.main_privacy_policy)
        val linkStyleS3 = resources.getString(R.string.main_terms_of_user)
        // The source reads "guide text, policy & terms". p and t are the same strings, so
        // setTwoClickableText can find them inside source and attach the two click actions.
        val source =
            "$linkStyleS1 $linkStyleS2 & $linkStyleS3"
        val p = resources.getString(R.string.main_privacy_policy)
        val t = resources.getString(R.string.main_terms_of_user)
        val color = ContextCompat.getColor(this, R.color.color_white)
        tv.setTwoClickableText(
            source, p, t, color,
            {
                BrowserActivity.start(
                    this,
                    "https://chat.example/static/elonchat/privacy-policy.html",
                    getString(R.string.main_privacy_policy)
                )
            }, {
                BrowserActivity.start(
                    this,
                    "https://chat.example/static/talentaichat/terms_of_use.html",
                    getString(R.string.main_terms_of_user)
                )
            }
        )
    }

    override fun onBackPressed() {
        // A false result means no fragment took the back press. The home intent then sends the app
        // to the background without finishing this activity.
        if (!FragmentBackHandler.handleBack(this)) {
            val intent = Intent(Intent.ACTION_MAIN)
            // NEW_TASK is set because the launch goes through applicationContext, not an activity
            // context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            ActivityHelper.launch(applicationContext, intent)
        }
    }
}
