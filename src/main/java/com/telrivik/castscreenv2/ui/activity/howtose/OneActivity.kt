/*
 * Shows one how-to guide page with a native ad; tapping the back arrow or linearLayoutCompat3 just
 * returns via onBackPressed. Creation reads defConfigHowTo2, the same config key ThreeActivity
 * reads. Only with internet available, it loads either an AdMob native ad into nativeAdMediumView
 * or a MAX native ad into nativeAdMediumViewMax, and hides the other container.
 */
package com.telrivik.castscreenv2.ui.activity.howtose

import android.os.Bundle
import android.view.View
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityHowToUseOneBinding
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager

class OneActivity : BaseActivity<ActivityHowToUseOneBinding>() {
    /**
     * Set only when the config is ADMOB; a read in any other case throws because the property is
     * lateinit.
     */
    lateinit var mNativeAdManager: NativeAdsManager
    var nativeMaxAd: MaxNativeAdsManager? = null

    override fun viewBinding(): ActivityHowToUseOneBinding {
        return ActivityHowToUseOneBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.imvBack.setOnClickListener({
            onBackPressed()
        })
        binding.linearLayoutCompat3.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values other than ADMOB or MAX, or no internet, skip ad loading entirely and leave both
        // containers as the layout defines them.
        val nativeConfig: Int = AdsConfigUtils(this).defConfigHowTo2
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            when (nativeConfig) {
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    mNativeAdManager = NativeAdsManager(this,
                        "ca-app-pub-0000000000000000/0000000003",
                        "ca-app-pub-0000000000000000/0000000004"
                    )
                    // The shimmer shows while loading; the success callback stops it and binds the
                    // ad, and the failure callback shows the error state and collapses the view
                    // with GONE.
                    binding.nativeAdMediumView.showShimmer(true)
                    mNativeAdManager.loadAds(
                        onNativeAdLoaded = {
                            binding.nativeAdMediumView.showShimmer(false)
                            binding.nativeAdMediumView.setNativeAd(it)
                            binding.nativeAdMediumView.visibility = View.VISIBLE
                            binding.nativeAdMediumView.visibility = View.VISIBLE
                        },
                        onAdFailedToLoad = {
                            binding.nativeAdMediumView.errorShimmer()
                            binding.nativeAdMediumView.visibility = View.GONE
                        })
                }

                AdsConfigUtils.MAX -> {
                    nativeMaxAd = MaxNativeAdsManager(
                        this,
                        true,
                        getString(R.string.max_native)
                    )
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE
                    // nativeMaxAd was just assigned, so the safe call always proceeds here; the
                    // first lambda puts the loaded ad view in place of any earlier children, and
                    // the second hides ad and shimmer on failure.
                    nativeMaxAd?.loadAds({
                        binding.nativeAdMediumViewMax.showShimmer(false)
                        binding.nativeAdMediumViewMax.removeAllViews()
                        binding.nativeAdMediumViewMax.addView(it)
                    }, {
                        binding.nativeAdMediumViewMax.hideAdsAndShimmer()
                    })
                }
            }
        }
    }
}
