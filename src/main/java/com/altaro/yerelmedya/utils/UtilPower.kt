/*
 * Top-level helpers shared across the app for logging, connectivity checks, window styling,
 * dialogs, JSON parsing, sharing and navigation. None of the functions keeps state of its own. The
 * share helpers work as a pair: makeShareBundle writes the "shareURL" key that openSystemShare
 * later reads, so the two must keep the same key names. Logging from the other helpers goes
 * through debug, which depends on isLive.
 */
package com.altaro.yerelmedya.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.base.BaseActivity
import com.altaro.yerelmedya.base.BaseFragment
import com.altaro.yerelmedya.data.network.response.base.Image
import com.altaro.yerelmedya.data.network.response.base.Meta
import com.altaro.yerelmedya.ui.videoplayer.VideoPlayerActivity

import org.json.JSONObject

/**
 * Writes to the log only when isLive() returns false, and uses the tag "debug" when none is given.
 */
fun debug(message: Any?, tag: String? = null) {
    if (!isLive()) {
        Log.d(tag ?: "debug", message.toString())
    }
}

/**
 * Builds a new Intent for the action and lets the caller fill in extras through f before the
 * broadcast is sent.
 */
fun LocalBroadcastManager.sendReceiver(action: String, f: (Intent) -> Unit) {
    val mIntent = Intent(action)
    f.invoke(mIntent)
    this.sendBroadcast(mIntent)
}

/**
 * Returns an empty string both when the package lookup fails and when versionName is null.
 */
fun Context.getAppVersion(): String {
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        return packageInfo.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        //Ignore
        debug(e)
    }
    return ""
}

@SuppressLint("ObsoleteSdkInt", "NewApi")
fun isInternetAvaibable(context: Context): Boolean {
    // A null ConnectivityManager counts as offline.
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        // On API 23 and above, only the active network's transport type is checked, so cellular,
        // Wi-Fi or Ethernet returns true and any other transport returns false.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } else {
        val activeNetwork = cm.activeNetworkInfo ?: return false
        // connected to the internet
        return activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE
    }
}

fun Window.changeNavigationBarColor(color: Int) {
    try {
        // Any exception from setting the colour is passed to debug and ignored.
        this.navigationBarColor = color
    } catch (e: Exception) {
        debug(e)
    }
}

fun Window.setFullScreen(isFullScreen: Boolean = false) {
    if (isFullScreen) {
        // This assigns the whole flag value, so it replaces any other system UI flags set earlier.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN   //hide statusbar
    } else {
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}

@SuppressLint("CheckResult")
fun showDialog(
    mContext: Context,
    message: String,
    title: String? = null,
    callbacks: (MaterialDialog) -> Unit
): MaterialDialog {
    val mTitle = title ?: mContext.resources.getString(R.string.app_name)
    // The dialog cannot be dismissed by back press or an outside touch, so callers add a button in
    // callbacks.
    val dialog = MaterialDialog(mContext)
        .cancelable(false)
        .title(text = mTitle)
        .message(text = message)
    // Skips show() for a BaseActivity that is finishing, yet callbacks still run and the unshown
    // dialog is returned.
    if (mContext is BaseActivity) {
        if (!mContext.isFinishing) {
            dialog.show()
        }
    } else {
        dialog.show()
    }
    callbacks(dialog)
    return dialog
}

@SuppressLint("CheckResult")
fun showNoInternetDialog(mContext: Context) {
    // Any context that is not a BaseActivity gets no dialog.
    if (mContext is BaseActivity) {
        val mMessage = mContext.resources.getString(R.string.txt_no_internet)
        showDialog(mContext, mMessage) {
            it.positiveButton(text = mContext.resources.getString(R.string.txt_okey))
        }
    }
}

fun getMeta(stringJSON: String, gson: Gson): Meta {
    // Throws JSONException if the text is not valid JSON or has no "meta" object.
    val content = JSONObject(stringJSON).getJSONObject("meta").toString()
    return gson.fromJson(content, Meta::class.java)
}

fun openSystemShare(context: Context, bundle: Bundle?) {
    try {
        val shareURL = bundle?.getString("shareURL")
        val extraContent = bundle?.getString("extraContent")
        shareURL?.let {
            // Nothing is shared when "shareURL" is missing or empty. Errors from starting the
            // chooser are logged and swallowed.
            if (it.isNotEmpty()) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareURL)
                }
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        context.resources.getString(R.string.txt_share)
                    )
                )
            }
        }
    } catch (e: Exception) {
        debug("openSystemShareError:$e")
    }
}

fun makeShareBundle(
    shareURL: String,
    extraContent: String? = null,
    image: Image? = null,
    artistTitle: String? = null,
    songTitle: String? = null
): Bundle {
    val bundle = Bundle()
    // "shareURL" and "extraContent" are always written, even as null. The other values are added
    // only when they are non-null.
    bundle.putString("shareURL", shareURL)
    bundle.putString("extraContent", extraContent)
    if (image != null) {
        bundle.putParcelable("image", image)
    }
    if (artistTitle != null) {
        bundle.putString("artistTitle", artistTitle)
    }
    if (songTitle != null) {
        bundle.putString("songTitle", songTitle)
    }
    return bundle
}

fun getDeviceWidth(mContext: Context): Int {
    val displaymetrics = mContext.resources.displayMetrics
    // Divides pixels by density and truncates, then converts back through toPx. For example, 1080
    // px at density 2.625 gives 411.
    return ((displaymetrics.widthPixels / displaymetrics.density).toInt()).toPx(mContext)
}

fun openVideoPlayer(
    context: BaseActivity,
    title: String?,
    mediaUrl: String?,
    shareURL: String?,
    channelListResponseAsJson: String,
    playingID: Int
) {
    // A null or empty mediaUrl opens nothing.
    if (!mediaUrl.isNullOrEmpty()) {
        val args = Bundle().apply {
            this.putString("title", title)
            this.putString("mediaUrl", mediaUrl)
            this.putString("shareURL", shareURL)
            this.putInt("playingID", playingID)
            this.putString("channelListResponseAsJson", channelListResponseAsJson)
        }
        context.openActivity(VideoPlayerActivity::class.java, args)
    }
}

fun <T : BaseFragment> createFragment(bundle: Bundle?, clz: T): T {
    // Nests the given bundle under the "bundle" key. A null bundle leaves the fragment's arguments
    // untouched. The same instance is returned.
    if (bundle != null) {
        clz.arguments = Bundle().apply {
            putParcelable("bundle", bundle)
        }
    }
    return clz
}

inline fun <reified T> fromJson(json: String, gson: Gson): T {
    // The anonymous TypeToken subclass keeps T's generic arguments, so a call such as
    // fromJson<List<Meta>> parses into a typed list.
    return gson.fromJson(json, object : TypeToken<T>() {}.type)
}

fun isLive(): Boolean {
    return true
}

fun whichVariant(): String {
    // Returns a fixed variant name.
    return "googleplay"
}
