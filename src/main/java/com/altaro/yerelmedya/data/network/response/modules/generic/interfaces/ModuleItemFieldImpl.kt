/*
 * Declares getters for one module item: ID, class name, screen type, name, URLs and image, plus a
 * non-null duration and an external-link flag.
 */
package com.altaro.yerelmedya.data.network.response.modules.generic.interfaces

import com.altaro.yerelmedya.data.network.response.base.Image

interface ModuleItemFieldImpl {
    fun getID(): Int?
    fun getAppClass(): String?
    fun getScreenType(): Int?
    fun getName(): String?
    fun getURL(): String?
    fun getServiceURL():String?
    fun getTrackingURL():String?
    fun getBaseURL():String?
    fun getDuration(): Int
    fun getImage(): Image?
    fun isExternalLink(): Boolean
}
