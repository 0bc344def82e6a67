/*
 * Declares the read-only accessors for a list screen's payload: identity, screen type, several
 * URLs, an image, an untyped item list, paging data and a filter flag.
 */
package com.altaro.yerelmedya.data.network.response.modules.generic.interfaces

import com.altaro.yerelmedya.data.network.response.base.Image
import com.altaro.yerelmedya.data.network.response.base.Pager

interface DataFieldImpl {
    fun getScreenType(): Int?
    fun getID(): Int?
    fun getName(): String?
    fun getURL(): String?
    fun getServiceURL(): String?
    fun getTrackingURL(): String?
    fun getBaseURL(): String?
    fun getMapping(): String?
    fun getImage(): Image?
    fun getList(): List<Any?>?
    fun getPager(): Pager?
    fun getShowFilters(): Boolean
}
