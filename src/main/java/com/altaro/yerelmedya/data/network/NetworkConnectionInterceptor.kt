/*
 * An OkHttp interceptor that checks connectivity before each request and turns transport failures
 * into the app's exception types, with messages from string resources. A missing connection throws
 * before anything is sent; a timeout becomes TimeOutException and any other IOException becomes
 * NoInternetException.
 */
package com.altaro.yerelmedya.data.network

import android.content.Context
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.utils.NoInternetException
import com.altaro.yerelmedya.utils.TimeOutException
import com.altaro.yerelmedya.utils.isInternetAvaibable
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Turns a missing connection and a failed or timed-out request into the app's own exceptions.
 */
class NetworkConnectionInterceptor(context: Context) : Interceptor {

    /**
     * Keeps the application context rather than the one passed in, so the interceptor does not
     * hold on to an activity.
     */
    private val applicationContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvaibable(applicationContext))
            throw NoInternetException(applicationContext.getString(R.string.txt_no_internet))
        try {
            return chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            throw TimeOutException(applicationContext.getString(R.string.txt_technical_problem))
        } catch (e: IOException) {
            throw NoInternetException(applicationContext.getString(R.string.txt_no_internet))
        }
    }
}
