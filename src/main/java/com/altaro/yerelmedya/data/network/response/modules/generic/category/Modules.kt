/*
 * A titled group of items, generic over the item type, that Gson fills from its JSON keys. It
 * parcels each field in a fixed order, the item list through writeList and the header flag as an
 * int.
 */
package com.altaro.yerelmedya.data.network.response.modules.generic.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A row of a category page: a titled list of items, horizontal or vertical by displayType.
 */
open class Modules<T : ModuleItems>(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("list")
    val list: List<T> = ArrayList(),
    @SerializedName("displayType")
    val displayType: Int? = null,
    @SerializedName("serviceURL")
    val serviceURL: String? = null,
    @SerializedName("isClickableModuleHeader")
    val isClickableModuleHeader: Boolean = false
) : Parcelable {
    /**
     * Reads in writeToParcel's order; the list is filled using ModuleItems' class loader, and the
     * last int turns back into the header flag, with 1 meaning true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        ArrayList<T>().apply { parcel.readList(this, ModuleItems::class.java.classLoader) },
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        // writeList writes each element by its runtime type, so the items go out as Parcelables.
        parcel.writeList(list)
        parcel.writeValue(displayType)
        parcel.writeString(serviceURL)
        // The flag goes as an int, 1 for true and 0 for false, matching the readInt check in the
        // constructor.
        parcel.writeInt(if (isClickableModuleHeader) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * The creator is typed for ModuleItems, because a companion object cannot name the class's
     * type parameter T.
     */
    companion object CREATOR : Parcelable.Creator<Modules<ModuleItems>> {
        override fun createFromParcel(parcel: Parcel) = Modules<ModuleItems>(parcel)
        override fun newArray(size: Int): Array<Modules<ModuleItems>?> = arrayOfNulls(size)
    }
}
