/*
 * Shows an article in an X5 web view. The activity registers itself as the listener on both the
 * chrome client and the view client, so load progress drives progressView and hindProgressBar
 * hides it. showErrorView and showTitle do nothing, so the title stays the one passed in. open
 * builds the intent with the same two keys that initView and loadData read back.
 */
package com.pelvavex.redcamp.view.news

import android.content.Context
import android.content.Intent
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.NewDetailActivityBinding
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.utils.JiFenUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.news.viewmodel.NewDetailViewModel
import com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.ycbjie.webviewlib.InterWebListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * An article's page ("intent_extra_normal", titled by [IntentUtil.INTENT_TITLE]) with its load
 * progress; reading one reports the day's news and dynamics points.
 */
class NewDetailActivity : BaseActivity<NewDetailActivityBinding>(), InterWebListener {
    private val mViewModel: NewDetailViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.new_detail_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText(autoWired(IntentUtil.INTENT_TITLE, ""))
        mBinding.titleBar.hiddenRightCtv()
        mBinding.titleBar.delegate = BackDelegate(this)
        // getColor with a theme argument needs API 23 or higher.
        mBinding.progressView.setColor(resources.getColor(R.color.color_theme, null))
        mBinding.webView.x5WebChromeClient.setWebListener(this)
        mBinding.webView.x5WebViewClient.setWebListener(this)
    }

    override fun loadData(refresh: Boolean) {
        // A missing extra loads an empty url.
        mBinding.webView.loadUrl(autoWired("intent_extra_normal", ""))
        // Called right after the load starts, not after the page has finished loading.
        JiFenUtils.INSTANCE.toCheckAndReportNewsJiFen()
    }

    override fun hindProgressBar() = mBinding.progressView.hide()

    override fun showErrorView(type: Int) {}

    override fun showTitle(title: String?) {}

    override fun startProgress(newProgress: Int) = mBinding.progressView.setWebProgress(newProgress)

    companion object {
        /** Opens the row's article and marks the row read. */
        fun open(context: Context, item: NewsItemWrapper) {
            // Set before the new screen starts, so the row already shows as read when the user
            // comes back.
            item.hasRead.set(true)
            context.startActivity(Intent(context, NewDetailActivity::class.java)
                .putExtra("intent_extra_normal", item.url)
                .putExtra(IntentUtil.INTENT_TITLE, item.title))
        }
    }
}
