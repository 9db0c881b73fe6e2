/*
 * Lists one category's activities page by page. loadData hands the bound list, the refresh flag
 * and the page request to showPage, and the lambda wraps each entity as an ActivitiesItemWrapper.
 * Pull-to-refresh passes true and load-more passes false. An EventActivityRefresh posted on the
 * bus reloads from the first page. Tapping an item opens the detail screen with the activity id.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ActivitiesListFragmentBinding
import com.pelvavex.redcamp.event.EventActivityRefresh
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.widget.showPage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activities of one category (argument "intent_extra_from"), by pages; an activity opens its
 * details, and the list reloads once an activity is created, edited or signed up for.
 */
class ActivitiesListFragment : BaseFragment<ActivitiesListFragmentBinding>(), LoadingInterface,
    ItemClickPresenter<ActivitiesItemWrapper> {
    private val mViewModel: ActivitiesListViewModel by viewModel()
    /**
     * Read once, on first use, from the argument the tabs screen sets for this page.
     */
    private val mCategoryId: String by lazy { autoWired("intent_extra_from", "") }
    /**
     * The adapter binds the same mList that showPage fills, so the rows shown are always the view
     * model's list.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter(mContext, R.layout.item_new_activities, mViewModel.mList).apply {
            itemPresenter = this@ActivitiesListFragment
        }
    }

    override fun getLayoutId(): Int = R.layout.activities_list_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // getList works out the page from this flag and the current list, so load-more and refresh
        // differ only in the flag.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun loadData(isRefresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getList(isRefresh, mCategoryId)) {
            ActivitiesItemWrapper(it)
        }

    override fun onRefresh() = loadData(true)

    /**
     * Delivered on the main thread because the reload changes a list bound to the view.
     * ActivityDetailActivity posts this event after a successful sign-up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityChanged(event: EventActivityRefresh) = loadData(true)

    override fun onItemClick(v: View?, item: ActivitiesItemWrapper) {
        // Only the id is passed; the detail screen fetches the activity itself.
        startActivity(Intent(mContext, ActivityDetailActivity::class.java).putExtra("intent_extra_from", item.entity.id))
    }
}
