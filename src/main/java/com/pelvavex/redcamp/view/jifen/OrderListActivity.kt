/*
 * Shows the point orders through OrderListViewModel, whose mList backs the adapter. Every load
 * goes through loadData, whether it comes from pull to refresh, load more or the LoadingInterface
 * retry. loadData hands the view model's page request to showPage, together with mList and a
 * mapping from each entity to OrderListItemEntityWrapper. The refresh flag alone decides whether
 * the first page or the next one is asked for.
 */
package com.pelvavex.redcamp.view.jifen

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.OrderListActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The user's orders of goods bought with points, by pages, with pull to refresh and load more. */
class OrderListActivity : BaseActivity<OrderListActivityBinding>(), LoadingInterface {
    private val mViewModel: OrderListViewModel by viewModel()
    private val mAdapter by lazy {
        // The adapter is built lazily, on its first use in initView, and is bound to
        // mViewModel.mList itself, so it shows the same list that loadData fills.
        SingleTypeAdapter<OrderListItemEntityWrapper>(mContext, R.layout.item_order_list, mViewModel.mList)
    }

    override fun getLayoutId(): Int = R.layout.order_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("我的订单")
        mBinding.titleBar.hiddenRightCtv()
        mBinding.titleBar.setDelegate(BackDelegate(this))
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /**
     * The LoadingInterface retry always starts again at the first page.
     */
    override fun onRefresh() = loadData(true)

    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getList(refresh)) { OrderListItemEntityWrapper(it) }
}
