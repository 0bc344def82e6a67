/*
 * Holds ad settings that Gson parses from JSON and makes them Parcelable, so the Parcel
 * constructor and writeToParcel must handle the same four fields in the same order.
 */
package com.altaro.yerelmedya.data.network.response.modules.generic.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdSupport(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("interstitialFreq")
    val interstitialFreq: Int = 5,

    @SerializedName("interstitialAdUnitID")
    val interstitialAdUnitID: String? = null,
    @SerializedName("channelListTopBannerAdUnitID")
    val channelListTopBannerAdUnitID: String? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: the flag, the frequency, then the
     * two unit IDs, which may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0 and read back by comparing the int with 1.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(interstitialFreq)
        parcel.writeString(interstitialAdUnitID)
        parcel.writeString(channelListTopBannerAdUnitID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdSupport> {
        override fun createFromParcel(parcel: Parcel): AdSupport {
            return AdSupport(parcel)
        }

        override fun newArray(size: Int): Array<AdSupport?> {
            return arrayOfNulls(size)
        }
    }
}
