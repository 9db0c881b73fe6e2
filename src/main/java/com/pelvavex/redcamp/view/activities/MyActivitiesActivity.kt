/*
 * Lists the activities the user created, page by page, through MyActivitiesViewModel.getList and
 * showPage. Each item opens the edit form with its id. Any EventActivityRefresh posted on the bus
 * reloads from the first page, including the one the detail screen posts after a sign-up. The
 * title bar's right button opens the activities the user signed up for.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyActivitiesActivityBinding
import com.pelvavex.redcamp.event.EventActivityRefresh
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.pelvavex.redcamp.view.widget.showPage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activities the user created, by pages; an activity opens in the edit form, and the list
 * reloads once one is saved. The title bar opens the activities the user signed up for.
 */
class MyActivitiesActivity : BaseActivity<MyActivitiesActivityBinding>(), LoadingInterface,
    ItemClickPresenter<ActivitiesItemWrapper> {
    private val mViewModel: MyActivitiesViewModel by viewModel()
    private val mAdapter by lazy {
        SingleTypeAdapter(mContext, R.layout.item_my_activities, mViewModel.mList).apply {
            itemPresenter = this@MyActivitiesActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.my_activities_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("我的活动")
        mBinding.titleBar.setRightText("我的报名")
        // Only the left and right buttons act. The title and secondary handlers are empty, since
        // no secondary text is set here.
        mBinding.titleBar.delegate = object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() = startActivity(Intent(mContext, AttendActivity::class.java))
            override fun onClickRightSecondaryCtv() {}
        }
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // False asks getList for the next page and true for the first.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /**
     * The same flag goes to getList, which works out the page, and to showPage, with the bound
     * list.
     */
    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getList(refresh)) { ActivitiesItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    /**
     * Delivered on the main thread because the reload changes a list bound to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityChanged(event: EventActivityRefresh) = loadData(true)

    override fun onItemClick(v: View?, item: ActivitiesItemWrapper) {
        // Only the id is passed to the edit form.
        startActivity(Intent(mContext, EditActivitiesActivity::class.java).putExtra("intent_extra_from", item.entity.id))
    }
}
