/*
 * Shows a menu of online casting sources and, on a tap, may request an interstitial ad before
 * opening the chosen screen. initEvent builds both ad managers through loadFirst, then wires the
 * item clicks, each passing a position code to showInter. showInter picks an ad path from the
 * remote ad config and the network state, and every path ends in statusFun, which maps the code to
 * a target activity. Utils.setOpenAds is set true while an ad is requested and reset to false when
 * the ad closes or fails to load.
 */
package com.telrivik.castscreenv2.ui.activity

import android.content.Intent
import android.os.SystemClock
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityMoreWebCastBinding
import com.telrivik.castscreenv2.ui.activity.online.photo_online.PhoToOnlineKTActivity
import com.telrivik.castscreenv2.ui.activity.online.vimeo.VimeoActivity
import com.telrivik.castscreenv2.ui.activity.online.youtube.YoutubeActivity
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.Utils
import com.telrivik.castscreenv2.ui.utils.launchWhenResumed
import com.melrovik.libads.InterstitialSingleReqAdManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxInterstitialSingleReqAdManager
import com.google.firebase.analytics.FirebaseAnalytics

class MoreActivity : BaseActivity<ActivityMoreWebCastBinding>() {

    private var interstitialSingleReqAdManagerScreen: InterstitialSingleReqAdManager? = null
    /**
     * Time of the last accepted item click, shared by all items, so an accepted tap on any item
     * blocks taps on every item for 1000 ms; e.g. after a tap accepted at 5000 ms, a tap at 5800
     * ms is ignored (800 < 1000) and one at 6100 ms goes through.
     */
    private var mLastClickTime: Long = 0

    var showInter = false
    var maxInterstitialSingleReqAdManager: MaxInterstitialSingleReqAdManager? = null
    var coutAds = 0
    override fun initEvent() {
        // Runs before the listeners are set, so both ad managers exist by the first click.
        loadFirst()

        binding.imvBack.setOnClickListener {
            // The back arrow routes through the onBackPressed override below, which sets the same
            // flag again.
            AppStatusHelper.setNeedToLoadFunction(true)
            onBackPressed()
        }
        // Each item ignores clicks that follow the previous one within a second
        binding.layoutChorme.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_fb", null)
            showInter(5)
        }
        binding.layoutPhotoOnline.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_photo_online", null)

            showInter(1)
        }
        binding.layoutYoutube.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_youtube", null)

            showInter(2)
        }
        binding.layoutInsta.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_tiktok", null)

            showInter(3)
        }
        binding.layoutVimeo.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            FirebaseAnalytics.getInstance(this).logEvent("click_home_vimeo", null)

            showInter(4)
        }
    }

    override fun viewBinding(): ActivityMoreWebCastBinding {
        return ActivityMoreWebCastBinding.inflate(layoutInflater)
    }

    fun loadFirst() {
        binding.tvFacebookWatch.requestFocus()
        // Called after tvFacebookWatch, so this view ends up with focus when it can take it.
        binding.tvPhotoOnline.requestFocus()

        interstitialSingleReqAdManagerScreen = InterstitialSingleReqAdManager(
            this, "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002"
        )
        maxInterstitialSingleReqAdManager =
            MaxInterstitialSingleReqAdManager(this, getString(R.string.max_inter))
    }

    fun showInter(pos: Int) {
        // Config 1 uses the interstitial manager, 2 the MAX manager; anything else opens the screen directly
        val defConfigITHomeFun = AdsConfigUtils(this).getDefConfigITHomeFun()
        // With no network no ad is requested and the target screen opens at once.
        if (AppSharePreference.INSTANCE.isInternetAvailable(this)) {
            when (defConfigITHomeFun) {
                AdsConfigUtils.ADMOB -> {
                    // The loading dialog stays up until the ad request answers through one of the
                    // two callbacks.
                    dialogLoadingAds?.showDialogLoading()

                    Utils.setOpenAds(this@MoreActivity, true)

                    interstitialSingleReqAdManagerScreen?.requestAds({
                        dialogLoadingAds?.dismissDialog()
                        // On a loaded ad the target screen is started first, and the show call
                        // runs afterwards inside launchWhenResumed; its close callback clears the
                        // ads flag.
                        statusFun(pos)
                        launchWhenResumed {
                            interstitialSingleReqAdManagerScreen?.show(
                                this@MoreActivity
                            ) {
                                dialogLoadingAds?.dismissDialog()
                                Utils.setOpenAds(this@MoreActivity, false)
                            }
                        }
                    }, {
                        // A failed load clears the ads flag and still opens the target screen, so
                        // a tap always leads on.
                        dialogLoadingAds?.dismissDialog()
                        Utils.setOpenAds(this@MoreActivity, false)
                        statusFun(pos)
                    })
                }

                // Same flow as the branch above, using the MAX manager built from the max_inter
                // string resource.
                AdsConfigUtils.MAX -> {
                    dialogLoadingAds?.showDialogLoading()

                    Utils.setOpenAds(this@MoreActivity, true)

                    maxInterstitialSingleReqAdManager?.requestAds({
                        dialogLoadingAds?.dismissDialog()
                        statusFun(pos)
                        launchWhenResumed {
                            maxInterstitialSingleReqAdManager?.show(
                                this@MoreActivity
                            ) {
                                dialogLoadingAds?.dismissDialog()
                                Utils.setOpenAds(this@MoreActivity, false)
                            }
                        }
                    }, {
                        dialogLoadingAds?.dismissDialog()
                        Utils.setOpenAds(this@MoreActivity, false)
                        statusFun(pos)
                    })
                }

                else -> {
                    // Unknown config values skip ads without touching the ads flag or the dialog.
                    statusFun(pos)
                }
            }
        } else {
            statusFun(pos)
        }
    }

    fun statusFun(pos: Int) {
        // Dismissed here as well, so every path, including offline and default ones, ends with the
        // dialog closed.
        dialogLoadingAds?.dismissDialog()
        // Codes 4, 2 and 1 open the Vimeo, YouTube and photo screens; any other code starts no
        // activity.
        when (pos) {
            4 -> {
                startActivity(Intent(this@MoreActivity, VimeoActivity::class.java))
            }

            2 -> {
                startActivity(Intent(this@MoreActivity, YoutubeActivity::class.java))
            }

            1 -> {
                startActivity(Intent(this@MoreActivity, PhoToOnlineKTActivity::class.java))
            }
        }
    }


    override fun onBackPressed() {
        // Set before the default back handling finishes this screen.
        AppStatusHelper.setNeedToLoadFunction(true)
        super.onBackPressed()
    }
}
