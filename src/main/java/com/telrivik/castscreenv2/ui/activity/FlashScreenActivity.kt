/*
 * Runs the launch splash: it schedules a daily notification and, when the device is online, shows
 * a consent form, fetches Firebase Remote Config, stores every ad status through AdsConfigUtils,
 * then loads and shows the splash open ad before routing onward. Control passes initEvent, consent
 * callback, feetchRemoteConfig, checkFinishPermission, loadAds, the ad callbacks and finally
 * start. Offline branches skip ahead to start after a fixed delay. The values written to
 * AdsConfigUtils here are read back in loadAds, and Utils.setOpenAds is set to true before an ad
 * loads and back to false before it shows or when loading fails.
 */
package com.telrivik.castscreenv2.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityFlashScreenBinding
import com.telrivik.castscreenv2.ui.activity.intro.IntroMainActivity
import com.telrivik.castscreenv2.ui.activity.settings.language.FragmentLanguage
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.notification.NotificationUtils
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.AppOpenAdPlashManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxAppOpenAdManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every path that completes ends in start(), which finishes this activity, so the splash is not
 * left on the back stack.
 */
class FlashScreenActivity : BaseActivity<ActivityFlashScreenBinding>() {
    var count = 0

    override fun viewBinding(): ActivityFlashScreenBinding {
        return ActivityFlashScreenBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        setComponent()
        // Connectivity is checked again inside the consent callback, because the form can stay
        // open long enough for the network to drop; if that happens the remote fetch is skipped
        // and start runs at once.
        if (AppSharePreference.INSTANCE.isInternetAvailable(this@FlashScreenActivity)) {
            // The first lambda continues the launch flow; the second lambda is empty, so nothing
            // here reacts to it.
            App.sAppInstance.nekoAdsLoader.showConsentForm(this@FlashScreenActivity, {
                if (AppSharePreference.INSTANCE.isInternetAvailable(this@FlashScreenActivity)){
                    feetchRemoteConfig()
                }else {
                    start()
                }
            }, {})

        } else {
            // Offline path: start runs after 3000 ms on the main looper, and no ad config is
            // written on this path.
            Handler(Looper.getMainLooper()).postDelayed({ start() }, 3000)
        }
    }

    /**
     * Reads one global switch and a status for each ad placement from Remote Config, stores them,
     * then hands off to checkFinishPermission.
     */
    private fun feetchRemoteConfig() {
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With a 3600-second minimum interval, a fetch made less than an hour after the last
        // successful one is answered from the cached values.
        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600)
                .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Keys that the server does not define take their values from this XML resource.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults) //set remote_config
        // The complete listener is bound to this activity and is removed when the activity stops;
        // the failure listener below is not bound to it.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) {
                // A failed task is handled by the failure listener, so this early return keeps the
                // config from being written twice.
                if (!it.isSuccessful) return@addOnCompleteListener
                // ---------------------------------------------------------------------------------------------------------
                //Lấy trạng thái tổng có bật remote ko

                val defConfigNumber: Long = FirebaseRemoteConfig.getInstance().getLong("def_position")
                // ---------------------------------------------------------------------------------------------------------
                // lấy trạng thái bật/tắt của từng quảng cáo

                //AdsOpen
                val defAdConfigOpenSplash: Long = FirebaseRemoteConfig.getInstance().getLong("open_splash_status")
                val defAdConfigADSResume: Long = FirebaseRemoteConfig.getInstance().getLong("ads_open2_status")

                //Native, Inter, Banner
                val defAdConfigLanguage: Long =  FirebaseRemoteConfig.getInstance().getLong("native_language_status")
                val defAdConfigIntro: Long =  FirebaseRemoteConfig.getInstance().getLong("native_intro_status")
                val defAdConfigConnect: Long =  FirebaseRemoteConfig.getInstance().getLong("native_connect_status")
                val defAdConfigHome: Long =  FirebaseRemoteConfig.getInstance().getLong("native_home_status")
                val defAdConfigITHomeFun: Long =  FirebaseRemoteConfig.getInstance().getLong("inter_function_status")
                val defAdConfigBNApp: Long =  FirebaseRemoteConfig.getInstance().getLong("banner_app_home_status")
                val defAdConfigCONNEXT_SCREEN: Long =  FirebaseRemoteConfig.getInstance().getLong("native_connect_screen_status")
                val defAdConfigCONNEXT_SEARCHING: Long =  FirebaseRemoteConfig.getInstance().getLong("native_connect_searching_status")
                val defAdConfigWEBCAST: Long = FirebaseRemoteConfig.getInstance().getLong("native_webcast_status")
                val defAdConfigSetting: Long =  FirebaseRemoteConfig.getInstance().getLong("native_setting_status")
                val defAdConfigHowTo: Long =  FirebaseRemoteConfig.getInstance().getLong("native_howtouse_status")
                val defAdConfigHowTo2: Long =  FirebaseRemoteConfig.getInstance().getLong("native_howtouse2_status")
                val defAdConfigREMOTE: Long =  FirebaseRemoteConfig.getInstance().getLong("native_remote_status")
                val defAdConfigITREMOTE: Long =  FirebaseRemoteConfig.getInstance().getLong("inter_remote_status")
                val defAdConfigBNAppFun: Long =  FirebaseRemoteConfig.getInstance().getLong("banner_app_function_status")
                val defAdConfigImage: Long =  FirebaseRemoteConfig.getInstance().getLong("native_image_status")
                val defAdConfigMusic: Long =  FirebaseRemoteConfig.getInstance().getLong("native_music_status")
                val defAdConfigITMirroring: Long =  FirebaseRemoteConfig.getInstance().getLong("inter_mirroring_status")
                val defAdConfigBNINTRO: Long =  FirebaseRemoteConfig.getInstance().getLong("banner_intro_status")
                val defAdConfigBNWebCast: Long =  FirebaseRemoteConfig.getInstance().getLong("banner_webcast_status")
                val defAdConfigShowInter: Long =  FirebaseRemoteConfig.getInstance().getLong("show_inter_ads")



                // Lưu trạng thái vào AdsConfigUtils

                AdsConfigUtils(this).putDefConfigNumber(defConfigNumber.toInt())
                // Each Long is narrowed with toInt(), so a value outside the Int range would wrap;
                // every write creates its own AdsConfigUtils for this activity.
                AdsConfigUtils(this).putDefAdConfigOpenSplash(defAdConfigOpenSplash.toInt())
                AdsConfigUtils(this).putDefAdConfigADSResume(defAdConfigADSResume.toInt())
                AdsConfigUtils(this).putDefAdConfigLanguage(defAdConfigLanguage.toInt())
                AdsConfigUtils(this).putDefAdConfigIntro(defAdConfigIntro.toInt())
                AdsConfigUtils(this).putDefAdConfigConnect(defAdConfigConnect.toInt())
                AdsConfigUtils(this).putDefAdConfigHome(defAdConfigHome.toInt())
                AdsConfigUtils(this).putDefAdConfigITHomeFun(defAdConfigITHomeFun.toInt())
                AdsConfigUtils(this).putDefAdConfigBNApp(defAdConfigBNApp.toInt())
                AdsConfigUtils(this).putDefAdConfigCONNEXT_SCREEN(defAdConfigCONNEXT_SCREEN.toInt())
                AdsConfigUtils(this).putDefAdConfigCONNEXT_SEARCHING(defAdConfigCONNEXT_SEARCHING.toInt())
                AdsConfigUtils(this).putDefAdConfigWEBCAST(defAdConfigWEBCAST.toInt())
                AdsConfigUtils(this).putDefAdConfigSetting(defAdConfigSetting.toInt())
                AdsConfigUtils(this).putDefAdConfigHowTo(defAdConfigHowTo.toInt())
                AdsConfigUtils(this).putDefAdConfigHowTo2(defAdConfigHowTo2.toInt())
                AdsConfigUtils(this).putDefAdConfigREMOTE(defAdConfigREMOTE.toInt())
                AdsConfigUtils(this).putDefAdConfigITREMOTE(defAdConfigITREMOTE.toInt())
                AdsConfigUtils(this).putDefAdConfigBNAppFun(defAdConfigBNAppFun.toInt())
                AdsConfigUtils(this).putDefAdConfigImage(defAdConfigImage.toInt())
                AdsConfigUtils(this).putDefAdConfigMusic(defAdConfigMusic.toInt())
                AdsConfigUtils(this).putDefAdConfigITMirroring(defAdConfigITMirroring.toInt())
                AdsConfigUtils(this).putDefAdConfigBNINTRO(defAdConfigBNINTRO.toInt())
                AdsConfigUtils(this).putDefAdConfigBNWebCast(defAdConfigBNWebCast.toInt())
                AdsConfigUtils(this).putDefAdConfigShowInter(defAdConfigShowInter.toInt())
                // Runs only after all values are stored, so loadAds reads the freshly fetched
                // open-splash status.
                checkFinishPermission()
            }
            .addOnFailureListener {
                // Fixed fallbacks are stored when the fetch fails: 2 for the global number, 1 for
                // every placement status and 10000 for show_inter_ads, so later reads still find a
                // complete set.
                AdsConfigUtils(this).putDefConfigNumber(2)

                AdsConfigUtils(this).putDefAdConfigOpenSplash(1)
                AdsConfigUtils(this).putDefAdConfigADSResume(1)

                AdsConfigUtils(this).putDefAdConfigLanguage(1)
                AdsConfigUtils(this).putDefAdConfigIntro(1)
                AdsConfigUtils(this).putDefAdConfigConnect(1)
                AdsConfigUtils(this).putDefAdConfigHome(1)
                AdsConfigUtils(this).putDefAdConfigITHomeFun(1)
                AdsConfigUtils(this).putDefAdConfigBNApp(1)
                AdsConfigUtils(this).putDefAdConfigCONNEXT_SCREEN(1)
                AdsConfigUtils(this).putDefAdConfigCONNEXT_SEARCHING(1)
                AdsConfigUtils(this).putDefAdConfigWEBCAST(1)
                AdsConfigUtils(this).putDefAdConfigSetting(1)
                AdsConfigUtils(this).putDefAdConfigHowTo(1)
                AdsConfigUtils(this).putDefAdConfigHowTo2(1)
                AdsConfigUtils(this).putDefAdConfigREMOTE(1)
                AdsConfigUtils(this).putDefAdConfigITREMOTE(1)
                AdsConfigUtils(this).putDefAdConfigBNAppFun(1)
                AdsConfigUtils(this).putDefAdConfigImage(1)
                AdsConfigUtils(this).putDefAdConfigMusic(1)
                AdsConfigUtils(this).putDefAdConfigITMirroring(1)
                AdsConfigUtils(this).putDefAdConfigBNINTRO(1)
                AdsConfigUtils(this).putDefAdConfigBNWebCast(1)
                AdsConfigUtils(this).putDefAdConfigShowInter(10000)
                checkFinishPermission()
            }
    }

    /**
     * Sets the open-ads flag, calls Utils.setCountRate, then waits 1500 ms before loading ads when
     * online or 2000 ms before start when offline.
     */
    fun checkFinishPermission() {
        Utils.setOpenAds(this, true)
        Utils.setCountRate(this)
        // This is the third connectivity check on the online path; a connection lost after the
        // fetch sends the flow straight to start.
        if (AppSharePreference.INSTANCE.isInternetAvailable(this@FlashScreenActivity)) {
            Handler(Looper.getMainLooper()).postDelayed({
                loadAds()
            }, 1500)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ start() }, 2000)
        }
    }

    private fun loadAds() {
        // The stored open-splash status selects the ad network: a match with ADMOB uses the splash
        // manager, a match with MAX uses the Max manager, and any other value skips the ad and
        // calls start.
        if (AdsConfigUtils(this@FlashScreenActivity).getDefConfigOpenSplash()==AdsConfigUtils.ADMOB){
            App.sAppInstance.appOpenAdManagerSplash?.requestAds({
                isFinishing
                lifecycleScope.launch { delay(500) }
                // Showing is delayed by 1000 ms and wrapped in withResumed, so the ad appears only
                // while this activity is resumed; if the user has left, the block waits for a
                // return, and it is cancelled if the lifecycle is destroyed first.
                Handler(Looper.getMainLooper()).postDelayed({
                    lifecycleScope.launch{
                        withResumed {
                            Utils.setOpenAds(this@FlashScreenActivity, false)
                            // The flag is cleared just before showing, and the callback field
                            // calls start once the ad finishes.
                            App.sAppInstance.appOpenAdManagerSplash?.showAdIfAvailable(
                                this@FlashScreenActivity,callback
                            )
                        }
                    }
                }, 1000)
            },{
                // Second lambda of requestAds: the flag is cleared and navigation goes ahead
                // without an ad.
                Utils.setOpenAds(this@FlashScreenActivity, false)
                start()
            })
        }else if (AdsConfigUtils(this@FlashScreenActivity).getDefConfigOpenSplash()==AdsConfigUtils.MAX) {
            // Passing start as onSuccess means navigation goes ahead from the second loadAd lambda
            // in showAdsMax.
            showAdsMax(App.sAppInstance.maxOpenAds, { start() })
        }else{
            start()
        }
    }

    /**
     * Sets the open-ads flag, then asks the given Max manager to load; a null manager causes no
     * call at all.
     */
    fun showAdsMax(maxInter: MaxAppOpenAdManager?, onSuccess: (() -> Unit)? = null) {
        Utils.setOpenAds(this, true)
        if (maxInter != null) {
            // The first lambda dismisses dialogLoadingAds if it exists and clears the flag; the
            // second lambda runs only the caller's onSuccess.
            maxInter.loadAd({
                dialogLoadingAds?.dismissDialog()
                Utils.setOpenAds(this@FlashScreenActivity, false)
            }, {
                onSuccess?.invoke()
            })
        }
    }

    /**
     * Built once per activity instance and handed to showAdIfAvailable in loadAds; completion
     * leads to start.
     */
    val callback: AppOpenAdPlashManager.OnShowAdCompleteListener = object : AppOpenAdPlashManager.OnShowAdCompleteListener {
        override fun onShowAdComplete() {
            start()
        }
    }

    private fun setComponent() {
        // Called first in initEvent, before any connectivity check, so the notification setup runs
        // on every launch with the arguments 19, 0 and its key string.
        NotificationUtils.setTimeEveryDay(this@FlashScreenActivity, 19, 0, "NOTI_EVERYDAY_EVENING_V4")
    }

    fun start() {
        // The value from Utils.getOne picks the route: 0 opens FragmentLanguage, and any other
        // value opens IntroMainActivity; both routes pass the same extras.
        if (Utils.getOne(this@FlashScreenActivity) == 0) {
            val intent = Intent(this@FlashScreenActivity, FragmentLanguage::class.java)
            intent.putExtra("one", "one")
            intent.putExtra("Ads", true)
            startActivity(intent)
            // finish() removes the splash, so the back button cannot return to it.
            finish()
        } else {
            val intent = Intent(this@FlashScreenActivity, IntroMainActivity::class.java)
            intent.putExtra("one", "one")
            intent.putExtra("Ads", true)
            startActivity(intent)
            finish()
        }
    }
}
