/*
 * Lets the user pick an app language from a one-column list of twelve entries and applies the
 * choice through LocaleUtils, while a native ad loads under the list. onCreate builds the list
 * with addLanguage, starts the ad load and marks the row that matches
 * LocaleUtils.codeLanguageCurrent. Row taps arrive in onClickItem, which moves the adapter
 * highlight and stores the index in the shared selectedPosition. The save button reads that index
 * back and chooses a locale code and a LocaleUtils method from the "lg" intent extra. The "one"
 * extra hides the back icon and changes what the system back action does.
 */
package com.telrivik.castscreenv2.ui.activity.settings.language

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.DialogLanguageBinding
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.Utils
import com.melrovik.libads.NativeAdsManager
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxNativeAdsManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Implements LanguageAdapter.OnclickLanguage and passes itself to the adapter, so row taps call
 * back into onClickItem here.
 */
class FragmentLanguage : BaseActivity<DialogLanguageBinding>(), LanguageAdapter.OnclickLanguage {
    /**
     * Starts empty and is replaced by initRcvData. The save handler indexes into it, so it must be
     * filled before save is tapped.
     */
    private var listItem: ArrayList<Language> = ArrayList()

    var count: Int = 0

    private var language: String? = null

    private var languageAdapter: LanguageAdapter? = null

    /**
     * Only initialised when the ad config selects the second ad branch of loadAds; reading it on
     * any other path would throw.
     */
    lateinit var mNativeAdManager: NativeAdsManager
    private var nativeAd: NativeAd? = null
    var nativeMaxAd: MaxNativeAdsManager? = null
    /**
     * Holds the "one" intent extra read in onCreate. The value "one" changes both the back icon's
     * visibility and the behaviour of onBackPressed.
     */
    private var one : String? = null

    /**
     * Wires the back icon and the save button. Each save branch applies the locale code for the
     * row id and then calls changeLanguage.
     */
    override fun initEvent() {
        Utils.setOpenAds(this, true)
        // Calls super.onBackPressed() from inside the lambda, so it skips this class's own
        // onBackPressed override. The icon therefore runs the base back behaviour even when "one"
        // is set, though onCreate hides the icon in that case.
        binding.icBack.setOnClickListener {
            AppStatusHelper.setNeedToLoadFunction(true)
            super.onBackPressed()
        }
        // Logs "click_language_save" to Firebase Analytics before the new locale is applied, so
        // the event is recorded even if applying the locale restarts the screen.
        binding.icSaveLanguage.setOnClickListener {
            FirebaseAnalytics.getInstance(this).logEvent("click_language_save", null)
            // A missing "lg" extra selects applyLocaleAndRestart1 and the value "home" selects
            // applyLocaleAndRestart. Any other non-null value matches neither branch, so the tap
            // only logs the analytics event.
            val lg = intent.getStringExtra("lg")
            if (lg == null) {
                // Row ids equal list positions, as set in addLanguage. For example, with
                // selectedPosition 3 the id is 3 and LANGUAGE_JP ("ja") is applied. The lookup
                // relies on onCreate having already set selectedPosition to 0–11, because the
                // initial -1 would make get throw.
                when (listItem.get(selectedPosition).id) {
                    0 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_EN)
                        changeLanguage()
                    }

                    1 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_FR)
                        changeLanguage()

                    }

                    2 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_ID)
                        changeLanguage()

                    }

                    3 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_JP)
                        changeLanguage()

                    }

                    4 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_BR)
                        changeLanguage()

                    }

                    5 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_VN)
                        changeLanguage()

                    }

                    6 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_KR)
                        changeLanguage()

                    }

                    7 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_TK)
                        changeLanguage()

                    }

                    8 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_SP)
                        changeLanguage()

                    }

                    9 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_IT)
                        changeLanguage()

                    }

                    10 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_GM)
                        changeLanguage()

                    }

                    11 -> {
                        LocaleUtils.applyLocaleAndRestart1(this, LANGUAGE_INDO)
                        changeLanguage()

                    }
                }

            } else {
                // Same id-to-code table as the branch above; only the LocaleUtils method differs.
                if (lg == "home") when (listItem.get(selectedPosition).id) {
                    0 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_EN)
                        changeLanguage()
                    }

                    1 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_FR)
                        changeLanguage()

                    }

                    2 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_ID)
                        changeLanguage()

                    }

                    3 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_JP)
                        changeLanguage()

                    }

                    4 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_BR)
                        changeLanguage()

                    }

                    5 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_VN)
                        changeLanguage()

                    }

                    6 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_KR)
                        changeLanguage()

                    }

                    7 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_TK)
                        changeLanguage()

                    }

                    8 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_SP)
                        changeLanguage()

                    }

                    9 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_IT)
                        changeLanguage()

                    }

                    10 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_GM)
                        changeLanguage()

                    }

                    11 -> {
                        LocaleUtils.applyLocaleAndRestart(this, LANGUAGE_INDO)
                        changeLanguage()

                    }

                }

            }
        }

    }


    /**
     * Supplies the layout binding that the rest of the class reaches through `binding`.
     */
    override fun viewBinding(): DialogLanguageBinding {
        return DialogLanguageBinding.inflate(layoutInflater)
    }

    /**
     * The list must exist before the current-locale matching below, because that matching calls
     * setPoss on languageAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setOpenAds(this, false)
        initRcvData()

        // Hides the navigation bar in sticky immersive mode: a swipe shows it for a moment, and
        // then it hides again.
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // With "one" the back icon is hidden, leaving save as the only on-screen way out.
        one = intent.getStringExtra("one")

        if(one=="one"){
            binding.icBack.visibility = View.GONE

        }else{
            binding.icBack.visibility = View.VISIBLE

        }


        // Maps the current locale code to its row, the reverse of the save table. For example,
        // "ko" selects row 6. A code that matches no constant, or that is null, reaches the final
        // branch and selects row 0.
        if (LocaleUtils.codeLanguageCurrent == LANGUAGE_EN) {
            languageAdapter?.setPoss(0)
            selectedPosition =0
        } else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_FR) {
            languageAdapter?.setPoss(1)
            selectedPosition =1

        } else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_ID) {
            languageAdapter?.setPoss(2)
            selectedPosition =2

        } else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_JP) {
            languageAdapter?.setPoss(3)
            selectedPosition =3

        } else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_BR) {
            languageAdapter?.setPoss(4)
            selectedPosition =4

        } else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_VN) {
            languageAdapter?.setPoss(5)
            selectedPosition =5

        }else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_KR) {
            languageAdapter?.setPoss(6)
            selectedPosition =6

        } else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_TK) {
            languageAdapter?.setPoss(7)
            selectedPosition =7

        } else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_SP) {
            languageAdapter?.setPoss(8)
            selectedPosition =8

        } else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_IT) {
            languageAdapter?.setPoss(9)
            selectedPosition =9

        } else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_GM) {
            languageAdapter?.setPoss(10)
            selectedPosition =10

        } else if (LocaleUtils.codeLanguageCurrent == LANGUAGE_INDO) {
            languageAdapter?.setPoss(11)
            selectedPosition =11

        } else if (LocaleUtils.codeLanguageCurrent != LANGUAGE_EN
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_FR
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_ID
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_JP
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_BR
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_VN
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_KR
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_TK
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_SP
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_IT
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_GM
            || LocaleUtils.codeLanguageCurrent != LANGUAGE_INDO
        ) {
            // Unsupported current language: fall back to the first entry (English)
            languageAdapter!!.setPoss(0)
            // Runs in onCreate, so opening the screen replaces any earlier pick, because
            // selectedPosition lives in the companion object and survives across instances.
            selectedPosition =0


        }


    }

    /**
     * Fills listItem from addLanguage and attaches the adapter with a single-column grid, which
     * lays rows out like a vertical list.
     */
    private fun initRcvData() {
        listItem = addLanguage(this)
        languageAdapter = LanguageAdapter(this, listItem, this)
        val manager = GridLayoutManager(this, 1)
        binding.rcvLanguage.layoutManager = manager
        binding.rcvLanguage.adapter = languageAdapter
        // Skips the ad request when a NativeAd is already held.
        if (nativeAd == null) {
            loadAds()
        }
    }

    /**
     * Reads PREF_SETTING_LANGUAGE from the default shared preferences, with LANGUAGE_VN as the
     * default, and does not use the value.
     */
    private fun changeLanguage() {
        val pref = PreferenceManager.getDefaultSharedPreferences(this)

        pref.getString(PREF_SETTING_LANGUAGE, LANGUAGE_VN)
    }

    /**
     * Every path through this method ends by showing icSaveLanguage and hiding icAnim, whether the
     * ad loads, fails, is not configured or there is no connection. The save button therefore
     * appears only after the ad attempt finishes.
     */
    private fun loadAds() {
        val context = this
        // defConfigLanguage selects the ad source and is compared against AdsConfigUtils.MAX and
        // AdsConfigUtils.ADMOB below.
        val configAd = AdsConfigUtils(context).defConfigLanguage

        // When there is no connection, no ad request is made and the screen goes straight to the
        // no-ad layout in the else branch.
        if (AppSharePreference.INSTANCE.isInternetAvailable(context)) {
            // 1: AdMob native ad, 2: AppLovin MAX native ad, anything else: no ad
            when (configAd) {
                AdsConfigUtils.MAX -> {
                    val nativeMaxId: String = getString(R.string.max_native)

                    // Shows only the container for this ad type and hides the other, so only one
                    // of the two containers is ever visible.
                    nativeMaxAd = MaxNativeAdsManager(context, true, nativeMaxId)
                    binding.nativeAdMediumView.visibility = View.GONE
                    binding.nativeAdMediumViewMax.visibility = View.VISIBLE

                    // On success, the shimmer stops and the loaded view replaces any earlier
                    // children of the container. On failure, the container is hidden completely.
                    nativeMaxAd?.loadAds({ view ->
                        binding.nativeAdMediumViewMax.showShimmer(false)
                        binding.nativeAdMediumViewMax.removeAllViews()
                        binding.nativeAdMediumViewMax.addView(view)
                        binding.icSaveLanguage.visibility = View.VISIBLE
                        binding.icAnim.visibility = View.GONE

                    }) { _ ->
                        binding.nativeAdMediumViewMax.hideAdsAndShimmer()
                        binding.nativeAdMediumViewMax.visibility = View.GONE
                        binding.icSaveLanguage.visibility = View.VISIBLE
                        binding.icAnim.visibility = View.GONE
                    }
                }

                // Same layout swap as the branch above, but the loaded ad goes to setNativeAd on
                // nativeAdMediumView.
                AdsConfigUtils.ADMOB -> {
                    binding.nativeAdMediumView.setVisibility(View.VISIBLE)
                    binding.nativeAdMediumViewMax.setVisibility(View.GONE)

                    mNativeAdManager = NativeAdsManager(
                        context,
                        "ca-app-pub-0000000000000000/0000000000",
                        "ca-app-pub-0000000000000000/1111111111"
                    )
                    // On failure, errorShimmer runs on the view before it is hidden, and the save
                    // button is shown either way.
                    mNativeAdManager.loadAds({ nativeAd ->
                        binding.icSaveLanguage.visibility = View.VISIBLE
                        binding.icAnim.visibility = View.GONE
                        binding.nativeAdMediumView.showShimmer(false)
                        binding.nativeAdMediumView.setNativeAd(nativeAd)
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                        binding.nativeAdMediumView.visibility = View.VISIBLE
                    }) { _ ->
                        binding.icSaveLanguage.visibility = View.VISIBLE
                        binding.icAnim.visibility = View.GONE

                        binding.nativeAdMediumView.errorShimmer()
                        binding.nativeAdMediumView.visibility = View.GONE

                    }
                }

                else -> {
                    // With no matching ad config, textView61 is hidden as well, which does not
                    // happen in the two ad branches.
                    binding.icSaveLanguage.visibility = View.VISIBLE
                    binding.icAnim.visibility = View.GONE
                    binding.textView61.visibility = View.GONE
                }
            }
        } else {
            // Offline path: the same end state as an unknown ad config.
            binding.icSaveLanguage.visibility = View.VISIBLE
            binding.icAnim.visibility = View.GONE
            binding.textView61.visibility = View.GONE


        }


    }

    private fun setAdsLivedata() {
    }

    /**
     * Called by LanguageAdapter when a row is tapped. Only the visual highlight and
     * selectedPosition change here; nothing is applied until save is tapped.
     */
    override fun onClickItem(pos: Int) {

        // Each branch for 0–11 does the same three calls, in varying order. For example, tapping
        // row 8 highlights it, sets selectedPosition to 8 and calls Utils.setClick. Any other
        // position only shows a short "language" toast and leaves the selection unchanged.
        when (pos) {
            0 -> {
                Utils.setClick(this)
                languageAdapter?.setPoss(pos)
                selectedPosition = pos

            }

            1 -> {
                Utils.setClick(this)
                languageAdapter?.setPoss(pos)
                selectedPosition = pos

            }

            2 -> {
                languageAdapter?.setPoss(pos)
                Utils.setClick(this)
                selectedPosition = pos

            }

            3 -> {
                languageAdapter?.setPoss(pos)
                selectedPosition = pos
                Utils.setClick(this)

            }

            4 -> {
                languageAdapter?.setPoss(pos)
                selectedPosition = pos
                Utils.setClick(this)

            }

            5 -> {
                languageAdapter?.setPoss(pos)
                selectedPosition = pos
                Utils.setClick(this)


            }

            6 -> {
                languageAdapter?.setPoss(pos)
                selectedPosition = pos
                Utils.setClick(this)

            }

            7 -> {
                languageAdapter?.setPoss(pos)
                selectedPosition = pos
                Utils.setClick(this)

            }

            8 -> {
                languageAdapter?.setPoss(pos)
                selectedPosition = pos
                Utils.setClick(this)

            }

            9 -> {
                languageAdapter?.setPoss(pos)
                selectedPosition = pos
                Utils.setClick(this)

            }

            10 -> {
                languageAdapter?.setPoss(pos)
                selectedPosition = pos
                Utils.setClick(this)

            }

            11 -> {
                languageAdapter?.setPoss(pos)
                selectedPosition = pos
                Utils.setClick(this)

            }

            else -> Toast.makeText(this, "language", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The locale constants are the codes passed to LocaleUtils and compared in onCreate, and must
     * stay in step with the ids in addLanguage.
     */
    companion object {
        /**
         * Preference key that changeLanguage reads.
         */
        const val PREF_SETTING_LANGUAGE = "PREF_SETTING_LANGUAGE"
        const val LANGUAGE_EN = "en"
        const val LANGUAGE_FR = "fr"
        const val LANGUAGE_ID = "hi"
        const val LANGUAGE_JP = "ja"
        const val LANGUAGE_BR = "pt"
        const val LANGUAGE_VN = "vi"
        const val LANGUAGE_KR = "ko"
        const val LANGUAGE_TK = "tr"
        const val LANGUAGE_SP = "es"
        const val LANGUAGE_IT = "it"
        const val LANGUAGE_GM = "de"
        const val LANGUAGE_INDO = "in"

        /**
         * Shared by every instance of the screen and kept for the life of the process. It starts
         * at -1 until onCreate sets it.
         */
        private var selectedPosition = -1


        /**
         * Builds a fresh list on each call, with ids 0–11 in insertion order so that id equals
         * index. Adding a language means adding a constant, a row here and branches in onCreate,
         * both save tables and onClickItem.
         */
        fun addLanguage(mContext: Context): ArrayList<Language> {
            val list: ArrayList<Language> = ArrayList()

            list.add(
                Language(
                    0,
                    mContext.resources.getString(R.string.english),
                    R.drawable.ic_flag_english
                )
            )
            list.add(
                Language(
                    1,
                    mContext.resources.getString(R.string.france),
                    R.drawable.ic_flag_france
                )
            )

            list.add(
                Language(
                    2,
                    mContext.resources.getString(R.string.india),
                    R.drawable.ic_flag_india
                )
            )

            list.add(
                Language(
                    3,
                    mContext.resources.getString(R.string.japan),
                    R.drawable.ic_flag_japan
                )
            )

            list.add(
                Language(
                    4,
                    mContext.resources.getString(R.string.brazil),
                    R.drawable.ic_flag_brazil
                )
            )

            list.add(
                Language(
                    5,
                    mContext.resources.getString(R.string.vietNam),
                    R.drawable.ic_flag_vietnam
                )
            )
            list.add(
                Language(
                    6,
                    mContext.resources.getString(R.string.korea),
                    R.drawable.ic_flag_south_korea
                )
            )
            list.add(
                Language(
                    7,
                    mContext.resources.getString(R.string.turkey),
                    R.drawable.ic_flag_turkey
                )
            )
            list.add(
                Language(
                    8,
                    mContext.resources.getString(R.string.spain),
                    R.drawable.ic_flag_spain
                )
            )
            list.add(
                Language(
                    9,
                    mContext.resources.getString(R.string.italy),
                    R.drawable.ic_flag_italy
                )
            )
            list.add(
                Language(
                    10,
                    mContext.resources.getString(R.string.germany),
                    R.drawable.ic_flag_germany
                )
            )
            list.add(
                Language(
                    11,
                    mContext.resources.getString(R.string.indonesia),
                    R.drawable.ic_flag_indonesia
                )
            )
            return list
        }
    }

    /**
     * System back action. The "one" case sets a value through Utils.setOne and does not call
     * super, so the screen stays open.
     */
    override fun onBackPressed() {
        // Only the non-"one" path sets the need-to-load flag through AppStatusHelper and then lets
        // the base class handle back.
        if (one == "one") {
            Utils.setOne(this,0)

        }else{
            AppStatusHelper.setNeedToLoadFunction(true)

            super.onBackPressed()

        }


    }
}
