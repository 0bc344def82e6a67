/*
 * Hosts a full-screen WebView that loads the TV portal and links it to native input. A JavaScript
 * bridge and the page-finished callback hide the first-load spinner. Remote-control media keys and
 * Back are turned into calls to named JavaScript functions on the page. Back confirms exit only
 * once the WebView has no history left. Leaving the app through the Home key ends the activity.
 */
package com.altaro.yerelmedya.ui.tv

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.altaro.yerelmedya.R
import com.altaro.yerelmedya.databinding.ActivityMainTvBinding
import com.altaro.yerelmedya.utils.debug
import com.altaro.yerelmedya.utils.hide
import com.altaro.yerelmedya.utils.showDialog

class MainTvActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainTvBinding

    /**
     * Lazy, so binding is read only after onCreate has assigned it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private val acMainWV by lazy { binding.acMainTvWv }

    /**
     * Name under which the page sees the bridge object, so the page calls
     * powerJsInterface.documentReady().
     */
    private val powerJsInterface = "powerJsInterface"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Chooses how the loader is hidden: hotel TVs hide it when the page finishes, others send
        // the screen size and wait for the page to call documentReady.
        val isHotelTv = intent.getBooleanExtra("isHotelTv", false)
        acMainWV.loadUrl("https://tv-portal.example")
        acMainWV.settings.apply {
            // Cached copies are used even when expired; the network is used only when nothing is
            // cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            javaScriptEnabled = true
        }
        acMainWV.addJavascriptInterface(JavaScriptInterface(), powerJsInterface)
        acMainWV.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (isHotelTv)
                    binding.acMainTvLoaderFirstTime.hide()
                else {
                    // Physical pixels, e.g. a 1920x1080 screen sends
                    // javascript:updateScreenSize(1920,1080); so the page can lay itself out.
                    val width = resources?.displayMetrics?.widthPixels
                    val height = resources?.displayMetrics?.heightPixels
                    acMainWV.loadUrl("javascript:updateScreenSize($width,$height);")
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back with history is passed to the page's own handler instead of WebView.goBack,
                // so the page decides what Back means.
                if (acMainWV.canGoBack())
                    acMainWV.loadUrl("javascript:mobileBackButton();")
                else
                    showDialog(
                        this@MainTvActivity,
                        resources.getString(R.string.exit_app),
                        resources.getString(R.string.app_name)
                    ) { dialog ->
                        dialog.positiveButton(text = resources.getString(R.string.txt_yes)) {
                            // Yes ends the activity; No only closes the dialog.
                            finish()
                        }
                        dialog.negativeButton(text = resources.getString(R.string.txt_no)) {
                            it.dismiss()
                        }
                    }.show()
            }
        })
    }

    private inner class JavaScriptInterface() {

        @JavascriptInterface
        fun documentReady() {
            // Bridge methods run on a WebView background thread, so the view change is posted to
            // the UI thread.
            runOnUiThread {
                binding.acMainTvLoaderFirstTime.hide()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val keycode = event?.keyCode
        val action = event?.action
        // Logs both down and up events for every key.
        debug("keycode : $keycode action $action")
        // The listed key releases are consumed here; other keys are passed on
        return if (event?.action == KeyEvent.ACTION_UP)
            when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_STOP -> {
                    acMainWV.loadUrl("javascript:nativeStopButton();")
                    true
                }
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    acMainWV.loadUrl("javascript:nativePlayPauseButton();")
                    true
                }
                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    acMainWV.loadUrl("javascript:nativePauseButton();")
                    true
                }
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    acMainWV.loadUrl("javascript:nativePlayButton();")
                    true
                }
                KeyEvent.KEYCODE_BACK -> {
                    // Goes through the dispatcher so the callback registered in onCreate handles
                    // Back once, on key release.
                    onBackPressedDispatcher.onBackPressed()
                    true
                }
                KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD -> {
                    acMainWV.loadUrl("javascript:nativeSkipForward();")
                    true
                }
                KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD -> {
                    acMainWV.loadUrl("javascript:nativeSkipBackWard();")
                    true
                }
                else -> super.dispatchKeyEvent(event)
            }
        else
            super.dispatchKeyEvent(event)
    }

    /**
     * Pressing Home ends the activity instead of leaving it in the background, so returning starts
     * the portal fresh.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        finish()
    }
}
