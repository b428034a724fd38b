/*
 * Picks and loads a native ad, then builds the two mirroring tabs, all inside onCreate. First it
 * checks connectivity and reads the ad network from AdsConfigUtils.defConfigCONNEXT_SCREEN. That
 * choice decides which of the two ad views gets an ad, or whether both stay hidden. After that, a
 * FragmentPagerAdapter is attached to the ViewPager and the tab layout is linked to it. The back
 * arrow and the system back both set AppStatusHelper.needToLoadFunction before the activity
 * leaves.
 */
package com.telrivik.castscreenv2.ui.activity.online.screenmirroring

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityMainMirroringBinding
import com.telrivik.castscreenv2.ui.adapter.MyPagerAdapter
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.fragment.screenmirroring.SmartTVMirroringFragment
import com.telrivik.castscreenv2.ui.fragment.screenmirroring.WebMirroringFragment
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager

/**
 * Hosts a two-page pager, SmartTVMirroringFragment then WebMirroringFragment, above a small native
 * ad slot that is picked by config and shown only when online.
 */
class ScreenMirroringMainActivity : BaseActivity<ActivityMainMirroringBinding>() {
    private var pagerAdapter: MyPagerAdapter? = null

    /**
     * Assigned only in the ADMOB branch of onCreate, so reading it after another branch ran throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mNativeAdManager: NativeAdsManager
    /**
     * Stays null unless the config selects MAX.
     */
    var nativeMaxAd: MaxNativeAdsManager? = null

    override fun initEvent() {
        // The flag is set here and set again in onBackPressed, so both exits leave it true.
        binding.imvBack.setOnClickListener {
            AppStatusHelper.needToLoadFunction = true
            onBackPressed()
        }

    }

    override fun viewBinding() = ActivityMainMirroringBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val defNativeApplovin = AdsConfigUtils(this)
        // Connectivity is read once here; nothing in this activity reloads the ad if the network
        // comes back later.
        val isNetWork = AppSharePreference.INSTANCE.isInternetAvailable(this)
        val dataDefConfig = defNativeApplovin.defConfigCONNEXT_SCREEN
        if (isNetWork) {
            // ADMOB shows nativeAdSmallView and hides the MAX view, MAX does the reverse, and any
            // other value hides both.
            when (dataDefConfig) {
                AdsConfigUtils.ADMOB -> {
                    binding!!.nativeAdSmallView.visibility = View.VISIBLE
                    binding!!.nativeAdSmallViewMax.visibility = View.GONE
                    mNativeAdManager = NativeAdsManager(
                        context = this,
                        adUnitId = "ca-app-pub-0000000000000000/0000000001",
                        debugAdUnitId = "ca-app-pub-0000000000000000/0000000002"
                    )
                    // The shimmer is a placeholder until one of the two callbacks below replaces
                    // it with the ad or hides the view.
                    binding!!.nativeAdSmallView.showShimmer(true)
                    // The first lambda receives the loaded ad; the second runs on failure and
                    // collapses the slot with GONE.
                    mNativeAdManager.loadAds({
                        binding!!.nativeAdSmallView.showShimmer(false)
                        binding!!.nativeAdSmallView.setNativeAd(it)
                        binding!!.nativeAdSmallView.visibility = View.VISIBLE
                        binding!!.nativeAdSmallView.visibility = View.VISIBLE
                    }, {
                        binding!!.nativeAdSmallView.errorShimmer()
                        binding!!.nativeAdSmallView.visibility = View.GONE

                    })
                }

                AdsConfigUtils.MAX -> {
                    nativeMaxAd = MaxNativeAdsManager(
                        context = this,
                        adUnitId = getString(R.string.max_native),
                        isTemplateNative = false
                    )
                    binding!!.nativeAdSmallView.visibility = View.GONE
                    binding!!.nativeAdSmallViewMax.visibility = View.VISIBLE
                    // On success, removeAllViews clears the container first, so it ends up holding
                    // just the new ad view.
                    nativeMaxAd?.loadAds(onAdLoaded = {
                        binding!!.nativeAdSmallViewMax.showShimmer(false)
                        binding!!.nativeAdSmallViewMax.removeAllViews()
                        binding!!.nativeAdSmallViewMax.addView(it)
                    }, onAdFailed = {
                        binding!!.nativeAdSmallViewMax.hideAdsAndShimmer()

                    })


                }

                else -> {
                    binding!!.nativeAdSmallView.visibility = View.GONE
                    binding!!.nativeAdSmallViewMax.visibility = View.GONE


                }
            }

        } else {
            binding!!.nativeAdSmallView.visibility = View.GONE
            binding!!.nativeAdSmallViewMax.visibility = View.GONE

        }


        val pagerAdapter = ViewPagerMirroriAdapter(this, supportFragmentManager)
        binding.viewPageMirror.adapter = pagerAdapter
        // The tabs are built from getCount and getPageTitle: smart_tv, then screen_miro_to_pc.
        binding.tabLayoutMirroring.setupWithViewPager(binding.viewPageMirror)

    }
    /**
     * This is a nested class, not an inner one, so it cannot reach the activity and takes a
     * Context to resolve the tab titles.
     */
    class ViewPagerMirroriAdapter(var context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Page 0 mirrors to a TV, page 1 to a browser. FragmentPagerAdapter calls this only when no
         * fragment exists yet for the page.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) SmartTVMirroringFragment() else WebMirroringFragment()
        }

        override fun getPageTitle(position: Int): CharSequence {
            return context.getString(if (position == 0) R.string.smart_tv else R.string.screen_miro_to_pc)
        }

        /**
         * getItem and getPageTitle treat every position other than 0 as page 1, so this count must
         * stay at 2 for the pages and titles to line up.
         */
        override fun getCount(): Int {
            return 2
        }
    }

    /**
     * The flag is set before super so it is already in place when the activity finishes.
     */
    override fun onBackPressed() {
        AppStatusHelper.needToLoadFunction = true
        super.onBackPressed()
    }


}
