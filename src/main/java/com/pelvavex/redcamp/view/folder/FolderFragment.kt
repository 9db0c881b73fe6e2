/*
 * Lists the top level of the folder tree in pages for the view model's mList, which backs the
 * adapter. Each load hands getFolderList's Single with an empty folder id to showPage, along with
 * isRefresh and a lambda that wraps each loaded entity in ItemRecentDataWrapper. Pull-to-refresh,
 * the layout's refresh handler and load-more all go through loadData. A tapped row goes to
 * openFolderItem with the hosting activity.
 */
package com.pelvavex.redcamp.view.folder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FolderFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel
import com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The top of the materials, by pages: a folder opens its files ([FolderFileActivity]), a file is downloaded and opened. */
class FolderFragment : BaseFragment<FolderFragmentBinding>(), LoadingInterface, ItemClickPresenter<ItemRecentDataWrapper> {
    private val mViewModel: FolderDataViewModel by viewModel()
    private val mAdapter by lazy {
        // Built on its first read in initView and given the view model's own mList, the list that
        // showPage fills, so the rows and the loaded data are one list.
        SingleTypeAdapter(mContext, R.layout.item_recent_data, mViewModel.mList).apply { itemPresenter = this@FolderFragment }
    }

    override fun getLayoutId(): Int = R.layout.folder_fragment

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
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getFolderList(isRefresh, "")) { ItemRecentDataWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: ItemRecentDataWrapper) = openFolderItem(requireActivity(), item)
}
