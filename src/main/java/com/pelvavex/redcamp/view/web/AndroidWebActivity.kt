/*
 * Shows one url in a WebView under a title bar, reading the url and the title from the launching
 * intent's extras. initView binds the view model, sets the title and installs the client, and
 * loadData then loads the url. The back key and the title bar's back item step through the page
 * history before they leave the screen.
 */
package com.pelvavex.redcamp.view.web

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.AndroidWebActivityBinding
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.web.viewmodel.AndroidWebViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import android.webkit.WebViewClient
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A plain page in Android's own WebView (the user agreement, the privacy policy): the url and the
 * title that [com.pelvavex.redcamp.helper.extens.intentToMySimpleWebUrl] passes.
 */
class AndroidWebActivity : BaseActivity<AndroidWebActivityBinding>() {

    private val mUrl: String by lazy { autoWired("intent_extra_normal", "") }
    private val mTitle: String by lazy { autoWired(IntentUtil.INTENT_TITLE, "") }
    private val mViewModel by viewModel<AndroidWebViewModel>()

    override fun getLayoutId() = R.layout.android_web_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText(mTitle)
        mBinding.titleBar.delegate = object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
                // The back item goes through onBackPressed, so it also walks the WebView history
                // first.
                onBackPressed()
            }

            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() {}
            override fun onClickRightSecondaryCtv() {}
        }
        // With a plain WebViewClient set, links the page follows load inside this WebView and are
        // not handed to another app.
        mBinding.webView.webViewClient = WebViewClient()
    }

    override fun loadData(isRefresh: Boolean) {
        mBinding.webView.loadUrl(mUrl)
    }

    override fun onBackPressed() {
        // canGoBack is false on the first page, so only then does back close the screen.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
