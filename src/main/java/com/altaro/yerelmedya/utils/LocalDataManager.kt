package com.altaro.yerelmedya.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings, in one shared preferences file.
 */
class LocalDataManager(context: Context) {

    val sharedPreference: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun setSharedPreferenceAsBoolean(key: String, value: Boolean) {
        sharedPreference.edit().putBoolean(key, value).apply()
    }
}
