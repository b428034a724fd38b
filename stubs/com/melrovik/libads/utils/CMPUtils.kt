// Stands in for the ad library's consent (CMP) check: whether the user's consent lets ads be requested, as NekoAdsLoader's consent form records it.
package com.melrovik.libads.utils

import android.content.Context

class CMPUtils(context: Context) {
    private val preferences = context.getSharedPreferences("CMPUtils", Context.MODE_PRIVATE)

    fun canShowAds(): Boolean = preferences.getBoolean(CONSENT_GATHERED, false)

    internal fun putConsentGathered() {
        preferences.edit().putBoolean(CONSENT_GATHERED, true).apply()
    }

    private companion object {
        const val CONSENT_GATHERED = "consent_gathered"
    }
}
