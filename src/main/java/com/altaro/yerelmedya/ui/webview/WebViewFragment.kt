/*
 * Loads the URL from the fullDeepLinkURL bundle argument into a transparent, JavaScript-enabled
 * WebView, showing the loading progress until a page finishes. When the argument is absent nothing
 * is loaded or shown. Navigation that the page starts is not followed in place but handed to the
 * host activity's openWebView.
 */
package com.altaro.yerelmedya.ui.webview

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.altaro.yerelmedya.base.BaseFragment
import com.altaro.yerelmedya.databinding.FragmentWebviewBinding

class WebViewFragment : BaseFragment() {

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWebviewBinding.inflate(inflater, container, false)

    override val binding: FragmentWebviewBinding
        get() = super.binding as FragmentWebviewBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bundle.getString("fullDeepLinkURL")?.let {
            showLoadingProgress()
            // Fully transparent, so whatever is behind the WebView shows through.
            binding.frDeepLinkWv.setBackgroundColor(Color.TRANSPARENT)
            // LAYER_TYPE_NONE draws the view without an offscreen layer.
            binding.frDeepLinkWv.setLayerType(View.LAYER_TYPE_NONE, null)
            binding.frDeepLinkWv.settings.javaScriptEnabled = true
            binding.frDeepLinkWv.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.frDeepLinkWv.loadUrl(it)
            binding.frDeepLinkWv.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    hideLoadingProgress()
                    super.onPageFinished(view, url)
                }
                // Returning true stops the WebView from loading the link itself, so pages reached
                // by links open through openWebView instead of in this view.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    mActivity.openWebView(request?.url.toString())
                    return true
                }
            }
        }
    }
}
