/*
 * Shows one dynamic tab's list with pull-to-refresh and load-more. Pages come from
 * DynamicTabViewModel.getList, using the tab id from the fragment's arguments, and each
 * DynamicEntity is wrapped as a DynamicListItemWrapper. The adapter and showPage share
 * mViewModel.mList, and row clicks read that list by position. DynamicListActivity also calls
 * loadData(true) directly after a post.
 */
package com.pelvavex.redcamp.view.dynamic

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DynamicTabFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.utils.JiFenUtils
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicTabViewModel
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The dynamics of one tab (argument "intent_extra_from"), newest first, by pages; a row opens the
 * dynamic's web page, and looking at one reports the day's news and dynamics points.
 */
class DynamicTabFragment : BaseFragment<DynamicTabFragmentBinding>(), LoadingInterface {
    private val mViewModel: DynamicTabViewModel by viewModel()
    private val mTabId: String by lazy { autoWired("intent_extra_from", "") }
    private val mAdapter: SingleTypeAdapter<DynamicListItemWrapper> by lazy {
        SingleTypeAdapter<DynamicListItemWrapper>(mContext, R.layout.item_dynamic_list, mViewModel.mList).apply {
            // the row layout binds no click: the row itself opens its page
            setItemDecorator { holder, _, _ ->
                holder.itemView.setOnClickListener {
                    // On every row click, the report call comes before the page opens.
                    JiFenUtils.INSTANCE.toCheckAndReportNewsJiFen()
                    // The row's position is read at click time rather than at bind time, so it
                    // names the row as it is placed now; a null url becomes an empty string.
                    intentToUrl(mViewModel.mList[holder.bindingAdapterPosition].url ?: "")
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dynamic_tab_fragment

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

    /**
     * isRefresh true restarts from the first page; false asks getList for the page after what
     * mList already holds.
     */
    override fun loadData(isRefresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getList(isRefresh, mTabId)) { DynamicListItemWrapper(it) }

    override fun onRefresh() = loadData(true)
}
