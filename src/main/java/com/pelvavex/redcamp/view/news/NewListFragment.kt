/*
 * Lists one tab's news by pages. The tab id comes from the "intent_extra_from" argument that
 * TrendActivity's pager puts in, and it is passed to NewViewModel.getList. showPage fills mList,
 * which the adapter shares, with NewsItemWrapper rows. A row click opens the article through
 * NewDetailActivity.open.
 */
package com.pelvavex.redcamp.view.news

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.NewListFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel
import com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The news of one tab (argument "intent_extra_from"), by pages; an article opens in [NewDetailActivity]. */
class NewListFragment : BaseFragment<NewListFragmentBinding>(), LoadingInterface, ItemClickPresenter<NewsItemWrapper> {
    private val mViewModel: NewViewModel by viewModel()
    /**
     * Read lazily on the first load. With no argument the id is an empty string, the same id
     * NewActivity passes.
     */
    private val mTabId: String by lazy { autoWired("intent_extra_from", "") }
    private val mAdapter by lazy {
        SingleTypeAdapter<NewsItemWrapper>(mContext, R.layout.item_news, mViewModel.mList).apply {
            itemPresenter = this@NewListFragment
        }
    }

    override fun getLayoutId(): Int = R.layout.new_list_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun loadData(isRefresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getList(isRefresh, mTabId)) { NewsItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    /**
     * The fragment's mContext starts the activity and the row is marked read.
     */
    override fun onItemClick(v: View?, item: NewsItemWrapper) = NewDetailActivity.open(mContext, item)
}
