/*
 * Hosts a bridge-enabled WebView that shows inline HTML, a document preview or a web page, chosen
 * per URL in loadData. initView sets up the title bar and sets the view model's mIsCanShare for
 * document URLs, and loadData and onBackPressed then read that flag, so initView must run before
 * loadData. Page navigation goes through MyX5WebViewClient into overrideUrlLoading, which sends
 * dial, message, mail and other schemes to other apps and sends document links to previewers.
 * registerHandler maps JavaScript bridge calls to closing the screen, opening the post and video
 * screens and adjusting the status bar.
 */
package com.pelvavex.redcamp.view.web

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import com.aliyun.vodplayerview.utils.DensityUtil
import com.google.gson.Gson
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.WebActivityBinding
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.remote.YuMing_H5
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel
import com.pelvavex.redcamp.view.weibo.PostWeiboActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.BridgeHandler
import com.ycbjie.webviewlib.BridgeWebView
import com.ycbjie.webviewlib.CallBackFunction
import com.ycbjie.webviewlib.InterWebListener
import com.ycbjie.webviewlib.X5WebChromeClient
import kotlinx.android.synthetic.main.web_activity.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class WebActivity : BaseActivity<WebActivityBinding>(), InterWebListener {

    /**
     * The four extras are read lazily on first use and default to an empty string when absent.
     */
    private val mFrom: String by lazy { autoWired("intent_extra_from", "") }
    private val mUrl: String by lazy { autoWired("intent_extra_normal", "") }
    private val mTitle: String by lazy { autoWired(IntentUtil.INTENT_TITLE, "") }
    private val mContent: String by lazy { autoWired(IntentUtil.INTENT_CONTENT, "") }
    private val mViewModel by viewModel<WebViewModel>()
    /**
     * When non-empty, onDestroy deletes this path and its ".temp" sibling.
     */
    private var mFilePath = ""

    /**
     * Builds an ACTION_VIEW intent for the payment-app scheme and returns true only when some
     * installed activity resolves it.
     */
    fun checkAliPayInstalled(): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName: ComponentName? = intent.resolveActivity(packageManager)
        return componentName != null
    }

    override fun hindProgressBar() {
        progressView.hide()
    }

    /**
     * Applies a theme-colored status bar with light font, and fitsSystemWindows keeps the content
     * below the bar.
     */
    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        if (mImmersionBar != null) {
            mImmersionBar?.run {
                statusBarColor(R.color.color_theme)
                statusBarDarkFont(false, 0.2f)
                fitsSystemWindows(true)
                init()
            }
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        progressView.setColor(resources.getColor(R.color.color_theme))
        webView.settings.savePassword = false
        webView.settings.allowFileAccess = false
        webView.x5WebChromeClient.setWebListener(this)
        webView.x5WebViewClient.setWebListener(this)
        // The title bar is hidden for two source labels, or when the title extra is the literal
        // "-1".
        if (mFrom == "在线考试" || mFrom == "党务学院" || mTitle == "-1") {
            titleBar.visibility = View.GONE
        }
        if (mFrom == "图书馆" || mFrom == "党务学院") {
            titleBar.hiddenRightCtv()
        }
        titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
                onBackPressed()
            }

            override fun onClickTitleCtv() {
            }

            override fun onClickRightCtv() {
            }

            override fun onClickRightSecondaryCtv() {
            }
        })
        // The suffix test runs on the whole URL, so "a.pdf" matches but "a.pdf?x=1" does not. A
        // match turns on preview mode, which loadData and onBackPressed read.
        if (mUrl.endsWith("pdf") || mUrl.endsWith("doc") || mUrl.endsWith("docx")) {
            titleBar.hiddenRightCtv()
            mViewModel.mIsCanShare = true
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // The custom client replaces the library default so every page navigation reaches
        // overrideUrlLoading.
        val mWebClient = MyX5WebViewClient(webView, this)
        webView.setWebViewClient(mWebClient)
        registerHandler()
        titleBar.setTitleText(mTitle)
        // With no URL, mContent is rendered as HTML with a null base URL, so relative links in it
        // have no origin to resolve against.
        if (TextUtils.isEmpty(mUrl)) {
            //显示html
            webView.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null)
        } else {
            if (mViewModel.mIsCanShare) {
                // File-URL access is opened so the bundled viewer page under android_asset can
                // fetch the document.
                webView.settings.allowFileAccessFromFileURLs = true
                webView.settings.allowUniversalAccessFromFileURLs = true
                webView.settings.javaScriptEnabled = false
                if (mUrl.endsWith("pdf")) {
                    // The PDF URL is Base64-encoded and passed as the viewer's file parameter, and
                    // the bundled pdf.js page does the rendering.
                    val encode = Base64.encodeToString(mUrl.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                    webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$encode")
                } else {
                    // Doc and docx URLs are appended as is to the online office viewer address.
                    webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + mUrl)
                }
            } else {
                if (mUrl.contains("student-service-app-upgrade.oss-cn-zhangjiakou.aliyuncs.com")) {
                    // URLs on this host get a cache-busting "?time=<current millis>" appended, so
                    // each open fetches fresh content.
                    webView.loadUrl("$mUrl?time=${System.currentTimeMillis()}")
                } else if (!mUrl.startsWith(YuMing_H5)) {
                    webView.loadUrl(mUrl)// the user's token and identity go to the app's own pages only
                } else {
                    val pam = if (mUrl.contains("?"))
                        "&uid=${AccountUtils.getCurrentUserInfoVo()?.id}&token=${AccountUtils.getUserToken()}&name=${AccountUtils.getCurrentUserInfoVo()?.nickName}&tenantCode=${AccountUtils.getCurrentUserInfoVo()?.tenantCode}"
                    else
                        "?uid=${AccountUtils.getCurrentUserInfoVo()?.id}&token=${AccountUtils.getUserToken()}&name=${AccountUtils.getCurrentUserInfoVo()?.nickName}&tenantCode=${AccountUtils.getCurrentUserInfoVo()?.tenantCode}"
                    webView.loadUrl("$mUrl$pam")
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // File-chooser results go back to the chrome client by request code, one path for
        // pre-Lollipop and one for Android 5+, and other codes are ignored.
        if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE) {
            webView.x5WebChromeClient.uploadMessage(intent, resultCode)
        } else if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE_5) {
            webView.x5WebChromeClient.uploadMessageForAndroid5(intent, resultCode)
        }
    }

    /**
     * Both overloads call super and then delegate to overrideUrlLoading, which returns true on
     * every path. The WebView therefore never follows a link by itself, and every load is an
     * explicit loadUrl.
     */
    inner class MyX5WebViewClient(webView: BridgeWebView, context: Context) :
            com.ycbjie.webviewlib.MyX5WebViewClient(webView, context) {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            super.shouldOverrideUrlLoading(view, url)
            return overrideUrlLoading(url)
        }


        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // SSL errors cancel the load instead of proceeding.
            handler?.cancel()
        }


        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            super.shouldOverrideUrlLoading(webView, request)
            val url = request.url.toString()
            return overrideUrlLoading(url)
        }

    }

    /**
     * Throws on a null URL because of the non-null assertion. The scheme checks run first, so a
     * "tel:" link never reaches the generic branch.
     */
    fun overrideUrlLoading(url: String?): Boolean {
        if (url!!.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            startActivity(intent)
            return true
        }
        // 用于处理短信、彩信
        if (url.startsWith("sms:") || url.startsWith("smsto:")
                || url.startsWith("mms:") || url.startsWith("mmsto:")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            return true
        }
        // 用于处理发送邮件
        if (url.startsWith("mailto:")) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            startActivity(intent)
            return true
        }
        // 使用系统程序打开 (alipays://platformapi/startApp)
        if (url.contains("alipays://platformapi")) {
            if (checkAliPayInstalled()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } else {
                toast("未安装支付宝")
            }
        } else if (url.endsWith("pdf") || url.endsWith("doc") || url.endsWith("docx")||url.endsWith("xls")) {
            webView.settings.allowFileAccessFromFileURLs = true
            webView.settings.allowUniversalAccessFromFileURLs = true
            if (url.endsWith("pdf")) {
                val encode = Base64.encodeToString(url.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$encode")
            } else {
                webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + url)
            }
        } else {
            // http, https and file URLs reload in this view. Any other scheme goes to an external
            // app in a new task, and a failure, such as no handler, is swallowed.
            if (url.startsWith("http") || url.startsWith("file")) {
                webView.loadUrl(url)
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
        return true
    }

    override fun showErrorView(type: Int) {

    }

    /**
     * Registers three named handlers that page JavaScript calls through the bridge.
     */
    @JavascriptInterface
    fun registerHandler() {
        //js调app
        webView.registerHandler("h5ClickBackCallback", object : BridgeHandler {
            override fun handler(data: String, function: CallBackFunction) {
                finish()
            }
        })
        webView.registerHandler("pelvavexWebToApp", object : BridgeHandler {
            override fun handler(s: String, callBackFunction: CallBackFunction) {
                // The payload must be a JSON object, its "op" value picks the action, and unknown
                // ops do nothing. "content" defaults to an empty string.
                val map = Gson().fromJson(s, Map::class.java)
                val content = if (map.containsKey("content")) map["content"] else ""
                when (map["op"]) {
                    "toPublish" -> {
                        // For toPublish, content is itself a JSON string whose topicId is passed
                        // to the post screen as the normal extra.
                        val contentMap = Gson().fromJson(content as String, Map::class.java)
                        val bundle = Bundle()
                        bundle.putString("intent_extra_normal", contentMap["topicId"] as String)
                        val intent = Intent(this@WebActivity, PostWeiboActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                    "getStatusBarHeight" -> {
                        // The status bar height is converted from pixels to dp and returned to the
                        // page as a decimal string.
                        val statusBarHeight = DeviceUtils.getStatusBarHeight(mContext)
                        callBackFunction.onCallBack(DensityUtil.px2dip(mContext, statusBarHeight.toFloat()).toString())
                    }
                    "statusBarFontIsDark" -> {
                        if (mImmersionBar != null) {
                            mImmersionBar?.run {
                                // Here content must be a JSON boolean, and true switches the
                                // status bar to dark font.
                                statusBarDarkFont(content as Boolean).init()
                            }
                        }

                    }
                }


            }


        })
        //跳转视频课程
        webView.registerHandler("toVideoLesson", object : BridgeHandler {
            override fun handler(s: String, callBackFunction: CallBackFunction) {
                // detailId and planId must both be strings, and a missing key makes the cast
                // throw. They become the player's normal and from extras.
                val map = Gson().fromJson(s, Map::class.java)

                val bundle = Bundle()
                bundle.putString("intent_extra_normal", map["detailId"] as String)
                bundle.putString("intent_extra_from", map["planId"] as String)
                val intent = Intent(this@WebActivity, VodPlayerActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }


        })
    }

    override fun showTitle(title: String?) {
        // The page's own title is used only when no title extra was given.
        if (TextUtils.isEmpty(mTitle)) {
            titleBar.setTitleText(title)
        }
    }

    override fun startProgress(newProgress: Int) {
        progressView.setWebProgress(newProgress)
    }

    override fun getLayoutId(): Int {
        return R.layout.web_activity
    }


    /**
     * Preview mode always exits the screen, because pdf.js or viewer history is not meant to be
     * walked.
     */
    override fun onBackPressed() {
        //网页可以后退且不是文件预览时就后退网页
        if (webView.canGoBack() && !mViewModel.mIsCanShare) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The view is removed from its parent before destroy so the parent holds no reference to a
        // destroyed view.
        if (webView != null) {
            webView.clearHistory()
            val parext = webView.parent as ViewGroup
            parext.removeView(webView)
            webView.destroy()
        }
        if (fileView != null) {
            fileView.stop()
        }
        // Removes the downloaded file and its partial ".temp" counterpart if either exists.
        if (mFilePath.isNotEmpty()) {
            val file = File(mFilePath)
            if (file.exists()) {
                file.delete()
            }
            val fileTemp = File(mFilePath + ".temp")
            if (fileTemp.exists()) {
                fileTemp.delete()
            }
        }
        super.onDestroy()

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        // JavaScript is on only while the screen is in the foreground, and onStop turns it off
        // again.
        webView?.settings?.javaScriptEnabled = true;
    }


    override fun onStop() {
        super.onStop()
        webView?.settings?.javaScriptEnabled = false;
    }


}
