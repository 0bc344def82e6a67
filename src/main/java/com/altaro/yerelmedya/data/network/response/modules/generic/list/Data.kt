/*
 * Models the data block of a list response. Gson fills the private fields from JSON keys, and the
 * DataFieldImpl getters expose them. The Parcelable side copies the block through a Parcel. A
 * Parcel is read by position with no field names, so writeToParcel and the Parcel constructor must
 * walk the thirteen fields in one shared order. T exists only at compile time, so the list is
 * rebuilt with ModuleItems' class loader and the companion always yields Data<ModuleItems>.
 */
package com.altaro.yerelmedya.data.network.response.modules.generic.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.altaro.yerelmedya.data.network.response.base.Image
import com.altaro.yerelmedya.data.network.response.base.Pager
import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems
import com.altaro.yerelmedya.data.network.response.modules.generic.interfaces.DataFieldImpl

/**
 * Open, so it can be subclassed. adSupport is the only public property; every other field is
 * private and is read through its getter.
 */
open class Data<T>(
    @SerializedName("screenType")
    private val screenType: Int? = null,
    @SerializedName("ID")
    private val iD: Int? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("URL")
    private val uRL: String? = null,
    @SerializedName("serviceURL")
    private val serviceURL: String? = null,
    @SerializedName("trackingURL")
    private val trackingURL: String? = null,
    @SerializedName("baseURL")
    private val baseURL: String? = null,
    @SerializedName("mapping")
    private val mapping: String? = null,
    @SerializedName("image")
    private val image: Image? = null,
    @SerializedName("list")
    private val list: List<T>? = null,
    @SerializedName("pager")
    private val pager: Pager? = null,
    @SerializedName("showFilters")
    private val showFilters: Boolean = false,

    @SerializedName("adSupport")
    val adSupport: AdSupport? = null

) : Parcelable, DataFieldImpl {

    override fun getScreenType(): Int? {
        return screenType
    }

    override fun getID(): Int? {
        return iD
    }

    override fun getName(): String? {
        return name
    }

    override fun getURL(): String? {
        return uRL
    }

    override fun getServiceURL(): String? {
        return serviceURL
    }

    override fun getTrackingURL(): String? {
        return trackingURL
    }

    override fun getBaseURL(): String? {
        return baseURL
    }

    override fun getMapping(): String? {
        return mapping
    }

    override fun getImage(): Image? {
        return image
    }

    override fun getList(): List<T>? {
        return list
    }

    override fun getPager(): Pager? {
        return pager
    }

    override fun getShowFilters(): Boolean {
        return showFilters
    }

    /**
     * Mirrors writeToParcel step by step. The two nullable Ints use readValue because writeValue
     * stores a type tag, so a null survives, which readInt could not represent.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<Image>(Image::class.java.classLoader),
        ArrayList<T>().apply {
            // readList fills the fresh ArrayList in place and loads Parcelable elements with
            // ModuleItems' class loader, whatever T was when the list was written.
            source.readList(this, ModuleItems::class.java.classLoader)
        },
        source.readParcelable<Pager>(Pager::class.java.classLoader),
        1 == source.readInt(),
        source.readParcelable<AdSupport>(
            AdSupport::class.java.classLoader
        )
    )

    private inline fun <reified T> getClass(): ClassLoader? {
        return T::class.java.classLoader
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes through the getters in the order the Parcel constructor reads. Adding, removing or
     * reordering a field here without the same change there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(getScreenType())
        writeValue(getID())
        writeString(getName())
        writeString(getURL())
        writeString(getServiceURL())
        writeString(getTrackingURL())
        writeString(getBaseURL())
        writeString(getMapping())
        // A null image, pager or adSupport is written as a null marker and comes back as null from
        // readParcelable.
        writeParcelable(getImage(), 0)
        writeList(getList())
        writeParcelable(getPager(), 0)
        // Stored as 1 or 0 to match the 1 == readInt() check on the read side.
        writeInt(if (getShowFilters()) 1 else 0)
        writeParcelable(adSupport, 0)
    }

    override fun toString(): String {
        return "Data(" +
                "screenType=" + getScreenType() +
                ", iD=" + getID() +
                ", name=" + getName() +
                ", uRL=" + getURL() +
                ", serviceURL=" + getServiceURL() +
                ", trackingURL=" + getTrackingURL() +
                ", baseURL=" + getBaseURL() +
                ", mapping=" + getMapping() +
                ", image=" + getImage() +
                ", list=" + getList() +
                ", pager=" + getPager() +
                ", showFilters:" + getShowFilters() +
                ",adSupport:" + adSupport
    }


    /**
     * T is erased at runtime, so the creator cannot know the caller's element type and always
     * builds Data<ModuleItems>.
     */
    companion object CREATOR : Parcelable.Creator<Data<ModuleItems>> {
        override fun createFromParcel(source: Parcel): Data<ModuleItems> = Data<ModuleItems>(source)
        override fun newArray(size: Int): Array<Data<ModuleItems>?> = arrayOfNulls(size)
    }

}
