/*
 * Shows a URL passed in the launching bundle in a WebView under a toolbar with close, refresh,
 * back and forward buttons. getBundle reads openURL and title, finishing at once when openURL is
 * empty, then wires the buttons, sets the WebView options and loads the page. The WebViewClient
 * drives the loading indicator and, after each page finishes, fills in the title when none was
 * given and enables or dims the back and forward buttons from the history. isFirstLoad, cleared in
 * onResume, keeps onPageStarted from showing the progress again during the first load, which
 * getBundle already covers.
 */
package com.altaro.yerelmedya.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.altaro.yerelmedya.base.BaseActivity
import com.altaro.yerelmedya.databinding.ActivityWebViewBinding
import com.altaro.yerelmedya.utils.show
import java.net.MalformedURLException
import java.net.URL

class WebViewActivity : BaseActivity() {
    override fun getLayoutId() = ActivityWebViewBinding.inflate(layoutInflater)
    override val binding: ActivityWebViewBinding
        get() = super.binding as ActivityWebViewBinding
    override fun onStart() {
        super.onStart()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(false)
            it.setDisplayShowTitleEnabled(false)
        }

    }

    private var isFirstLoad = true

    override fun getBundle(bundle: Bundle) {

        val openURL = bundle.getString("openURL", "")

        if (openURL.isNotEmpty()) {

            showLoadingProgress()
            val targetURL = try {
                URL(openURL)
            } catch (ex: MalformedURLException) {
                URL("http://$openURL")
            }
            val title = bundle.getString("title", "")
            binding.acWebviewTxtSubtitle.text = targetURL.host
            if (title.isNotEmpty()) binding.acWebviewTxtTitle.text = title

            binding.acWebviewBtnClose.setOnClickListener { finish() }
            binding.acWebviewBtnRefresh.setOnClickListener { webView.reload() }

            binding.acWebviewBtnGoBack.setOnClickListener {
                if (webView.canGoBack()) webView.goBack()
            }
            binding.acWebviewBtnGoForward.setOnClickListener {
                if (webView.canGoForward()) webView.goForward()
            }


            webView.settings.setJavaScriptEnabled(true)
            webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
            webView.settings.builtInZoomControls = true
            webView.settings.displayZoomControls = false

            webView.loadUrl(targetURL.toString())
            webView.webViewClient = object:WebViewClient(){
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (!isFirstLoad)
                        showLoadingProgress()
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    hideLoadingProgress()
                    if (title.isEmpty()) binding.acWebviewTxtTitle.text = view?.title
                    // Once shown, back stays visible; the forward state set in this branch is then
                    // overwritten by the canGoForward check below.
                    if (webView.canGoBack()) {
                        binding.acWebviewBtnGoBack.show()
                        binding.acWebviewBtnGoBack.isEnabled = true
                        binding.acWebviewBtnGoBack.alpha = 1f

                        binding.acWebviewBtnGoForward.show()
                        binding.acWebviewBtnGoForward.isEnabled = false
                        binding.acWebviewBtnGoForward.alpha = 0.2f
                    } else {
                        binding.acWebviewBtnGoBack.isEnabled = false
                        binding.acWebviewBtnGoBack.alpha = 0.2f
                    }
                    if (webView.canGoForward()) {
                        binding.acWebviewBtnGoForward.isEnabled = true
                        binding.acWebviewBtnGoForward.alpha = 1f
                    } else {
                        binding.acWebviewBtnGoForward.isEnabled = false
                        binding.acWebviewBtnGoForward.alpha = 0.2f
                    }
                }
            }
        } else finish()
    }

    /**
     * Shorthand for the binding's WebView, used by the buttons and the client.
     */
    val webView: WebView
        get() = binding.acWebviewVw

    override fun onResume() {
        isFirstLoad = false
        super.onResume()
    }

    override fun onDestroy() {
        isFirstLoad = true
        super.onDestroy()
    }
}
