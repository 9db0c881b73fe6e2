/*
 * Shows an H5 course list page in an X5 bridge web view, with a title bar and a progress bar
 * driven by the InterWebListener callbacks. initView sets up the view and its listeners. loadData
 * installs the custom client, registers the "toDetail" bridge handler and chooses how to load the
 * page. Link clicks pass through overrideUrlLoading, which sends phone, SMS, mail, Alipay and
 * other schemes to system intents and keeps http links in the same view. Lifecycle callbacks
 * switch JavaScript on and off, and onDestroy tears down the views and local files.
 */
package com.pelvavex.redcamp.view.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.CourseListWebActivityBinding
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.BridgeHandler
import com.ycbjie.webviewlib.BridgeWebView
import com.ycbjie.webviewlib.CallBackFunction
import com.ycbjie.webviewlib.InterWebListener
import com.ycbjie.webviewlib.WebProgress
import com.ycbjie.webviewlib.X5WebChromeClient
import com.ycbjie.webviewlib.X5WebView
import com.ycbjie.webviewlib.X5WebViewClient
import kotlinx.android.synthetic.main.course_list_web_activity.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

@Suppress("DEPRECATION")
class CourseListH5Activity : BaseActivity<CourseListWebActivityBinding>(), InterWebListener {

    /**
     * Read lazily from the intent extras on first access, defaulting to an empty string; the cast
     * relies on autoWired returning a String for that default.
     */
    private val mFrom: String by lazy { autoWired("intent_extra_from", "") as String }

    /**
     * Fixed page address; loadData falls back to rendering mContent only when this is empty.
     */
    val mUrl: String = "http://h5.example/public/hsczy/dist/index.html"
    /**
     * When non-empty, this title takes precedence over the page's own title in showTitle.
     */
    private val mTitle: String by lazy { autoWired(IntentUtil.INTENT_TITLE, "") as String }
    private val mContent: String by lazy { autoWired(IntentUtil.INTENT_CONTENT, "") as String }
    private val mViewModel: WebViewModel by viewModel()
    /**
     * Local file path; onDestroy deletes it and its ".temp" sibling, and an empty value skips that
     * cleanup.
     */
    var mFilePath = ""

    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        if (mImmersionBar != null) {
            // Theme-coloured status bar with light text, with the layout fitted to the system
            // windows.
            mImmersionBar?.apply {
                statusBarColor(R.color.color_theme)
                statusBarDarkFont(false, 0.2f)
                fitsSystemWindows(true)
                init()
            }
        }
    }

    /**
     * 检查是否安装支付宝
     */
    fun checkAliPayInstalled(): Boolean {
        // Asks the package manager whether any activity handles the alipays scheme; a null
        // component means none does, so the result is false.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(packageManager)
        return componentName != null
    }


    override fun initView() {
        mBinding.vm = mViewModel
        progressView.setColor(resources.getColor(R.color.color_theme))
        // JavaScript stays on for the bridge, while password saving and file access are turned
        // off.
        webView.settings.savePassword = false
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        // Both clients report progress, title and errors back through hindProgressBar,
        // startProgress, showTitle and showErrorView below.
        webView.x5WebChromeClient.setWebListener(this)
        webView.x5WebViewClient.setWebListener(this)
        titleBar.delegate = object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() {}
            override fun onClickRightSecondaryCtv() {}
        }

        if (mUrl.endsWith("pdf")) {
        } else if (mUrl.endsWith("doc")) {

        } else if (mUrl.endsWith("docx")) {

        } else {
        }

    }

    @JavascriptInterface
    fun initWebViewBridge() {
        // The page calls "toDetail" through the bridge; the handler logs the data, ignores the
        // callback, and opens VodPlayerActivity.
        webView.registerHandler("toDetail", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                Log.e("swc", "js data$data")
                startActivity(Intent(this@CourseListH5Activity, VodPlayerActivity::class.java))
            }
        })
    }


    override fun loadData(isRefresh: Boolean) {
        // Installed before any load so that SSL errors and link clicks from the first page go
        // through MyX5WebViewClient.
        webView.webViewClient = MyX5WebViewClient(webView, this)
        titleBar.setTitleText(mTitle)
        initWebViewBridge()
        if (TextUtils.isEmpty(mUrl)) {
            webView.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null)
        } else {
            // In share mode, documents open in a viewer page with JavaScript off. A URL ending in
            // pdf is Base64-encoded and passed to the bundled pdf.js viewer as
            // viewer.html?file=<base64>. Any other URL goes to an online office viewer with the
            // raw URL as src.
            if (mViewModel.mIsCanShare) {
                webView.settings.allowFileAccessFromFileURLs = true
                webView.settings.allowUniversalAccessFromFileURLs = true
                webView.settings.javaScriptEnabled = false
                if (mUrl.endsWith("pdf")) {
                    val data = Base64.encodeToString(mUrl.toByteArray(), Base64.DEFAULT)
                    webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$data")
                } else {
                    webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=$mUrl")
                }

            } else {
                // 该地址追加时间戳，避免读取缓存
                if (mUrl.contains("files.example")) {
                    // A millisecond timestamp makes each open request a distinct URL, so a cached
                    // copy is not reused.
                    webView.loadUrl(mUrl + "?time=" + System.currentTimeMillis())
                } else {
                    webView.loadUrl(mUrl)
                }
            }
        }
    }

    override fun hindProgressBar() {
        progressView.hide()
    }

    override fun startProgress(newProgress: Int) {
        progressView.setWebProgress(newProgress)
    }

    override fun showTitle(title: String?) {
        // The page's title is shown only when no title came through the intent.
        if (TextUtils.isEmpty(mTitle)) {
            titleBar.setTitleText(title)
        }
    }

    override fun showErrorView(type: Int) {
    }


    /**
     * Cancels on every SSL error, so pages with certificate problems are not loaded. Both the
     * string-based and the request-based override callbacks route into overrideUrlLoading.
     */
    inner class MyX5WebViewClient(webView: BridgeWebView, context: Context) : X5WebViewClient(webView, context) {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            return overrideUrlLoading(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url: String = request.url.toString()
            return overrideUrlLoading(url)
        }
    }

    /**
     * Returns true in every branch, so the web view never navigates on its own; http links are
     * reloaded explicitly through loadUrl. A null URL throws NullPointerException.
     */
    fun overrideUrlLoading(url: String?): Boolean {
        url ?: throw NullPointerException()
        return when {
            url.startsWith("tel:") -> {

                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                true
            }
            url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:") -> {
                // 处理短信
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            }
            url.startsWith("mailto:") -> {
                // 处理邮件
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                true
            }
            // Matched anywhere in the URL, not only as a prefix. Clearing the component and
            // selector leaves the choice of a browsable activity to the system, and a toast
            // appears when checkAliPayInstalled finds no handler.
            url.contains("alipays://platformapi") -> {
                // 处理支付宝跳转
                if (checkAliPayInstalled()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                } else {
                    toast("未安装支付宝")
                }
                true
            }
            // Covers both http and https, which are loaded in this same web view.
            url.startsWith("http") -> {
                webView.loadUrl(url)
                true
            }
            else -> {
                // Any other scheme is offered to an external browsable app in a new task. If
                // starting it throws, the exception is swallowed and the link still counts as
                // handled.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                }
                true
            }
        }
    }

    override fun getLayoutId() = R.layout.course_list_web_activity


    /**
     * Passes file chooser results to the chrome client; the two request codes select uploadMessage
     * or uploadMessageForAndroid5.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE) {
            webView.x5WebChromeClient.uploadMessage(intent, resultCode)
        } else if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE_5) {
            webView.x5WebChromeClient.uploadMessageForAndroid5(intent, resultCode)
        }
    }


    override fun onBackPressed() {
        // In share mode, Back always leaves the activity instead of stepping through the viewer's
        // history.
        if (webView.canGoBack() && !mViewModel.mIsCanShare) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // History is cleared and the view detached from its parent before destroy is called.
        webView?.let {
            it.clearHistory()
            (webView.parent as ViewGroup).removeView(webView)
            it.destroy()
        }

        fileView?.let {
            fileView.stop()
        }

        // Deletes the file and its ".temp" sibling, each only if it exists.
        if (mFilePath.length > 0) {
            val file = File(mFilePath)
            if (file.exists()) {
                file.delete()
            }
            val tempFile = File(mFilePath + ".temp")
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        // JavaScript is re-enabled on every resume, including share mode where loadData had turned
        // it off. onStop disables it again so pages in the background run no scripts.
        webView?.let {
            webView.settings.javaScriptEnabled = true
        }
    }

    override fun onStop() {
        super.onStop()
        webView?.let {
            webView.settings.javaScriptEnabled = false
        }
    }
}
