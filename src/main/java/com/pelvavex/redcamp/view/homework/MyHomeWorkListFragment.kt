/*
 * mType, read from the arguments, is passed to the view model's getList on every load. showPage
 * fills mList, which the adapter shares, and turns each entity into a HomeWorkDataItemWrapper with
 * its state string. Pull-to-refresh, the layout's refresh handler and later resumes reload with
 * isRefresh true, and load-more with false.
 */
package com.pelvavex.redcamp.view.homework

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyHomeWorkListFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDataItemWrapper
import com.pelvavex.redcamp.view.homework.viewmodel.MyHomeWorkListViewModel
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's homework of one state (argument "intent_extra_from": 0 all, 1 not handed in, 2 handed
 * in), by pages; a row opens its details. Shown again, it reloads, so an answer written meanwhile
 * shows in the row's state.
 */
class MyHomeWorkListFragment : BaseFragment<MyHomeWorkListFragmentBinding>(), LoadingInterface,
    ItemClickPresenter<HomeWorkDataItemWrapper> {
    private val mViewModel: MyHomeWorkListViewModel by viewModel()
    /**
     * Read lazily on first use, when loadData builds a request; 0 when the argument is missing.
     */
    private val mType: Int by lazy { autoWired("intent_extra_from", 0) }
    private val mAdapter: SingleTypeAdapter<HomeWorkDataItemWrapper> by lazy {
        SingleTypeAdapter<HomeWorkDataItemWrapper>(mContext, R.layout.item_home_work_data, mViewModel.mList).apply {
            itemPresenter = this@MyHomeWorkListFragment
        }
    }

    override fun getLayoutId(): Int = R.layout.my_home_work_list_fragment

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
        // Read before super.onResume, so the first resume, with hasLoadOnce still false, makes no
        // extra load.
        val loaded = hasLoadOnce
        super.onResume()
        if (loaded) loadData(true)
    }

    /**
     * Status 0 gets home_work_not_tj and any other status gets home_work_tj; for example, status 1
     * shows as handed in.
     */
    override fun loadData(isRefresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getList(isRefresh, mType)) { entity ->
            HomeWorkDataItemWrapper(entity, getString(if (entity.status == 0) R.string.home_work_not_tj else R.string.home_work_tj))
        }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: HomeWorkDataItemWrapper) {
        // The key and the long id are what HomeWorkDetailsActivity reads as userHomeworkId, which
        // is 0 when absent.
        startActivity(Intent(mContext, HomeWorkDetailsActivity::class.java).putExtra("MyUserHomeworkId", item.entity.userHomeworkId))
    }
}
