/*
 * Lists news by pages with the same flow as the notices screen. showPage runs NewViewModel.getList
 * and wraps each result in a NewsItemWrapper in the adapter's mList. The tab id passed is an empty
 * string, not one taken from an argument as in NewListFragment. A row click goes through
 * NewDetailActivity.open, which marks the row read.
 */
package com.pelvavex.redcamp.view.news

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.NewActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel
import com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The news of all tabs, newest first, by pages; an article opens in [NewDetailActivity]. */
class NewActivity : BaseActivity<NewActivityBinding>(), LoadingInterface, ItemClickPresenter<NewsItemWrapper> {
    private val mViewModel: NewViewModel by viewModel()
    /**
     * Shares mViewModel.mList with showPage; the list must not be replaced.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<NewsItemWrapper>(mContext, R.layout.item_news, mViewModel.mList).apply {
            itemPresenter = this@NewActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.new_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("新闻")
        mBinding.titleBar.hiddenRightCtv()
        mBinding.titleBar.delegate = BackDelegate(this)
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // Load-more appends the next page and pull-to-refresh starts again from page one.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getList(refresh, "")) { NewsItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: NewsItemWrapper) = NewDetailActivity.open(this, item)
}
