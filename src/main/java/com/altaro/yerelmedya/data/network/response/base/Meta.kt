/*
 * A page's meta block, which Gson fills from the JSON names in its annotations and which can be
 * passed between Android components as a Parcelable.
 */
package com.altaro.yerelmedya.data.network.response.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * appClass and screenType choose the screen a page is shown in.
 */
data class Meta(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("appClass")
    val appClass: String? = null,
    @SerializedName("screenType")
    val screenType: Int? = null
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; changing one order without
     * the other mixes the fields up.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(appClass)
        // writeValue keeps a null screenType distinct from 0, which writeInt could not do; the
        // constructor reads it back with readValue.
        parcel.writeValue(screenType)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so the Parcelable machinery finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel) = Meta(parcel)
        override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
    }
}
