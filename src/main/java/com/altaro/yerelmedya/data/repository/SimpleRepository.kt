/*
 * Binds a PowerApi to BaseRepository and adds no behaviour of its own.
 */
package com.altaro.yerelmedya.data.repository

import com.altaro.yerelmedya.base.BaseRepository
import com.altaro.yerelmedya.data.network.PowerApi

class SimpleRepository(api: PowerApi) : BaseRepository(api) {
}
