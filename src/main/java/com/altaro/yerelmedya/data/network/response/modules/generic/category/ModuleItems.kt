/*
 * An item that Gson fills from its id, name, image and serviceURL keys. The class is open so
 * subclasses can add fields, and it parcels these four fields in a fixed order.
 */
package com.altaro.yerelmedya.data.network.response.modules.generic.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.altaro.yerelmedya.data.network.response.base.Image

/**
 * One item of a module or list; a tap opens its serviceURL.
 */
open class ModuleItems(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("serviceURL")
    val serviceURL: String? = null
) : Parcelable {
    /**
     * Reads in writeToParcel's order; id goes through readValue so a null id survives, paired with
     * writeValue there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readParcelable(Image::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        // writeParcelable stores the class name with the image, which readParcelable uses together
        // with Image's class loader to rebuild it.
        parcel.writeParcelable(image, flags)
        parcel.writeString(serviceURL)
    }

    override fun describeContents() = 0

    /**
     * ModuleItemsForChannel declares its own CREATOR, so it is rebuilt as itself and not through
     * this one.
     */
    companion object CREATOR : Parcelable.Creator<ModuleItems> {
        override fun createFromParcel(parcel: Parcel) = ModuleItems(parcel)
        override fun newArray(size: Int): Array<ModuleItems?> = arrayOfNulls(size)
    }
}
