/*
 * Hosts a full-screen WebView that opens the URL passed in WebViewArgs and mirrors loading
 * progress in a progress bar and spinner. bindView configures zoom and scrolling, installs the two
 * inner clients, then starts the load. A Get loads the URL directly, while a Post sends the stored
 * access token as the request body. UrlLoadingClient decides whether in-page links may navigate,
 * ProgressChromeClient drives the indicators, and back presses walk the WebView history before
 * closing the screen.
 */
package sticker.feature.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.arch.BaseActivity
import app.databinding.WebViewBinding
import ui.bindings.hide
import ui.bindings.makeInvisible
import ui.bindings.show
import util.TokenStore
import util.get
import util.setupToolbar

class WebViewActivity : BaseActivity<WebViewBinding>() {

    /**
     * Lazy, so the intent is first read inside bindView when urlData is matched.
     */
    private val args: WebViewArgs by lazy { intent.get() }

    override fun createBinding(): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindView(binding: WebViewBinding) {
        setupToolbar(true, binding.toolbar)
        binding.webView.settings.also {
            it.javaScriptEnabled = true
            it.useWideViewPort = true
            it.setSupportZoom(true)
            it.builtInZoomControls = true
            it.displayZoomControls = false
            it.loadWithOverviewMode = true
        }
        binding.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.isScrollbarFadingEnabled = false
        binding.webView.webViewClient = UrlLoadingClient()
        binding.webView.webChromeClient = ProgressChromeClient()

        when (val data = args.urlData) {
            is UrlData.Get -> {
                binding.webView.loadUrl(data.url)
            }
            is UrlData.Post -> {
                // With no stored token the Post branch starts no load at all, so the page stays
                // blank.
                val accessToken = TokenStore.get()
                if (accessToken != null) {
                    binding.webView.postUrl(data.url, accessToken.encodeToByteArray())
                }
            }
        }
    }

    private inner class UrlLoadingClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Only navigations the page itself starts reach this method, not the first loadUrl or
            // postUrl. When enableInnerLinks is false, every tapped link or redirect is blocked
            // and the page stays on its first URL.
            return if (args.enableInnerLinks) {
                false
            } else {
                true
            }// Return true to cancel the current load
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            binding.progressHorizontal.setProgress(newProgress)
            // newProgress runs from 0 to 100. For example, at 40 both the bar and the spinner are
            // shown, and at 100 both go away.
            if (newProgress < 100) {
                binding.progressHorizontal.show()
            } else {
                binding.progressHorizontal.makeInvisible()
            }
            if (newProgress < 100) {
                binding.loading.show()
            } else {
                binding.loading.hide()
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    /**
     * Steps back through the pages visited in the WebView first, and closes the screen only when
     * there is no earlier page.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * Sends the toolbar's up arrow through the same history-first back logic and reports it as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
