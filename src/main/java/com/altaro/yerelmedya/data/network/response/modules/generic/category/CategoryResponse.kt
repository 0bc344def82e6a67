/*
 * A category page that Gson fills from its meta and data keys, with data a list of Parcelable
 * modules; the page itself can be written to a Parcel and rebuilt.
 */
package com.altaro.yerelmedya.data.network.response.modules.generic.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.altaro.yerelmedya.data.network.response.base.BaseResponse
import com.altaro.yerelmedya.data.network.response.base.Meta

/**
 * A category page (screenType 0): its data is the list of modules.
 */
data class CategoryResponse<T : Parcelable>(
    @SerializedName("meta")
    override val meta: Meta? = null,
    @SerializedName("data")
    override val data: List<T>? = null
) : BaseResponse(), Parcelable {
    /**
     * Reads meta, then fills a new ArrayList from the list writeToParcel wrote; a null data comes
     * back as an empty list, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Meta::class.java.classLoader),
        ArrayList<T>().apply { parcel.readList(this, Modules::class.java.classLoader) }
    )

    /**
     * The order here, meta and then the list, must match the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        parcel.writeList(data)
    }

    override fun describeContents() = 0

    /**
     * The creator is typed for Parcelable items, because a companion object cannot name the
     * class's type parameter T.
     */
    companion object CREATOR : Parcelable.Creator<CategoryResponse<Parcelable>> {
        override fun createFromParcel(parcel: Parcel) = CategoryResponse<Parcelable>(parcel)
        override fun newArray(size: Int): Array<CategoryResponse<Parcelable>?> = arrayOfNulls(size)
    }
}
