/*
 * Contract for adapters that inflate rows and load images through the host BaseActivity and a
 * Glide RequestManager.
 */
package com.altaro.yerelmedya.base

import android.view.LayoutInflater
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.altaro.yerelmedya.data.network.response.base.Image

interface BaseAdapterActions {
    fun setImage(image: Image?, width: Int, height: Int, iv: ImageView, scaleType: Int = 0)

    val imageLoader :RequestManager
    val mActivityContext :BaseActivity
    val inflater :LayoutInflater

}
