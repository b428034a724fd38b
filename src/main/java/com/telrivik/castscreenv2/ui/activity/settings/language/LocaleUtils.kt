package com.telrivik.castscreenv2.ui.activity.settings.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.preference.PreferenceManager
import com.telrivik.castscreenv2.ui.activity.HomeActivity
import com.telrivik.castscreenv2.ui.activity.intro.IntroMainActivity
import com.telrivik.castscreenv2.ui.utils.AppSharePreference
import java.util.Locale

/**
 * The app language: saved under KEY_LANGUAGE (read by BaseActivity.attachBaseContext) and under
 * PREF_SETTING_LANGUAGE (read by the settings screen), both in the default shared preferences.
 */
object LocaleUtils {

    /**
     * The saved language code, or the device language when none has been saved.
     */
    val codeLanguageCurrent: String
        get() = AppSharePreference.INSTANCE.getSavedLanguage(Locale.getDefault().language)

    /**
     * Points the default locale and the resources of [context] and of the application at the
     * saved language.
     */
    fun applyLocale(context: Context) {
        val locale = Locale(codeLanguageCurrent)
        Locale.setDefault(locale)
        for (resources in listOf(context.resources, context.applicationContext.resources)) {
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    /**
     * Saves [code] and reopens the app on the home screen, so every screen is rebuilt in it.
     */
    fun applyLocaleAndRestart(activity: Activity, code: String) {
        restart(activity, code, HomeActivity::class.java)
    }

    /**
     * Saves [code] and goes on to the intro, the next step after the language screen.
     */
    fun applyLocaleAndRestart1(activity: Activity, code: String) {
        restart(activity, code, IntroMainActivity::class.java)
    }

    private fun restart(activity: Activity, code: String, target: Class<out Activity>) {
        AppSharePreference.getInstance(activity).saveLanguage(code)
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString(FragmentLanguage.PREF_SETTING_LANGUAGE, code).apply()
        applyLocale(activity)
        // A new task, so no screen built in the old language stays behind.
        activity.startActivity(
            Intent(activity, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
