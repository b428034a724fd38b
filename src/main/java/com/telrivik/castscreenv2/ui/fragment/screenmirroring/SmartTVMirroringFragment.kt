/*
 * Shows a four-page swipeable guide for mirroring to a TV and, when the start button is tapped,
 * opens the device's wireless display or cast settings, sometimes together with an interstitial
 * ad. onViewCreated builds the loading dialog, both ad managers and the pager with its page-change
 * listener. initEvent sets the first page's caption and dots and wires the button. The button
 * checks the last-interstitial timestamp held on App.sAppInstance and the configured ad network to
 * decide whether to request an ad, and a shown ad updates that timestamp. onStop closes any
 * loading dialog left open.
 */
package com.telrivik.castscreenv2.ui.fragment.screenmirroring

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.FragmentLayoutSmarttvMirroringBinding
import com.telrivik.castscreenv2.ui.adapter.ViewPagerAdapterScreen
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseFragment
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.launchWhenResumed
import com.melrovik.libads.InterstitialSingleReqAdManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.libads.utils.DialogLoadingAds
import com.melrovik.max.MaxInterstitialSingleReqAdManager
import com.google.firebase.analytics.FirebaseAnalytics

class SmartTVMirroringFragment : BaseFragment<FragmentLayoutSmarttvMirroringBinding>() {

    /**
     * Created in onViewCreated; while null, the ?. call skips the request, so neither callback
     * runs and nothing opens.
     */
    private var interstitialSingleReqAdCast: InterstitialSingleReqAdManager? = null
    var maxInterstitialSingleReqAdManager: MaxInterstitialSingleReqAdManager? = null
    var mViewPagerAdapter: ViewPagerAdapterScreen? = null

    var dialogLoadingAds: DialogLoadingAds? = null

    /**
     * Inflates without attaching to the container; a null inflater throws through !!.
     */
    override fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentLayoutSmarttvMirroringBinding {
        return FragmentLayoutSmarttvMirroringBinding.inflate(inflater!!, container, false)
    }

    override fun initEvent() {
        // Mirrors the position 0 case of onPageSelected so the caption and dots are right before
        // any swipe; ic_ellipse_84 marks the current page and ic_ellipse_84_1 the others.
        binding.txtScreen.text = this.getString(R.string.t1)
        binding.i1.setImageResource(R.drawable.ic_ellipse_84)
        binding.i2.setImageResource(R.drawable.ic_ellipse_84_1)
        binding.i3.setImageResource(R.drawable.ic_ellipse_84_1)
        binding.i4.setImageResource(R.drawable.ic_ellipse_84_1)
        binding.tvStart.setOnClickListener {
            FirebaseAnalytics.getInstance(context).logEvent("click_screen_mirroring_smartTV", null)
            val status = AdsConfigUtils(context).getDefConfigITMirroring()
            // Milliseconds since the last shown interstitial, measured on the elapsed-realtime
            // clock; the timestamp lives on the app instance, not on this fragment.
            val timeOffset = SystemClock.elapsedRealtime() - App.sAppInstance.mLastShowInter

            // Example: with a threshold of 30000 and an ad shown 10000 ms ago, 10000 < 30000, so
            // settings open with no ad request.
            if (timeOffset < AdsConfigUtils(context).getStatusAdsPosition(AdsConfigUtils.SHOW_INTER_ADS)) {
                opernScreenMirroring()
            } else if (AppSharePreference.INSTANCE.isInternetAvailable(context)) {
                // Any status other than ADMOB or MAX opens settings directly.
                when (status) {
                    AdsConfigUtils.ADMOB -> {
                        dialogLoadingAds?.showDialogLoading()
                        // Set to true while the ad flow runs and reset to false after a failed
                        // load or once the ad has been shown.
                        Utils.setOpenAds(context, true)
                        interstitialSingleReqAdCast?.requestAds({
                            dialogLoadingAds?.dismissDialog()
                            // Settings open before the ad is shown, and the show call is wrapped
                            // in launchWhenResumed, so it is tied to this fragment being resumed.
                            opernScreenMirroring()
                            this.launchWhenResumed {
                                interstitialSingleReqAdCast?.show(requireActivity()) {
                                    // Only the show callback updates the cooldown timestamp, so a
                                    // failed load keeps the old value and the next tap requests an
                                    // ad again.
                                    App.sAppInstance.mLastShowInter = SystemClock.elapsedRealtime()
                                    dialogLoadingAds?.dismissDialog()
                                    Utils.setOpenAds(context, false)
                                }
                            }
                        }, {
                            // On a failed load the dialog closes, the flag clears and settings
                            // still open, so the tap is not lost.
                            dialogLoadingAds?.dismissDialog()
                            Utils.setOpenAds(context, false)
                            opernScreenMirroring()
                        })
                    }

                    // Same sequence as the ADMOB branch, using the other manager.
                    AdsConfigUtils.MAX -> {
                        dialogLoadingAds?.showDialogLoading()
                        Utils.setOpenAds(context, true)
                        maxInterstitialSingleReqAdManager?.requestAds({
                            dialogLoadingAds?.dismissDialog()
                            opernScreenMirroring()
                            this.launchWhenResumed {
                                maxInterstitialSingleReqAdManager?.show(requireActivity()) {
                                    App.sAppInstance.mLastShowInter = SystemClock.elapsedRealtime()
                                    dialogLoadingAds?.dismissDialog()
                                    Utils.setOpenAds(context, false)
                                }
                            }
                        }, {
                            dialogLoadingAds?.dismissDialog()
                            Utils.setOpenAds(context, false)
                            opernScreenMirroring()
                        })
                    }

                    else -> {
                        opernScreenMirroring()
                    }
                }
            } else {
                // With no network no ad is requested.
                opernScreenMirroring()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built on the activity rather than the view binding, so onStop can dismiss it.
        dialogLoadingAds = DialogLoadingAds(requireActivity())
        interstitialSingleReqAdCast = InterstitialSingleReqAdManager(requireActivity(), "YOUR_ADMOB_INTERSTITIAL_ID_1",
            "YOUR_ADMOB_INTERSTITIAL_ID_2")
        maxInterstitialSingleReqAdManager = MaxInterstitialSingleReqAdManager(requireActivity(), getString(R.string.max_inter))
        // The image order must match positions 0 to 3 handled in onPageSelected and the four dot
        // views i1 to i4.
        val listImage: MutableList<Int> = ArrayList()
        listImage.add(R.drawable.screnn_1)
        listImage.add(R.drawable.screen_2)
        listImage.add(R.drawable.screen_3)
        listImage.add(R.drawable.screen_4)
        mViewPagerAdapter = ViewPagerAdapterScreen(context, listImage)
        binding.viewpagerScreen.adapter = mViewPagerAdapter
        binding.viewpagerScreen.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Positions outside 0 to 3 leave the caption and dots unchanged.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.txtScreen.text = getString(R.string.t1)
                        binding.i1.setImageResource(R.drawable.ic_ellipse_84)
                        binding.i2.setImageResource(R.drawable.ic_ellipse_84_1)
                        binding.i3.setImageResource(R.drawable.ic_ellipse_84_1)
                        binding.i4.setImageResource(R.drawable.ic_ellipse_84_1)
                    }

                    1 -> {
                        binding.txtScreen.text = getString(R.string.t2)
                        binding.i1.setImageResource(R.drawable.ic_ellipse_84_1)
                        binding.i2.setImageResource(R.drawable.ic_ellipse_84)
                        binding.i3.setImageResource(R.drawable.ic_ellipse_84_1)
                        binding.i4.setImageResource(R.drawable.ic_ellipse_84_1)
                    }

                    2 -> {
                        binding.txtScreen.text = getString(R.string.t3)
                        binding.i1.setImageResource(R.drawable.ic_ellipse_84_1)
                        binding.i2.setImageResource(R.drawable.ic_ellipse_84_1)
                        binding.i3.setImageResource(R.drawable.ic_ellipse_84)
                        binding.i4.setImageResource(R.drawable.ic_ellipse_84_1)
                    }

                    3 -> {
                        binding.txtScreen.text = getString(R.string.t4)
                        binding.i1.setImageResource(R.drawable.ic_ellipse_84_1)
                        binding.i2.setImageResource(R.drawable.ic_ellipse_84_1)
                        binding.i3.setImageResource(R.drawable.ic_ellipse_84_1)
                        binding.i4.setImageResource(R.drawable.ic_ellipse_84)
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Tries three settings actions in turn and moves to the next only when the previous one
     * throws; the middle catch takes any Exception, while the outer and inner ones catch only
     * ActivityNotFoundException, so other failures from the first or third start are not caught
     * here.
     */
    private fun opernScreenMirroring() {
        try {
            startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
            } catch (ex: Exception) {
                try {
                    startActivity(Intent("android.settings.CAST_SETTINGS"));
                } catch (ex2: ActivityNotFoundException) {
                    // No cast settings screen exists on this device.
                }
            }

        }
    }

    /**
     * Closes a loading dialog still showing when the fragment stops, for example after settings
     * open during the ad flow.
     */
    override fun onStop() {
        super.onStop()
        dialogLoadingAds?.dismissDialog()
    }
}
