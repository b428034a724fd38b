/*
 * Settings screen whose rows each open a dialog, another activity, an external view of a policy
 * page or a share chooser. All rows share one last-click time, so a tap within 1000 ms of any
 * accepted tap is dropped. Leaving by the back icon or by system back first sets the need-to-load
 * flag in AppStatusHelper. onCreate loads the default ad config, turns open ads off and shows the
 * saved language.
 */
package com.telrivik.castscreenv2.ui.activity.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import com.telrivik.castscreenv2.databinding.ActivitySettingsBinding
import com.telrivik.castscreenv2.ui.activity.settings.language.FragmentLanguage
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.dialog.DialogFeedback
import com.telrivik.castscreenv2.ui.dialog.DialogRate
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {
    var nativeMaxAd: MaxNativeAdsManager? = null
    /**
     * Shared by every row's check, so a quick tap on a different row is dropped too; e.g. a rate
     * tap at 5000 ms followed by a share tap at 5600 ms does nothing.
     */
    private var mLastClickTime: Long = 0

    override fun viewBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.imvBack.setOnClickListener {

            // onBackPressed resolves to this class's override, which sets the same flag again
            // before going back.
            AppStatusHelper.setNeedToLoadFunction(true)
            onBackPressed()
        }
        binding.feedback.setOnClickListener {
            // elapsedRealtime keeps counting during sleep and ignores wall-clock changes, so a
            // user time change cannot shift the 1000 ms window.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            // Stored only after the check passes, so dropped taps do not extend the window.
            mLastClickTime = SystemClock.elapsedRealtime()
            val dialogFeedback = DialogFeedback(this)
            dialogFeedback.setCanceledOnTouchOutside(true)
            dialogFeedback.show()
        }
        binding.rate.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            val dialogFeedback = DialogRate(this)
            dialogFeedback.setCanceledOnTouchOutside(true)
            dialogFeedback.show()
        }
        binding.aboutus.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        binding.language.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            startActivity(Intent(this, FragmentLanguage::class.java))
        }
        binding.privacy.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // ACTION_VIEW with an http URI lets the system choose a handler such as a browser;
            // startActivity throws ActivityNotFoundException if none exists.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/home")
                )
            )
        }
        // share the store link of the app
        binding.share.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=com.castscreen.mirroring.chromecast"
            )
            share.type = "text/plain"
            // A null title leaves the chooser with its default title.
            startActivity(Intent.createChooser(share, null))
        }
    }

    lateinit var mNativeAdManager: NativeAdsManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsConfigUtils(this@SettingsActivity).getDefConfigSetting()
        Utils.setOpenAds(this, false)
        // Key comes from FragmentLanguage; with no saved value the empty default leaves the label
        // blank.
        val languge = PreferenceManager.getDefaultSharedPreferences(this@SettingsActivity)
            .getString(FragmentLanguage.PREF_SETTING_LANGUAGE, "")
        binding.tvLanguage.text = languge
    }

    override fun onBackPressed() {
        // Set here too, so system back sets the same flag as the back icon.
        AppStatusHelper.setNeedToLoadFunction(true)
        super.onBackPressed()
    }

}
