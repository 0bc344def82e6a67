package com.altaro.yerelmedya.data.network.response.base

import android.os.Parcel
import android.os.Parcelable

/**
 * A page's paging block; the app reads none of its fields, it only carries it.
 */
class Pager() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Pager> {
        override fun createFromParcel(parcel: Parcel) = Pager(parcel)
        override fun newArray(size: Int): Array<Pager?> = arrayOfNulls(size)
    }
}
