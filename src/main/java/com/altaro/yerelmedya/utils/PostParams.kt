package com.altaro.yerelmedya.utils

import android.content.Context

/**
 * The form fields sent with every back end request.
 */
class PostParams(private val context: Context, private val localDataManager: LocalDataManager) {

    val postParams = HashMap<String, String>()

    fun setPostParams(platform: String, lang: String) {
        postParams["platform"] = platform
        postParams["lang"] = lang
    }
}
