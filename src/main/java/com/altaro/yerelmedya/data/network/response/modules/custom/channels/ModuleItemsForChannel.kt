/*
 * A channel entry: the base item's id, name and image, plus a list of stream URLs, a base URL, an
 * app class and an item type, each taken by Gson from the JSON key in its annotation.
 * writeToParcel appends these four fields after the base item's own, and the Parcel constructor
 * and CREATOR rebuild an instance from a Parcel.
 */
package com.altaro.yerelmedya.data.network.response.modules.custom.channels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.altaro.yerelmedya.data.network.response.base.Image
import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems

/**
 * A channel: its streams (media), its share link (baseURL) and its class ("Channels").
 */
class ModuleItemsForChannel(
    id: Int? = null,
    name: String? = null,
    image: Image? = null,
    @SerializedName("media")
    val media: List<String>? = null,
    @SerializedName("baseURL")
    val baseURL: String? = null,
    @SerializedName("appClass")
    val appClass: String? = null,
    @SerializedName("itemType")
    val itemType: String? = null
) : ModuleItems(id, name, image) {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readParcelable(Image::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class writes its own fields first, so anything reading this Parcel must take
        // those before media.
        super.writeToParcel(parcel, flags)
        // writeStringList writes a marker for a null list, so a null media comes back from
        // createStringArrayList as null.
        parcel.writeStringList(media)
        parcel.writeString(baseURL)
        parcel.writeString(appClass)
        parcel.writeString(itemType)
    }

    /**
     * Gives this class its own CREATOR, so a parcelled channel is rebuilt as ModuleItemsForChannel
     * rather than as a plain ModuleItems.
     */
    companion object CREATOR : Parcelable.Creator<ModuleItemsForChannel> {
        override fun createFromParcel(parcel: Parcel) = ModuleItemsForChannel(parcel)
        override fun newArray(size: Int): Array<ModuleItemsForChannel?> = arrayOfNulls(size)
    }
}
