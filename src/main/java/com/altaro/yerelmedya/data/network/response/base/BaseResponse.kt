package com.altaro.yerelmedya.data.network.response.base

/**
 * A page from the back end: its meta and its data.
 */
abstract class BaseResponse {
    abstract val meta: Meta?
    abstract val data: Any?
}
