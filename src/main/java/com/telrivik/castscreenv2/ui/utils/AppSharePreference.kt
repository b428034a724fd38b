/*
 * Wraps the app's default SharedPreferences in typed save and read helpers, storing objects and
 * string lists as Gson JSON strings. Every read and write goes through sharedPreferences(), which
 * asks for the default preferences of the held context on each call. The private typed getters
 * return the caller's default and write it back under the key when the read throws, for example
 * when the key holds a value of another type. getInstance lazily builds one shared instance that
 * keeps the first context given, and the class also offers a change-listener hook and a network
 * check.
 */
package com.telrivik.castscreenv2.ui.utils

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppSharePreference(private val context: Context) {

    /**
     * Serializes data with a fresh Gson and stores the JSON text under key; apply() queues the
     * disk write without blocking.
     */
    inline fun <reified T> saveObjectToSharePreference(key: String, data: T) {
        val json = Gson().toJson(data)
        sharedPreferences().edit().putString(key, json).apply()
    }

    /**
     * Returns null for a missing key; reified T lets the anonymous TypeToken keep generic
     * arguments such as List<Foo> for Gson. Nothing catches here, so text that Gson cannot parse
     * as T throws to the caller.
     */
    inline fun <reified T> getObjectFromSharePreference(key: String): T? {
        return sharedPreferences().getString(key, null)?.let {
            Gson().fromJson(it, object : TypeToken<T?>() {}.type)
        }
    }

    /**
     * Stored as a plain string under KEY_LANGUAGE, the same key getSavedLanguage reads.
     */
    fun saveLanguage(values: String) {
        saveString("KEY_LANGUAGE", values)
    }

    fun getSavedLanguage(defaultValues: String): String {
        return getString("KEY_LANGUAGE", defaultValues)
    }

    private fun saveLong(key: String, values: Long) {
        val editor = sharedPreferences().edit()
        editor.putLong(key, values)
        editor.apply()
    }

    /**
     * Reading a key that holds a non-Long value throws, so the catch overwrites it with
     * defaultValues; from then on, reads of that key return the default without throwing.
     */
    private fun getLong(key: String, defaultValues: Long): Long {
        var value = defaultValues
        try {
            value = sharedPreferences().getLong(key, defaultValues)
        } catch (e: Exception) {
            val editor = sharedPreferences().edit()
            editor.putLong(key, defaultValues)
            editor.apply()
        }
        return value
    }

    /**
     * Kept as one JSON array string under KEY_INDEX_NOTIFY_V4, e.g. listOf("a","b") becomes
     * ["a","b"].
     */
    fun saveListIndexNotification(values: List<String>) {
        saveStringList("KEY_INDEX_NOTIFY_V4", values)
    }

    fun getListIndexNotification(defaultValues: ArrayList<String>): ArrayList<String> {
        return getStringList("KEY_INDEX_NOTIFY_V4", defaultValues)
    }

    private fun saveInt(key: String, values: Int) {
        val editor = sharedPreferences().edit()
        editor.putInt(key, values)
        editor.apply()
    }

    private fun getInt(key: String, defaultValues: Int): Int {
        var value = defaultValues
        try {
            value = sharedPreferences().getInt(key, defaultValues)
        } catch (e: Exception) {
            val editor = sharedPreferences().edit()
            editor.putInt(key, defaultValues)
            editor.apply()
        }
        return value
    }

    private fun saveString(key: String, values: String) {
        val editor = sharedPreferences().edit()
        editor.putString(key, values)
        editor.apply()
    }

    private fun getString(key: String, defaultValues: String): String {
        var value = defaultValues
        try {
            value = sharedPreferences().getString(key, defaultValues)!!
        } catch (e: Exception) {
            val editor = sharedPreferences().edit()
            editor.putString(key, defaultValues)
            editor.apply()
        }
        return value
    }

    private fun saveStringList(key: String, values: List<String>) {
        val gson = Gson()
        val editor = sharedPreferences().edit()
        val jsonCast = gson.toJson(values)
        editor.putString(key, jsonCast)
        editor.apply()
    }

    /**
     * The default is serialized first so that a missing key yields its JSON and parses back into a
     * new list equal to defaultValues. Malformed JSON or a non-string value under key throws, and
     * the catch then stores the default's JSON.
     */
    private fun getStringList(key: String, defaultValues: ArrayList<String>): ArrayList<String> {
        val gson = Gson()
        val jsonCast = gson.toJson(defaultValues)
        // The TypeToken carries the ArrayList<String> element type, which Gson needs to build the
        // list.
        val token = object : TypeToken<ArrayList<String?>?>() {}.type
        var value: ArrayList<String> = defaultValues
        try {
            value = gson.fromJson(sharedPreferences().getString(key, jsonCast), token)
        } catch (e: Exception) {
            val editor = sharedPreferences().edit()
            editor.putString(key, gson.toJson(defaultValues))
            editor.apply()
        }
        return value
    }


    private fun saveBoolean(key: String, values: Boolean) {
        val editor = sharedPreferences().edit()
        editor.putBoolean(key, values)
        editor.apply()
    }

    private fun getBoolean(key: String, defaultValues: Boolean): Boolean {
        var value = defaultValues
        try {
            value = sharedPreferences().getBoolean(key, defaultValues)
        } catch (e: Exception) {
            val editor = sharedPreferences().edit()
            editor.putBoolean(key, defaultValues)
            editor.apply()
        }
        return value
    }

    private fun saveStringSet(key: String, values: HashSet<String>) {
        val editor = sharedPreferences().edit()
        editor.putStringSet(key, values)
        editor.apply()
    }

    private fun getStringSet(key: String, defaultValues: HashSet<String>): HashSet<String> {
        var value = defaultValues
        try {
            // If the returned set's runtime class is not HashSet, the cast throws and control
            // reaches the catch, which writes the default set.
            value = sharedPreferences().getStringSet(key, defaultValues)!! as HashSet<String>
        } catch (e: Exception) {
            val editor = sharedPreferences().edit()
            editor.putStringSet(key, defaultValues)
            editor.apply()
        }
        return value
    }

    /**
     * Registers on the same default preferences that every save helper here writes to, so the
     * listener hears changes made through this class.
     */
    fun registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences().registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    private fun defaultSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun sharedPreferences(): SharedPreferences {
        return defaultSharedPreferences(context)
    }

    /*
    * true when the active network is validated over Wi-Fi, Ethernet or cellular
    */
    fun isInternetAvailable(context: Context): Boolean {
        // Returns false when there is no active network, since its capabilities come back null.
        // Otherwise it returns true only if the network has the validated capability and a Wi-Fi,
        // Ethernet or cellular transport.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) {
                return true
            }
            return false
        }
        return false
    }

    companion object {
        /**
         * Set once by getInstance; it keeps the context from the first call.
         */
        lateinit var INSTANCE: AppSharePreference

        @JvmStatic
        fun getInstance(context: Context): AppSharePreference {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = AppSharePreference(context)
            }
            return INSTANCE
        }
    }
}
