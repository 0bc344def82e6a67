/*
 * Gives repositories a shared PowerApi and a fetch that runs a URL-and-parameters call through the
 * inherited request helper.
 */
package com.altaro.yerelmedya.base

import com.altaro.yerelmedya.data.network.ApiRequest
import com.altaro.yerelmedya.data.network.PowerApi

abstract class BaseRepository(
    internal val api: PowerApi
) : ApiRequest() {

    open suspend fun getDataFromURL(serviceURL: String, params: HashMap<String, String>): Any {
        return request { api.getDynamicDataServiceFromUrl(serviceURL, params) }
    }

}
