/*
 * Wraps a list response's meta and data blocks. Gson fills them from JSON, and Parcelable lets the
 * pair pass between Android components. The Parcel constructor reads meta first and then data, in
 * the same order writeToParcel writes them.
 */
package com.altaro.yerelmedya.data.network.response.modules.generic.list

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.altaro.yerelmedya.data.network.response.base.BaseResponse
import com.altaro.yerelmedya.data.network.response.base.Meta
import com.altaro.yerelmedya.data.network.response.modules.generic.category.ModuleItems

data class ListResponse<T : ModuleItems>(
    @SerializedName("meta")
    override val meta: Meta? = null,
    @SerializedName("data")
    override val data: Data<T>? = null,

) : BaseResponse(), Parcelable {

    /**
     * Data's class loader is passed so that the nested Data can be found when unparceling.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Meta>(Meta::class.java.classLoader),
        source.readParcelable<Data<T>>(Data::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeParcelable(meta, 0)
        writeParcelable(data, 0)

    }

    /**
     * With no runtime T, unparceling always yields ListResponse<ModuleItems>, whatever element
     * type was parceled.
     */
    companion object CREATOR : Parcelable.Creator<ListResponse<ModuleItems>> {
        override fun createFromParcel(source: Parcel): ListResponse<ModuleItems> = ListResponse<ModuleItems>(source)
        override fun newArray(size: Int): Array<ListResponse<ModuleItems>?> = arrayOfNulls(size)
    }
}
