/*
 * Holds one app-wide set of helpers built from a Context. Each is created lazily on its first
 * request and then reused, and PostParams is given the same LocalDataManager instance this
 * container hands out.
 */
package com.altaro.yerelmedya

import android.content.Context
import com.google.gson.Gson
import com.altaro.yerelmedya.utils.LocalDataManager
import com.altaro.yerelmedya.utils.PostParams

class AppContainer(context: Context) {
    private val localDataManager: LocalDataManager by lazy {
        LocalDataManager(
            context
        )
    }

    private val postParams: PostParams by lazy {
        PostParams(
            context, localDataManager
        )
    }

    private val gson: Gson by lazy {
        Gson()
    }

    fun provideGSON(): Gson {
        return gson
    }

    fun providePostParams(): PostParams {
        return postParams
    }

    fun provideLocalDataManager(): LocalDataManager {
        return localDataManager
    }


}
