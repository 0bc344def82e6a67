/*
 * Declares getters for a module: screen and display type, class and type names, URLs, an untyped
 * list, an untyped image, a name and a description.
 */
package com.altaro.yerelmedya.data.network.response.modules.generic.interfaces

interface ModuleFieldImpl {
    fun getScreenType(): Int?
    fun getDisplayType(): Int?
    fun getAppClass(): String?
    fun getType(): String?
    fun getURL(): String?
    fun getServiceURL(): String?
    fun getTrackingURL(): String?
    fun getBaseURL(): String?
    fun getList(): List<Any>?
    fun getImage(): Any?
    fun getName(): String?
    fun getDescription(): String?
}
