/*
 * Lists, page by page, the activities the user signed up for. It uses the same list view model as
 * a category tab, but with its getAttendList request. Refresh passes true and load-more passes
 * false, both through showPage, which wraps each entity as an ActivitiesItemWrapper. Tapping an
 * item passes the whole entity, not its id, to the code screen, so that screen needs no request.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.AttendActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The activities the user signed up for, by pages; an activity opens its code ([ActivitiesCodeActivity]). */
class AttendActivity : BaseActivity<AttendActivityBinding>(), LoadingInterface, ItemClickPresenter<ActivitiesItemWrapper> {
    private val mViewModel: ActivitiesListViewModel by viewModel()
    private val mAdapter by lazy {
        // The adapter and showPage share mViewModel.mList, so loaded pages appear in this adapter.
        SingleTypeAdapter(mContext, R.layout.item_attend_activities, mViewModel.mList).apply {
            itemPresenter = this@AttendActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.attend_activity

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

    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getAttendList(refresh)) { ActivitiesItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: ActivitiesItemWrapper) {
        // The entity goes in as a Serializable extra. ActivitiesCodeActivity casts it back from
        // the same key.
        startActivity(Intent(mContext, ActivitiesCodeActivity::class.java).putExtra("intent_extra_from", item.entity))
    }
}
