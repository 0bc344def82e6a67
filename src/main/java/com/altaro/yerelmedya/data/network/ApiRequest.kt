package com.altaro.yerelmedya.data.network

import com.altaro.yerelmedya.utils.ApiException
import org.json.JSONObject
import retrofit2.Response

abstract class ApiRequest {

    /**
     * Gives the body of a successful answer; any other answer becomes an ApiException with the
     * back end's "message", or the HTTP status when it sent none.
     */
    suspend fun <T : Any> request(call: suspend () -> Response<T>): T {
        val response = call.invoke()
        if (response.isSuccessful) {
            response.body()?.let { return it }
        }
        val message = try {
            JSONObject(response.errorBody()?.string() ?: "").getString("message")
        } catch (e: Exception) {
            "${response.code()} ${response.message()}"
        }
        throw ApiException(message)
    }
}
