/*
 * Adds three display flags, which Gson reads from the matching JSON keys, to the generic Data list
 * payload; each flag is false when its key is absent.
 */
package com.altaro.yerelmedya.data.network.response.modules.custom.channels

import com.google.gson.annotations.SerializedName
import com.altaro.yerelmedya.data.network.response.modules.generic.list.Data

open class DataResponse<T> constructor(
    @SerializedName("showArtwork")
    val showArtwork: Boolean = false,
    @SerializedName("playingSongInfo")
    val playingSongInfo: Boolean = false,
    @SerializedName("userSortable")
    val userSortable: Boolean = false
) : Data<T>()
