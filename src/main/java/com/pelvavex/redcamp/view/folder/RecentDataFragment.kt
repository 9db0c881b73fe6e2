/*
 * Lists the recent files in pages: loadData passes getRecentList's Single, isRefresh and a
 * wrapping lambda to showPage, which fills the view model's mList that the adapter shows.
 * Pull-to-refresh, the layout's refresh handler and each later resume reload with isRefresh true,
 * while load-more passes false. A tapped row goes to openFolderItem.
 */
package com.pelvavex.redcamp.view.folder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RecentDataFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel
import com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The files the user downloaded, last first, by pages, reloaded each time the tab shows; a file opens again. */
class RecentDataFragment : BaseFragment<RecentDataFragmentBinding>(), LoadingInterface, ItemClickPresenter<ItemRecentDataWrapper> {
    private val mViewModel: FolderDataViewModel by viewModel()
    private val mAdapter by lazy {
        SingleTypeAdapter(mContext, R.layout.item_recent_data, mViewModel.mList).apply { itemPresenter = this@RecentDataFragment }
    }

    override fun getLayoutId(): Int = R.layout.recent_data_fragment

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

    override fun onResume() {
        // hasLoadOnce is read before super.onResume, so the first resume, while it is still false,
        // adds no load of its own. Each resume after it has become true refreshes, so files
        // downloaded meanwhile show.
        val loaded = hasLoadOnce
        super.onResume()
        if (loaded) loadData(true)
    }

    override fun loadData(isRefresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getRecentList(isRefresh)) { ItemRecentDataWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: ItemRecentDataWrapper) = openFolderItem(requireActivity(), item)
}
