/*
 * Six constants with no fields or methods; declaration order sets each ordinal.
 */
package com.altaro.yerelmedya.utils

enum class Status {
    LOADING, SUCCESS, TIMEOUT, API_ERROR, NO_NETWORK, LOGIN_REQUIRED
}
