/*
 * Holds a channel list reply that Gson fills from the "meta" and "data" JSON keys, and lets it
 * travel between Android components as a Parcelable.
 */
package com.altaro.yerelmedya.data.network.response.modules.custom.channels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.altaro.yerelmedya.data.network.response.base.BaseResponse
import com.altaro.yerelmedya.data.network.response.base.Meta

data class ChannelListResponse(
    @SerializedName("meta")
    override val meta: Meta? = null,
    @SerializedName("data")
    override val data: DataResponse<ModuleItemsForChannel>? = null

) : BaseResponse(), Parcelable {
    /**
     * Reads meta first and then data, matching the write order in writeToParcel; if either side is
     * reordered, each field gets the other's bytes.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Meta>(Meta::class.java.classLoader),
        source.readParcelable<DataResponse<ModuleItemsForChannel>>(DataResponse::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(meta, 0)
        writeParcelable(data, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelListResponse> =
            object : Parcelable.Creator<ChannelListResponse> {
                override fun createFromParcel(source: Parcel): ChannelListResponse =
                    ChannelListResponse(source)

                override fun newArray(size: Int): Array<ChannelListResponse?> =
                    arrayOfNulls(size)
            }
    }
}
