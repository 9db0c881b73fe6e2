/*
 * Hosts one full-screen X5 web page and connects it to the rest of the app. The page comes from
 * the intent: an HTML string, a PDF or office document, or a URL. Pages under YuMing_H5 get the
 * current user's id, token, name and tenant code appended to the URL. Every link the page follows
 * goes through overrideUrlLoading, which either hands it to another app or reloads it in the same
 * view. Named bridge handlers let page scripts open screens, post EventBus events and close the
 * activity. onWebEvent calls scripts back when other screens post WebEvent or HomeWorkEvent.
 */
package com.pelvavex.redcamp.view.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import com.aliyun.vodplayerview.utils.DensityUtil
import com.google.gson.Gson
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FullWebActivityBinding
import com.pelvavex.redcamp.event.EventNoticeRefresh
import com.pelvavex.redcamp.event.HomeStudyEvent
import com.pelvavex.redcamp.event.HomeWorkEvent
import com.pelvavex.redcamp.event.JoinActivityEvent
import com.pelvavex.redcamp.event.WebEvent
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.remote.YuMing_H5
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.homework.EditHomeWorkActivity
import com.pelvavex.redcamp.view.jifen.OrderListActivity
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel
import com.pelvavex.redcamp.view.weibo.PostWeiboActivity
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.BridgeHandler
import com.ycbjie.webviewlib.BridgeWebView
import com.ycbjie.webviewlib.CallBackFunction
import com.ycbjie.webviewlib.InterWebListener
import com.ycbjie.webviewlib.X5WebChromeClient
import java.io.File
import kotlinx.android.synthetic.main.full_web_activity.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullWebActivity : BaseActivity<FullWebActivityBinding>(), InterWebListener, LoadingInterface {

    /**
     * Origin tag from the intent extras; only the value "KaoShiNoGoBack" changes behaviour, in
     * isNotNeedCheckGoBack.
     */
    private val mFrom: String by lazy {//from
        autoWired("intent_extra_from", "") as String
    }
    /**
     * Address to open; when it is empty, loadData renders mContent instead.
     */
    private val mUrl: String by lazy {//intent_extra_normal
        autoWired("intent_extra_normal", "") as String
    }
    private val mTitle: String by lazy {
        autoWired(IntentUtil.INTENT_TITLE, "") as String
    }
    /**
     * Raw HTML that loadData renders with a null base URL, used only when mUrl is empty.
     */
    private val mContent: String by lazy {//content: intent_extra_normal内容为空，就直接显示内容
        autoWired(IntentUtil.INTENT_CONTENT, "") as String
    }

    /**
     * True only when the activity was opened with mFrom equal to "KaoShiNoGoBack"; onBackPressed
     * then closes the activity instead of stepping back through web history.
     */
    private fun isNotNeedCheckGoBack(): Boolean {//是否不需要检查过后退
        return TextUtils.equals(mFrom, "KaoShiNoGoBack")
    }

    private val mViewModel by viewModel<WebViewModel>()
    override fun getLayoutId() = R.layout.full_web_activity

    /**
     * 检查支付宝 当前安装状态
     */
    fun checkAliPayInstalled(): Boolean {
        // Reports whether any installed app resolves an alipays scheme URI; a null component means
        // nothing can handle it, so overrideUrlLoading shows a toast instead of starting the
        // intent.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(packageManager)
        return componentName != null
    }

    override fun hindProgressBar() {
        // Lets the loading listener hide the indicator through the view model's loading state.
        mViewModel.stopLoad()
    }

    override fun initImmersionBar() {
        isImmersionBarEnabled = false
        super.initImmersionBar()
        // Status bar text starts light; a page can switch it later through the statusBarFontIsDark
        // bridge op.
        mImmersionBar?.statusBarDarkFont(false)?.init()
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this

        webView.settings.savePassword = false
        webView.settings.allowFileAccess = true
        // The same activity listens to both clients, so progress and hide callbacks from either
        // one drive the view model's loading state.
        webView.x5WebChromeClient.setWebListener(this)
        webView.x5WebViewClient.setWebListener(this)
        if (mUrl.endsWith("pdf")) {
        } else if (mUrl.endsWith("doc")) {
        } else if (mUrl.endsWith("docx")) {
        }
    }

    /**
     * Runs on first load and again from onRefresh; each call installs a new client and registers
     * the bridge handlers again before loading.
     */
    override fun loadData(isRefresh: Boolean) {
        val webViewClient = MyX5WebViewClient(webView, this)
        webView.webViewClient = webViewClient

        registerHandler()

        if (TextUtils.isEmpty(mUrl)) {
            webView.loadDataWithBaseURL(null, mContent, "text/html", "UTF-8", null)
        } else {
            // With mIsCanShare set, the URL is treated as a document: a name ending in "pdf" opens
            // in the bundled pdf.js viewer, and any other name opens in an online office viewer.
            if (mViewModel.mIsCanShare) {
                webView.settings.javaScriptEnabled = true
                if (mUrl.endsWith("pdf")) {
                    // the viewer, a file page, reads the document from its address
                    webView.settings.allowFileAccessFromFileURLs = true
                    webView.settings.allowUniversalAccessFromFileURLs = true
                    // pdf.js receives the document URL Base64-encoded in its file parameter, so
                    // characters in the URL cannot break the query string.
                    val data = Base64.encodeToString(mUrl.toByteArray(), Base64.DEFAULT)
                    webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$data")
                } else {
                    webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=$mUrl")
                }
            } else {
                if (mUrl.contains("student-service-app-upgrade.oss-cn-zhangjiakou.aliyuncs.com")) {
                    // A timestamp query makes each visit to this host a distinct URL, so a cached
                    // copy is not reused.
                    webView.loadUrl("$mUrl" + "?time=" + System.currentTimeMillis())//预防缓存
                } else if (!mUrl.startsWith(YuMing_H5)) {
                    webView.loadUrl(mUrl)// the user's token and identity go to the app's own pages only
                } else {
                    // The join character depends on whether a query already exists: "…/page?a=1"
                    // gets "&uid=…", while "…/page" gets "?uid=…". Null user info shows up as the
                    // text "null" in the parameters.
                    if (mUrl.contains("?")) {
                        webView.loadUrl(
                            "$mUrl" + "&uid=${AccountUtils.getCurrentUserInfoVo()?.id}&token=${AccountUtils.getUserToken()}&name=${AccountUtils.getCurrentUserInfoVo()?.nickName}&tenantCode=${AccountUtils.getCurrentUserInfoVo()?.tenantCode}"
                        )
                    } else {
                        webView.loadUrl(
                            "$mUrl" + "?uid=${AccountUtils.getCurrentUserInfoVo()?.id}&token=${AccountUtils.getUserToken()}&name=${AccountUtils.getCurrentUserInfoVo()?.nickName}&tenantCode=${AccountUtils.getCurrentUserInfoVo()?.tenantCode}"
                        )
                    }
                }
            }
        }
    }


    /**
     *
     * 处理图片上传
     * 点击选择图片得到返回的文件路径
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The chrome client starts the file chooser with one of two request codes; the result has
        // to go back through the matching upload method, or the page's file input never gets an
        // answer.
        if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE) {
            webView.x5WebChromeClient.uploadMessage(data, resultCode)
        } else if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE_5) {
            webView.x5WebChromeClient.uploadMessageForAndroid5(data, resultCode)
        }
    }

    /**
     * 控制网页返回而不是activity 返回
     */
    override fun onBackPressed() {
        // Back moves through web history only when the origin allows it, the view has history, and
        // mIsCanShare is not set; in every other case the activity closes.
        if (!isNotNeedCheckGoBack()) {
            if (webView.canGoBack() && !mViewModel.mIsCanShare) {
                Log.e("FullWebActivity", "onBackPressed")
                webView.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    override fun showErrorView(type: Int) {
    }

    override fun showTitle(title: String?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        if (webView != null) {
            // The view is detached from its parent before destroy() is called on it.
            webView.clearHistory()
            (webView.parent as ViewGroup).removeView(webView)
            webView.destroy()
        }

        if (fileView != null) {
            fileView.stop()
        }

        if (mFilePath.isNotEmpty()) {//删除文件
            val file = File(mFilePath)
            if (file.exists()) {
                file.delete()
            }
            val tempFile = File("$mFilePath.temp")
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
        super.onDestroy()
    }

    override fun onRefresh() {
        loadData(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        // JavaScript is switched back on each time the screen resumes, because onStop turns it
        // off.
        if (webView != null) {
            webView.settings.javaScriptEnabled = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (webView != null) {
            // Turning scripts off while stopped keeps page scripts from running while the activity
            // is not visible.
            webView.settings.javaScriptEnabled = false
        }
    }

    private var mFilePath = ""
    override fun startProgress(newProgress: Int) {
        // Progress below 99 shows loading; 99 or 100 hides it. For example, 50 starts the
        // indicator and 99 stops it.
        if (newProgress < 99) {
            mViewModel.startLoad()
        } else {
            mViewModel.stopLoad()
        }
    }

    inner class MyX5WebViewClient(webView: BridgeWebView, context: Context) :
        com.ycbjie.webviewlib.MyX5WebViewClient(webView, context) {
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // On any SSL error the load is cancelled, so a page with a certificate problem never
            // shows.
            handler?.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // The library's handling runs first, but its result is discarded; the returned value
            // always comes from overrideUrlLoading.
            super.shouldOverrideUrlLoading(view, url)
            return overrideUrlLoading(url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            super.shouldOverrideUrlLoading(webView, request)
            // The newer overload turns the request into a URL string, so both overloads share the
            // same routing.
            val url = request.url.toString()
            return overrideUrlLoading(url)
        }
    }

    //拦截网页中的链接跳转
    fun overrideUrlLoading(url: String?): Boolean {
        // A null URL throws NullPointerException rather than returning false.
        if (url == null) {
            throw NullPointerException()
        }
        // The checks run in order: phone, SMS/MMS and mail schemes go to the system dialer,
        // messaging or mail apps, and each returns true at once.
        if (url.startsWith("tel:")) {//打电话
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            startActivity(intent)
            return true
        }

        if (url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith(
                "mmsto:"
            )
        ) {//发送短信
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            return true
        }

        if (url.startsWith("mailto:")) {//发送邮件
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            startActivity(intent)
            return true
        }

        // Matched by contains rather than by prefix, so an alipays link embedded anywhere in the
        // URL opens the payment app when it resolves.
        if (url.contains("alipays://platformapi")) {
            if (checkAliPayInstalled()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } else {
                toast("未安装支付宝")
            }
        } else {
            // Document links are routed by extension whatever the mIsCanShare setting: "…/a.pdf"
            // opens in the local pdf.js viewer, while "…/a.docx" or "…/a.xls" opens in the online
            // office viewer.
            if (url.endsWith("pdf") || url.endsWith("doc") || url.endsWith("docx") || url.endsWith(
                    "xls"
                )
            ) {
                if (url.endsWith("pdf")) {
                    webView.settings.allowFileAccessFromFileURLs = true
                    webView.settings.allowUniversalAccessFromFileURLs = true
                    val data = Base64.encodeToString(url.toByteArray(), Base64.DEFAULT)
                    webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$data")
                } else {
                    webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=$url")
                }
            } else if (url.startsWith("http") || url.startsWith("file")) {
                // Web and file URLs are loaded again by hand in the same view; because this method
                // always returns true, the WebView never follows a link by itself.
                webView.loadUrl(url)
            } else {
                // Any other scheme goes to whichever app claims it, in a new task; if no app
                // claims it, the exception is caught and the link does nothing.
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

    //根据js的内容来进行跳转
    @JavascriptInterface
    fun registerHandler() {
        // The page calls this handler to close the screen; its data and callback are ignored.
        webView.registerHandler("h5ClickBackCallback", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                finish()
            }
        })

        webView.registerHandler("pelvavexWebToApp", object : BridgeHandler {

            override fun handler(data: String?, func: CallBackFunction?) {
                // Expects a JSON object with an "op" string and an optional "content"; when
                // "content" is missing, it becomes an empty string. Unknown ops do nothing.
                val jsonMap = Gson().fromJson(data, MutableMap::class.java) as Map<String, Any>
                val content = if (jsonMap.containsKey("content")) {
                    jsonMap["content"]
                } else {
                    ""
                }
                when (jsonMap["op"]) {
                    "toPublish" -> {
                        // For this op, content is itself a JSON string that is parsed again. For
                        // example, "{\"topicId\":\"12\"}" opens PostWeiboActivity with "12" as the
                        // normal extra.
                        val map = Gson().fromJson(content as String, Map::class.java) as Map<String, Any>
                        startActivity<PostWeiboActivity>("intent_extra_normal" to map["topicId"] as String)
                    }
                    "refreshNotice" -> {
                        //通知刷新 本地公告信息
                        EventBus.getDefault().post(EventNoticeRefresh())
                    }
                    "getStatusBarHeight" -> {
                        val statusBarHeight = DeviceUtils.getStatusBarHeight(mContext)
                        // Replies to the page's callback with the status bar height converted from
                        // pixels to dp, sent as text; the force-unwrap means the page must pass a
                        // callback.
                        func!!.onCallBack(DensityUtil.px2dip(mContext, statusBarHeight.toFloat()).toString())
                    }

                    "statusBarFontIsDark" -> {
                        // Content must be a JSON boolean here; true switches the status bar to
                        // dark text.
                        mImmersionBar?.statusBarDarkFont(content as Boolean)?.init()
                    }

                    "toOrderListPage" -> {
                        startActivity<OrderListActivity>()
                    }
                    "toCallJoinActivity" -> {
                        EventBus.getDefault().post(JoinActivityEvent())
                    }
                    "toRefreshStudyKaoShi" -> {//刷新学习考试
                        Log.e("去刷新学习的考试", "toRefreshStudyKaoShi")
                        EventBus.getDefault().post(HomeStudyEvent("RefreshStudyKaoShi"))
                    }
                    "toEditHomeWorkPage" -> {//去做作业
                        try {
                            // userHomeworkId has to be a numeric string such as "305"; a JSON
                            // number fails the String cast, and a bad string fails toLong. Either
                            // failure is swallowed, and no screen opens.
                            val map = Gson().fromJson(content as String, Map::class.java) as Map<String, Any>
                            Log.e("id id ", map["userHomeworkId"] as String)
                            val myUserHomeworkId = ((map["userHomeworkId"] as String).toLong())
                            startActivity<EditHomeWorkActivity>("MyUserHomeworkId" to myUserHomeworkId)
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        })

        webView.registerHandler("toVideoLesson", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                // Unlike the op handler, the data here is a flat object; detailId and planId must
                // be strings and become the video screen's normal and from extras.
                val map = Gson().fromJson(data, Map::class.java) as Map<String, Any>
                startActivity<VodPlayerActivity>(
                    "intent_extra_normal" to map["detailId"] as String,
                    "intent_extra_from" to map["planId"] as String
                )
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebEvent(event: Any?) {
        // The subscription accepts any type, so the event is narrowed below, and events of other
        // types are ignored.
        event ?: return
        when (event) {
            is WebEvent -> {
                when (event.event) {
                    "publish_weibo" -> {
                        // Asks the page to handle a published post; only an "ok" reply announces
                        // publish_weibo_success to other subscribers.
                        webView.callHandler("pelvavexAppToWeb", "", CallBackFunction {
                            if (TextUtils.equals(it, "ok")) {
                                EventBus.getDefault().post(WebEvent("publish_weibo_success"))
                            }
                        })
                    }
                    "ToRefreshPeiXun" -> {
                        webView.callHandler("pelvavexAppToWebRefreshPeiXun", "", CallBackFunction {
                            if (TextUtils.equals(it, "ok")) {
                                EventBus.getDefault().post(WebEvent("toRefreshPeiXUnSuccess"))
                            }
                        })
                        // The study refresh is posted at once, without waiting for the page's
                        // reply to the call above.
                        EventBus.getDefault().post(HomeStudyEvent("RefreshStudyPeiXun"))
                    }
                }
            }

            is HomeWorkEvent -> {
                when (event.event) {
                    "AnswerHomeWorkSuccessToRefresh" -> {
                        Log.e("h5界面", "刷新")
                        // After an answer is submitted, the same URL reopens through intentToUrl
                        // and this instance finishes, so the page loads fresh.
                        intentToUrl(mUrl)
                        finish()
                    }
                }
            }
        }
    }
}
