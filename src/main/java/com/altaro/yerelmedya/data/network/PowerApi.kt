/*
 * A Retrofit interface with one form-encoded POST whose path is given on each call and whose body
 * is left as raw Gson JSON, plus a companion invoke that builds it. The client built there runs
 * every call through the given NetworkConnectionInterceptor, so missing connections and transport
 * failures reach callers as its exceptions.
 */
package com.altaro.yerelmedya.data.network

import com.google.gson.JsonElement
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The back end's routes are given whole (relative to BASE_URL); the post params go as form fields.
 */
interface PowerApi {

    @FormUrlEncoded
    @POST
    suspend fun getDynamicDataServiceFromUrl(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<JsonElement>

    companion object {
        // Retrofit needs the base URL to end with a slash for relative paths to resolve beneath
        // it.
        const val BASE_URL = "https://api.media.example/"

        operator fun invoke(networkConnectionInterceptor: NetworkConnectionInterceptor): PowerApi {
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(networkConnectionInterceptor)
                .build()

            return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PowerApi::class.java)
        }
    }
}
