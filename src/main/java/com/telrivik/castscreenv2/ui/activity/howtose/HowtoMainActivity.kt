/*
 * Shows the how-to menu, whose three entries each start their own guide activity, and loads one
 * native ad. With internet available, the how-to ad config selects AdMob, filling
 * nativeAdMediumView, or MAX, filling nativeAdMediumViewMax, and the unused container is hidden.
 * Leaving by the back arrow or by system back sets the AppStatusHelper need-to-load flag first.
 */
package com.telrivik.castscreenv2.ui.activity.howtose

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityHowToMainBinding
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager

class HowtoMainActivity : BaseActivity<ActivityHowToMainBinding>() {
    /**
     * Assigned only in the ADMOB branch of onCreate; because it is lateinit, any read when that
     * branch did not run throws.
     */
    lateinit var mNativeAdManager: NativeAdsManager
    var nativeMaxAd: MaxNativeAdsManager? = null
    override fun viewBinding(): ActivityHowToMainBinding {
        return ActivityHowToMainBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.imvBack.setOnClickListener {
            AppStatusHelper.setNeedToLoadFunction(true)
            onBackPressed()
        }
        binding.layoutOne.setOnClickListener {
            startActivity(Intent(this, OneActivity::class.java))
        }
        binding.layoutTwo.setOnClickListener {
            startActivity(Intent(this, TwoActivity::class.java))
        }
        binding.layoutThree.setOnClickListener {
            startActivity(Intent(this, ThreeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value other than ADMOB or MAX matches no branch below, so no ad is requested and both
        // containers keep their layout visibility.
        val nativeConfig: Int = AdsConfigUtils(this).defConfigHowTo
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            when (nativeConfig) {
                AdsConfigUtils.ADMOB -> {
                    // Only one ad container is shown at a time: this branch shows the AdMob view
                    // and hides the MAX one, and the MAX branch does the reverse.
                    binding.nativeAdMediumView.visibility = View.VISIBLE
                    binding.nativeAdMediumViewMax.visibility = View.GONE
                    mNativeAdManager = NativeAdsManager(this,
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002"
                    )
                    // The shimmer runs while the request is pending; on success it is stopped and
                    // the ad is bound, and on failure the error shimmer shows and the view is set
                    // GONE.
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

    /**
     * Setting the flag here covers system back as well as the back arrow, which also calls this
     * method.
     */
    override fun onBackPressed() {
        AppStatusHelper.setNeedToLoadFunction(true)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }
}
