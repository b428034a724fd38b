/*
 * Runs a three-page intro pager whose last-page button opens either HomeActivity or, after an
 * optional consent form, ConnectActivity. onCreate fills the pager and registers a page callback
 * that redraws the dot images, the button label and the button's visibility. It then calls loadAds
 * and may jump to the last page. loadAds shows a banner or a native ad depending on Utils.getOne
 * and the AdsConfigUtils choice, and every path that finishes sets count to 1 and reveals ctIntro.
 * count is the shared gate: onNext starts ConnectActivity only once it is 1, and onPageSelected
 * reads it to decide whether textView98 or ctIntro is shown.
 */
package com.telrivik.castscreenv2.ui.activity.intro

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityIntroMainBinding
import com.telrivik.castscreenv2.ui.activity.HomeActivity
import com.telrivik.castscreenv2.ui.adapter.MyPagerAdapter
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogLoadingOpenAdsMain
import com.telrivik.castscreenv2.ui.fragment.intro.FragmentIntroOne
import com.telrivik.castscreenv2.ui.fragment.intro.FragmentIntroThree
import com.telrivik.castscreenv2.ui.fragment.intro.FragmentIntroTwo
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.AdaptiveBannerManager
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.libads.utils.CMPUtils
import com.melrovik.max.MaxAdaptiveBannerManager
import com.melrovik.max.MaxNativeAdsManager
import com.google.firebase.analytics.FirebaseAnalytics

class IntroMainActivity : BaseActivity<ActivityIntroMainBinding>() {
    private lateinit var pagerAdapter: MyPagerAdapter
    /**
     * Time in elapsedRealtime milliseconds of the last accepted last-page tap, used to drop taps
     * that come less than 1000 ms apart.
     */
    private var mLastClickTime: Long = 0
    /**
     * Stays 0 until an ad callback, the no-ads branch or the offline branch in loadAds sets it to
     * 1. While it is 0, textView98 shows in place of ctIntro and onNext does nothing. Nothing in
     * this class sets it back to 0.
     */
    var count: Int = 0

    /**
     * Created in initEvent; the ?. calls skip show and dismiss while it is still null.
     */
    var dialogLoading: Dialog? = null

    /**
     * Assigned only in the getOne == 0 branch of loadAds, while mNativeAdManager is assigned only
     * in the other branch. Reading either one before its branch has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adaptiveBannerManagerIntro: AdaptiveBannerManager
    lateinit var mNativeAdManager: NativeAdsManager
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null
    var nativeMaxAd: MaxNativeAdsManager? = null

    override fun viewBinding(): ActivityIntroMainBinding {
        return ActivityIntroMainBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        setComponent()
        dialogLoading = DialogLoadingOpenAdsMain().onCreateDialog(this)
        // The same button advances pages 0 and 1 and acts as the finish button on page 2; any
        // other position does nothing.
        binding.textView68.setOnClickListener {
            val currentItem: Int = binding.viewpagerIntro.currentItem

            when (currentItem) {
                0, 1 -> binding.viewpagerIntro.setCurrentItem(currentItem + 1)
                2 -> {
                    // Logged before the debounce check, so taps that are then dropped are still
                    // counted.
                    FirebaseAnalytics.getInstance(this).logEvent("click_intro", null)
                    // Example: a last accepted tap at 5000 ms and a new tap at 5600 ms give 600 <
                    // 1000, so the new tap is ignored. A tap at 6200 ms passes and becomes the new
                    // reference.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // Kotlin binds && before ||, so this is true when mTv is null, or when it is
                    // not connected and its ipAddress differs from the loopback string. A
                    // connected mTv, or a disconnected one at that address, goes to HomeActivity
                    // instead.
                    if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!
                            .isConnected() && ((App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!.ipAddress
                            .equals("127.0.0.1", ignoreCase = true)))
                    ) {

                        // Offline, the consent step is skipped and onNext runs at once.
                        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
                            if (CMPUtils(this).canShowAds()) {
                                onNext()
                            } else {
                                // Both callbacks passed to showConsentForm dismiss the dialog and
                                // call onNext, so the flow goes on whatever the form's outcome.
                                dialogLoading?.show()
                                App.sAppInstance.nekoAdsLoader.showConsentForm(
                                    this@IntroMainActivity,
                                    {
                                        dialogLoading?.dismiss()
                                        onNext()
                                    }
                                ) {
                                    dialogLoading?.dismiss()
                                    onNext()
                                }
                            }
                        } else {
                            onNext()
                        }
                    } else {
                        // This branch does not check count, so HomeActivity opens even before ad
                        // loading has finished.
                        startActivity(Intent(this, HomeActivity::class.java))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order of addFragment calls fixes the positions 0, 1 and 2 that onPageSelected and
        // the click handler switch on.
        pagerAdapter = MyPagerAdapter(supportFragmentManager, lifecycle)
        pagerAdapter.addFragment(FragmentIntroOne())
        pagerAdapter.addFragment(FragmentIntroTwo())
        pagerAdapter.addFragment(FragmentIntroThree())

        binding.viewpagerIntro.adapter = pagerAdapter

        binding.viewpagerIntro.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // The selected page's dot gets ic_intro_2144 and the other two get ic_intro_2145. The
            // last page also switches the label to get_started and the background to bg_btn.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        binding.textView38.setImageResource(R.drawable.ic_intro_2144)
                        binding.textView66.setImageResource(R.drawable.ic_intro_2145)
                        binding.textView67.setImageResource(R.drawable.ic_intro_2145)
                        binding.ctIntro.setBackgroundResource(R.color.color_intro)
                        binding.textView68.text = getString(R.string.next)
                        // Keeps the button hidden behind textView98 until loadAds has set count to
                        // 1.
                        if (count == 0) {
                            binding.textView98.visibility = View.VISIBLE
                            binding.ctIntro.visibility = View.INVISIBLE
                        } else {
                            binding.textView98.visibility = View.INVISIBLE
                            binding.ctIntro.visibility = View.VISIBLE
                        }
                    }

                    1 -> {
                        binding.textView38.setImageResource(R.drawable.ic_intro_2145)
                        binding.textView66.setImageResource(R.drawable.ic_intro_2144)
                        binding.textView67.setImageResource(R.drawable.ic_intro_2145)
                        binding.textView68.text = getString(R.string.next)
                        binding.ctIntro.setBackgroundResource(R.color.color_intro)
                        if (count == 0) {
                            binding.textView98.visibility = View.VISIBLE
                            binding.ctIntro.visibility = View.INVISIBLE
                        } else {
                            binding.textView98.visibility = View.INVISIBLE
                            binding.ctIntro.visibility = View.VISIBLE
                        }
                    }

                    2 -> {
                        binding.textView38.setImageResource(R.drawable.ic_intro_2145)
                        binding.textView66.setImageResource(R.drawable.ic_intro_2145)
                        binding.textView67.setImageResource(R.drawable.ic_intro_2144)
                        binding.textView68.text = getString(R.string.get_started)
                        binding.ctIntro.setBackgroundResource(R.drawable.bg_btn)
                        if (count == 0) {
                            binding.textView98.visibility = View.VISIBLE
                            binding.ctIntro.visibility = View.INVISIBLE
                        } else {
                            binding.textView98.visibility = View.INVISIBLE
                            binding.ctIntro.visibility = View.VISIBLE
                        }
                    }
                }
            }


            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // Runs after the callback is registered, so the jump to page 2 below goes through
        // onPageSelected and gets the last-page label and background.
        loadAds()

        // When getOne already reads 1, the intro opens on the last page. setOne runs afterwards,
        // so both this check and loadAds see the value from before this call.
        if (Utils.getOne(this@IntroMainActivity) == 1 && binding.viewpagerIntro != null && binding.viewpagerIntro.adapter != null) {
            binding.viewpagerIntro.currentItem = 2
        }
        Utils.setOne(this@IntroMainActivity, 1)
    }

    fun loadAds() {
        Log.e("TAG", "loadAds: " + Utils.getOne(this))
        // A getOne value of 0 takes the banner path; any other value takes the native ad path.
        if (Utils.getOne(this) == 0) {
            binding.nativeAdSmallView.visibility = View.GONE
            binding.nativeAdSmallViewMax.visibility = View.GONE
            binding.frameBanner.visibility = View.VISIBLE

            adaptiveBannerManagerIntro = AdaptiveBannerManager(
                this,
                false,
                "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002"
            )
            // Both banner managers are built every time, but only the one matching
            // defConfigBNINTRO loads.
            maxAdaptiveBannerManager =
                MaxAdaptiveBannerManager(this, getString(R.string.max_banner))
            val defConfigBNINTRO = AdsConfigUtils(this).getDefConfigBNINTRO()
            if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
                // For ADMOB and MAX, the load callback and the failure callback unlock the button
                // the same way, so a failed banner does not keep the user on the intro.
                when (defConfigBNINTRO) {
                    // admob
                    AdsConfigUtils.ADMOB -> adaptiveBannerManagerIntro.loadBanner(
                        binding.frameBanner,
                        {
                            count = 1
                            binding.textView98.visibility = View.INVISIBLE
                            binding.ctIntro.visibility = View.VISIBLE
                        },
                        {
                            count = 1
                            binding.textView98.visibility = View.INVISIBLE
                            binding.ctIntro.visibility = View.VISIBLE
                        }
                    )

                    // max ads
                    AdsConfigUtils.MAX -> {
                        maxAdaptiveBannerManager?.loadBanner(binding.frameBanner,
                            {
                                count = 1
                                binding.textView98.visibility = View.INVISIBLE
                                binding.ctIntro.visibility = View.VISIBLE
                            },
                            {
                                count = 1
                                binding.textView98.visibility = View.INVISIBLE
                                binding.ctIntro.visibility = View.VISIBLE
                            }
                        )
                    }

                    // no ads
                    else -> {
                        // Any other config value unlocks the button at once and removes the banner
                        // frame.
                        count = 1
                        binding.textView98.visibility = View.INVISIBLE
                        binding.ctIntro.visibility = View.VISIBLE
                        binding.frameBanner.visibility = View.GONE
                    }
                }
            } else {
                // Offline, the button unlocks at once, but frameBanner stays VISIBLE as set above.
                count = 1
                binding.textView98.visibility = View.INVISIBLE
                binding.ctIntro.visibility = View.VISIBLE
            }

        } else {
            // Both native containers start visible, and the matching branch below hides the unused
            // one. No internet check is made on this path.
            binding.nativeAdSmallView.visibility = View.VISIBLE
            binding.nativeAdSmallViewMax.visibility = View.VISIBLE
            binding.frameBanner.visibility = View.GONE
            val defConfigIntro = AdsConfigUtils(this).getDefConfigIntro()
            mNativeAdManager = NativeAdsManager(
                this,
                "ca-app-pub-0000000000000000/0000000003",
                "ca-app-pub-0000000000000000/0000000004"
            )
            nativeMaxAd = MaxNativeAdsManager(
                this, false,
                getString(R.string.max_native)
            )

            when (defConfigIntro) {
                // max ads
                AdsConfigUtils.MAX -> {
                    binding.nativeAdSmallView.visibility = View.GONE
                    binding.nativeAdSmallViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds(
                        { loadedAd ->
                            count = 1
                            binding.nativeAdSmallViewMax.showShimmer(false)
                            // Clearing first keeps a repeated callback from stacking ad views in
                            // the container.
                            binding.nativeAdSmallViewMax.removeAllViews()
                            binding.nativeAdSmallViewMax.addView(loadedAd)
                            binding.textView98.visibility = View.INVISIBLE
                            binding.ctIntro.visibility = View.VISIBLE
                        }, { error ->
                            count = 1
                            binding.nativeAdSmallViewMax.hideAdsAndShimmer()
                            // Failure uses INVISIBLE, so the container keeps its layout space.
                            binding.nativeAdSmallViewMax.visibility = View.INVISIBLE
                            binding.textView98.visibility = View.INVISIBLE
                            binding.ctIntro.visibility = View.VISIBLE
                        }
                    )

                }

                // admob
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdSmallView.visibility = View.VISIBLE
                    binding.nativeAdSmallViewMax.visibility = View.GONE
                    mNativeAdManager.loadAds(
                        {
                            count = 1
                            binding.nativeAdSmallView.showShimmer(false)
                            // it is the loaded ad handed over by the ADMOB success callback.
                            binding.nativeAdSmallView.setNativeAd(it)
                            binding.nativeAdSmallView.visibility = View.VISIBLE
                            binding.textView98.visibility = View.INVISIBLE
                            binding.ctIntro.visibility = View.VISIBLE
                        }, {
                            count = 1
                            binding.nativeAdSmallView.errorShimmer()
                            binding.nativeAdSmallView.visibility = View.INVISIBLE
                            binding.textView98.visibility = View.INVISIBLE
                            binding.ctIntro.visibility = View.VISIBLE
                        }
                    )
                }

                // no ads
                else -> {
                    // Any other config value hides both containers and unlocks the button without
                    // loading anything.
                    binding.nativeAdSmallViewMax.visibility = View.INVISIBLE
                    binding.nativeAdSmallView.visibility = View.INVISIBLE
                    count = 1
                    binding.textView98.visibility = View.INVISIBLE
                    binding.ctIntro.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setComponent() {

    }

    /**
     * Reached from the click handler, directly or after the consent step. While count is 0 the tap
     * does nothing, though mLastClickTime has already been updated.
     */
    fun onNext() {
        if (count == 1) {
            startActivity(Intent(this, ConnectActivity::class.java))
        }
    }

    /**
     * Does not call super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }
}
