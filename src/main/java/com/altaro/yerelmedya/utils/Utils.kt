package com.altaro.yerelmedya.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.altaro.yerelmedya.data.network.response.base.Image
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

const val yerelMedyaLink = "https://www.media.example"

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

fun Int.toColor(context: Context): Int = ContextCompat.getColor(context, this)

/**
 * The image's URL at the size asked for, e.g. prefix "https://host/a_" at 180x180 gives
 * "https://host/a_180x180"; null without an image or prefix.
 */
fun Image?.getImageWithSize(width: Int, height: Int): String? =
    this?.prefix?.let { "$it${width}x$height" }

fun makeStatusBarTransparent(activity: Activity, colorResId: Int, context: Context) {
    activity.window.statusBarColor = colorResId.toColor(context)
}

/**
 * The block starts on the first await, not when the Lazy is made.
 */
fun <T> lazyDeferred(block: suspend CoroutineScope.() -> T): Lazy<Deferred<T>> {
    return lazy {
        GlobalScope.async(start = CoroutineStart.LAZY) {
            block.invoke(this)
        }
    }
}
