/*
 * Shows one category's activities page by page through HuoDongListViewModel and showPage. Each
 * entity is wrapped as a HuoDongDataItemWrapper carrying its id, name, photo and formatted start
 * time. Refresh and load-more differ only in the flag given to getList. Tapping an item opens the
 * same detail screen as the other lists. The fragment has no EventActivityRefresh subscriber, so
 * it reloads only on a pull or through LoadingInterface.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.HuoDongListFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.activities.viewmodel.HuoDongDataItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.HuoDongListViewModel
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The activities of one category (argument "intent_extra_from"), by pages; an activity opens its details. */
class HuoDongListFragment : BaseFragment<HuoDongListFragmentBinding>(), LoadingInterface, ItemClickPresenter<HuoDongDataItemWrapper> {
    private val mViewModel: HuoDongListViewModel by viewModel()
    /**
     * Read lazily from the fragment arguments the tabs screen sets.
     */
    private val mCategoryId: String by lazy { autoWired("intent_extra_from", "") }
    private val mAdapter by lazy {
        // The adapter binds the same mList that showPage fills.
        SingleTypeAdapter(mContext, R.layout.item_huodong, mViewModel.mList).apply { itemPresenter = this@HuoDongListFragment }
    }

    override fun getLayoutId(): Int = R.layout.huo_dong_list_fragment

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
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getList(isRefresh, mCategoryId)) {
            // A null photo becomes an empty string. The start time is formatted as year.month.day
            // followed by the 24-hour hour and minute.
            HuoDongDataItemWrapper(it.id, it.name, it.photo.orEmpty(), it.startTime.timeFormat("yyyy.MM.dd HH:mm"))
        }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: HuoDongDataItemWrapper) {
        // Passes the id under the key ActivityDetailActivity reads as mId.
        startActivity(Intent(mContext, ActivityDetailActivity::class.java).putExtra("intent_extra_from", item.id))
    }
}
