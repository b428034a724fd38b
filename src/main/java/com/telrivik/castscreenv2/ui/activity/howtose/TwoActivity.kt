/*
 * Shows a how-to-use screen that can only be left by going back, and on creation loads one native
 * ad into one of two ad containers. A config value picks the ad network: the ADMOB branch shows
 * the first container and hides the MAX one, and the MAX branch does the reverse. Each branch
 * shimmers while loading, fills the container on success and collapses it on failure. With no
 * internet connection no ad is requested.
 */
package com.telrivik.castscreenv2.ui.activity.howtose

import android.os.Bundle
import android.view.View
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityHowToUseTwoBinding
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager

class TwoActivity : BaseActivity<ActivityHowToUseTwoBinding>() {
    override fun viewBinding(): ActivityHowToUseTwoBinding {
        return ActivityHowToUseTwoBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in the ADMOB branch of onCreate, so reading this lateinit property after any
     * other path throws.
     */
    lateinit var mNativeAdManager: NativeAdsManager

    override fun initEvent() {
        // The back icon and lnigoit run the same back navigation.
        binding.imvBack.setOnClickListener {
            onBackPressed()
        }
        binding.lnigoit.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Stays null unless the MAX branch runs, which is why loading goes through a safe call.
     */
    var nativeMaxAd: MaxNativeAdsManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once per creation. A value matching neither ADMOB nor MAX requests no ad and leaves
        // both containers at their layout visibility.
        val defAds = AdsConfigUtils(this).defConfigHowTo2
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            when (defAds) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    mNativeAdManager =
                        NativeAdsManager(
                            this,
                            "ca-app-pub-0000000000000000/0000000001",
                            "ca-app-pub-0000000000000000/0000000002"
                        )
                    // The shimmer runs until one callback fires. Success stops it and binds the
                    // ad, and failure shows the error state and hides the view.
                    binding.nativeAdMediumView.showShimmer(true)
                    mNativeAdManager.loadAds(
                        { nativeAd ->
                            binding.nativeAdMediumView.showShimmer(false)
                            binding.nativeAdMediumView.nativeAd = nativeAd
                            binding.nativeAdMediumView.visibility = View.VISIBLE
                            binding.nativeAdMediumView.visibility = View.VISIBLE
                        },
                        {
                            binding.nativeAdMediumView.errorShimmer()
                            binding.nativeAdMediumView.visibility = View.GONE
                        }
                    )
                }

                AdsConfigUtils.MAX -> {
                    nativeMaxAd =
                        MaxNativeAdsManager(
                            this,
                            true,
                            getString(R.string.max_native)
                        )
                    // Only the MAX container is visible on this path.
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    nativeMaxAd?.loadAds(
                        {
                            binding.nativeAdMediumViewMax.showShimmer(false)
                            // Clearing before adding keeps exactly one ad view in the container
                            // even if success is reported more than once.
                            binding.nativeAdMediumViewMax.removeAllViews()
                            binding.nativeAdMediumViewMax.addView(it)
                        },
                        {
                            // On failure the container hides both the ad area and its shimmer.
                            binding.nativeAdMediumViewMax.hideAdsAndShimmer()
                        }
                    )
                }
            }
        }
    }
}
