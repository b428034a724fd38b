/*
 * Keeps ad-placement settings as Int values in one private SharedPreferences file named
 * "AdsConfigUtils", with one key per placement read and written through paired get and put
 * methods. Each read falls back to a default when its key is absent: 2 for the position reads
 * (getStatusAdsPosition, getDefConfigNumber) and 1 for each placement status. Each write and
 * removal goes through apply(), so later reads in the same process see the new value at once while
 * the disk write finishes in the background. The read-only properties near the top only forward to
 * the matching getters, so every access reads the preferences again and nothing is cached in this
 * object.
 */
package com.melrovik.libads.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * context is declared nullable but dereferenced with !!, so passing null throws
 * NullPointerException during construction. Android hands back the same SharedPreferences object
 * for the same file name within a process, so separate instances of this class see each other's
 * writes.
 */
class AdsConfigUtils(context: Context?) {
    /**
     * Assigned once in init and not reassigned anywhere in this class.
     */
    private var sharedPreferences: SharedPreferences

    init {
        sharedPreferences = context!!.getSharedPreferences("AdsConfigUtils", Context.MODE_PRIVATE)
    }

    companion object {
        const val SHOW_INTER_ADS = "show_inter_ads"
        const val ADS_OPEN_STATUS = "ads_open2_status"
        const val DEF_POSITION = "def_position"
        const val OPEN_SPLASH_STATUS = "open_splash_status"
        const val NATIVE_LANGUAGE_STATUS = "native_language_status"
        const val NATIVE_INTRO_STATUS = "native_intro_status"
        const val NATIVE_IMAGE_STATUS = "native_image_status"
        const val NATIVE_MUSIC_STATUS = "native_music_status"
        const val NATIVE_CONNECT_STATUS = "native_connect_status"
        const val NATIVE_HOME_STATUS = "native_home_status"
        const val NATIVE_SETTING_STATUS = "native_setting_status"
        const val NATIVE_WEBCAST_STATUS = "native_webcast_status"
        const val NATIVE_REMOTE_STATUS = "native_remote_status"
        const val NATIVE_HOWTO1_STATUS = "native_howtouse_status"
        const val NATIVE_HOWTO2_STATUS = "native_howtouse2_status"
        const val NATIVE_CONNECT_SCREEN_STATUS = "native_connect_screen_status"
        const val NATIVE_CONNECT_SEARCHING_STATUS = "native_connect_searching_status"
        const val INTER_FUNCTION_STATUS = "inter_function_status"
        const val INTER_MIRRORING_STATUS = "inter_mirroring_status"
        const val INTER_REMOTE_STATUS = "inter_remote_status"
        const val BANNER_INTRO_STATUS = "banner_intro_status"
        const val BANNER_WEB_CAST = "banner_webcast_status"
        const val BANNER_APPHOME_STATUS = "banner_app_home_status"
        const val BANNER_APP_FUN_STATUS = "banner_app_function_status"

        /**
         * Returned for position reads when nothing has been stored, e.g. getDefConfigNumber() on a
         * fresh install yields 2.
         */
        const val DEF_POSITION_DEFAULT = 2
        /**
         * Fallback for every placement status key; with the network constants below, an unset
         * placement reads as ADMOB.
         */
        const val DEFAULT_STATUS_ADS = 1

        /**
         * The values of the per-placement statuses: which ad network serves the placement. A stored
         * status is any Int and is not limited to 0, 1 or 2.
         */
        const val ADMOB = 1
        const val MAX = 2
        const val OFF = 0

    }

    // Callers also read these getters as properties.
    @get:JvmName("defConfigBNApp") val defConfigBNApp: Int get() = getDefConfigBNApp()
    @get:JvmName("defConfigBNAppFun") val defConfigBNAppFun: Int get() = getDefConfigBNAppFun()
    @get:JvmName("defConfigBNWebCast") val defConfigBNWebCast: Int get() = getDefConfigBNWebCast()
    @get:JvmName("defConfigCONNEXT_SCREEN") val defConfigCONNEXT_SCREEN: Int get() = getDefConfigCONNEXT_SCREEN()
    @get:JvmName("defConfigCONNEXT_SEARCHING") val defConfigCONNEXT_SEARCHING: Int get() = getDefConfigCONNEXT_SEARCHING()
    @get:JvmName("defConfigHome") val defConfigHome: Int get() = getDefConfigHome()
    @get:JvmName("defConfigHowTo") val defConfigHowTo: Int get() = getDefConfigHowTo()
    @get:JvmName("defConfigHowTo2") val defConfigHowTo2: Int get() = getDefConfigHowTo2()
    @get:JvmName("defConfigITHomeFun") val defConfigITHomeFun: Int get() = getDefConfigITHomeFun()
    @get:JvmName("defConfigITREMOTE") val defConfigITREMOTE: Int get() = getDefConfigITREMOTE()
    @get:JvmName("defConfigImage") val defConfigImage: Int get() = getDefConfigImage()
    @get:JvmName("defConfigLanguage") val defConfigLanguage: Int get() = getDefConfigLanguage()
    @get:JvmName("defConfigMusic") val defConfigMusic: Int get() = getDefConfigMusic()
    @get:JvmName("defConfigWEBCAST") val defConfigWEBCAST: Int get() = getDefConfigWEBCAST()

    /**
     * Accepts any key, including the placement status keys, and the per-placement getters then
     * return what was written here.
     */
    fun putStatusAdsPosition(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * A missing key reads as 2 here but as 1 through a per-placement getter, so the same unset
     * status key gives different answers depending on which method reads it. getInt throws
     * ClassCastException if the key holds a non-Int value.
     */
    fun getStatusAdsPosition(key: String): Int {
        return sharedPreferences.getInt(key, DEF_POSITION_DEFAULT)
    }

    /**
     * Same effect as putStatusAdsPosition(DEF_POSITION, value).
     */
    fun putDefConfigNumber(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(DEF_POSITION, value)
        editor.apply()
    }

    fun getDefConfigNumber(): Int {
        // Equivalent to getStatusAdsPosition(DEF_POSITION).
        return sharedPreferences.getInt(DEF_POSITION, DEF_POSITION_DEFAULT)
    }

    /**
     * After removal the next read falls back to its getter's default again, e.g. after
     * putDefAdConfigHome(0) then removeKey(NATIVE_HOME_STATUS), getDefConfigHome() returns 1.
     * Removing a key that was never stored changes nothing.
     */
    fun removeKey(key: String) {
        sharedPreferences.edit()
            .remove(key)
            .apply()
    }

    //OPEN SPLASH

    fun getDefConfigOpenSplash(): Int {
         // Reads 1 until putDefAdConfigOpenSplash stores a value; the stored Int comes back as is,
         // with no check against ADMOB, MAX or OFF.
         return sharedPreferences.getInt(OPEN_SPLASH_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigOpenSplash(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(OPEN_SPLASH_STATUS, value)
        editor.apply()
    }

    //OPEN ADS RESUME
    fun getDefConfigADSResume(): Int {
         return sharedPreferences.getInt(ADS_OPEN_STATUS, DEFAULT_STATUS_ADS)
    }
    /**
     * apply() returns before the disk write completes, so reads in this process see the value
     * immediately, while a process that dies right away may not have persisted it.
     */
    fun putDefAdConfigADSResume(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(ADS_OPEN_STATUS, value)
        editor.apply()
    }

    //NATIVE LANGUAGE
    fun getDefConfigLanguage(): Int {
         // Also exposed through the defConfigLanguage property.
         return sharedPreferences.getInt(NATIVE_LANGUAGE_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigLanguage(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_LANGUAGE_STATUS, value)
        editor.apply()
    }

    //NATIVE INTRO
    fun getDefConfigIntro(): Int {
         return sharedPreferences.getInt(NATIVE_INTRO_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigIntro(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_INTRO_STATUS, value)
        editor.apply()
    }

    //Native Connect
    fun getDefConfigConnect(): Int {
         return sharedPreferences.getInt(NATIVE_CONNECT_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigConnect(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_CONNECT_STATUS, value)
        editor.apply()
    }

    //Native HOME
    fun getDefConfigHome(): Int {
         // Also read through the defConfigHome property; a stored 0 (OFF) is returned like any
         // other value.
         return sharedPreferences.getInt(NATIVE_HOME_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigHome(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_HOME_STATUS, value)
        editor.apply()
    }


    //ITH HOME Fun
    fun getDefConfigITHomeFun(): Int {
         // Stored under INTER_FUNCTION_STATUS and exposed as defConfigITHomeFun, so the method
         // name and key name differ.
         return sharedPreferences.getInt(INTER_FUNCTION_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigITHomeFun(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(INTER_FUNCTION_STATUS, value)
        editor.apply()
    }

    //BN APP
    fun getDefConfigBNApp(): Int {
         // Stored under BANNER_APPHOME_STATUS and exposed as defConfigBNApp.
         return sharedPreferences.getInt(BANNER_APPHOME_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigBNApp(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(BANNER_APPHOME_STATUS, value)
        editor.apply()
    }


    //NATIVE CONNECT SCREEN
    fun getDefConfigCONNEXT_SCREEN(): Int {
         // Both connect-screen methods use NATIVE_CONNECT_SCREEN_STATUS, a separate key from
         // NATIVE_CONNECT_STATUS used by getDefConfigConnect.
         return sharedPreferences.getInt(NATIVE_CONNECT_SCREEN_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigCONNEXT_SCREEN(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_CONNECT_SCREEN_STATUS, value)
        editor.apply()
    }

    //NATIVE CONNECT SEARCHING
    fun getDefConfigCONNEXT_SEARCHING(): Int {
         return sharedPreferences.getInt(NATIVE_CONNECT_SEARCHING_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigCONNEXT_SEARCHING(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_CONNECT_SEARCHING_STATUS, value)
        editor.apply()
    }

    //NATIVE WEBCAST
    fun getDefConfigWEBCAST(): Int {
         return sharedPreferences.getInt(NATIVE_WEBCAST_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigWEBCAST(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_WEBCAST_STATUS, value)
        editor.apply()
    }

    //NATIVE HowTo1
    fun getDefConfigHowTo(): Int {
         return sharedPreferences.getInt(NATIVE_HOWTO1_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigHowTo(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_HOWTO1_STATUS, value)
        editor.apply()
    }

    //NATIVE HowTo2
    fun getDefConfigHowTo2(): Int {
         return sharedPreferences.getInt(NATIVE_HOWTO2_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigHowTo2(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_HOWTO2_STATUS, value)
        editor.apply()
    }
    //NATIVE REMOTE
    fun getDefConfigREMOTE(): Int {
         // Native remote status, kept under its own key, separate from the interstitial remote key
         // INTER_REMOTE_STATUS.
         return sharedPreferences.getInt(NATIVE_REMOTE_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigREMOTE(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_REMOTE_STATUS, value)
        editor.apply()
    }

    /**
     * Banner status for the function screen, also exposed as defConfigBNAppFun; it follows the
     * same default-1 pattern.
     */
    fun getDefConfigBNAppFun(): Int {
         return sharedPreferences.getInt(BANNER_APP_FUN_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigBNAppFun(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(BANNER_APP_FUN_STATUS, value)
        editor.apply()
    }

    //Inter REMOTE
    fun getDefConfigITREMOTE(): Int {
         // Also exposed through the defConfigITREMOTE property.
         return sharedPreferences.getInt(INTER_REMOTE_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigITREMOTE(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(INTER_REMOTE_STATUS, value)
        editor.apply()
    }

    //Native IMAGE
    fun getDefConfigImage(): Int {
         return sharedPreferences.getInt(NATIVE_IMAGE_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigImage(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_IMAGE_STATUS, value)
        editor.apply()
    }

    //Native Music
    fun getDefConfigMusic(): Int {
         return sharedPreferences.getInt(NATIVE_MUSIC_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigMusic(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_MUSIC_STATUS, value)
        editor.apply()
    }

    /**
     * Interstitial mirroring status; it has no forwarding property, so callers reach it only
     * through this method.
     */
    fun getDefConfigITMirroring(): Int {
         return sharedPreferences.getInt(INTER_MIRRORING_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigITMirroring(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(INTER_MIRRORING_STATUS, value)
        editor.apply()
    }

    //Native Setting
    fun getDefConfigSetting(): Int {
         // Native setting status; like the mirroring getter, it has no forwarding property.
         return sharedPreferences.getInt(NATIVE_SETTING_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigSetting(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NATIVE_SETTING_STATUS, value)
        editor.apply()
    }

    /**
     * Banner intro status, with no forwarding property; it uses a different key from
     * NATIVE_INTRO_STATUS, so the banner and native intro settings change independently.
     */
    fun getDefConfigBNINTRO(): Int {
         return sharedPreferences.getInt(BANNER_INTRO_STATUS, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigBNINTRO(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(BANNER_INTRO_STATUS, value)
        editor.apply()
    }

    /**
     * BANNER_WEB_CAST is a separate key from NATIVE_WEBCAST_STATUS, so the banner and native
     * webcast settings are stored independently.
     */
    fun getDefConfigBNWebCast(): Int {
        return sharedPreferences.getInt(BANNER_WEB_CAST, DEFAULT_STATUS_ADS)
    }
    fun putDefAdConfigBNWebCast(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(BANNER_WEB_CAST, value)
        editor.apply()
    }



    /**
     * Reads SHOW_INTER_ADS with the same fallback of 1 as the placement statuses, and returns
     * whatever Int was last stored.
     */
    fun getDefConfigShowInter(): Int {
        return sharedPreferences.getInt(SHOW_INTER_ADS, DEFAULT_STATUS_ADS)
    }

    /**
     * Overwrites any earlier value for SHOW_INTER_ADS; it takes effect for later reads as soon as
     * apply() returns.
     */
    fun putDefAdConfigShowInter(value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(SHOW_INTER_ADS, value)
        editor.apply()
    }

}
