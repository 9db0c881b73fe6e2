/*
 * Lists courses page by page through showPage, which fills the view model's mList that the adapter
 * also renders. Pull-to-refresh, the search button and the binding's refresh hook all restart from
 * page one, while load-more asks for the next page. A tapped row is marked selected and its entity
 * is returned to the caller as the activity result.
 */
package com.pelvavex.redcamp.view.weibo

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.WeiboCourseListActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseItemWrapper
import com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The post screen's course search: the courses whose name holds the text typed in contentTET
 * (searchTv searches), by pages; a tapped course goes back to [PostWeiboActivity] under
 * "intent_extra_normal" with result [PostWeiboActivity.RESULT_COURSE_ID].
 */
class WeiboCourseListActivity : BaseActivity<WeiboCourseListActivityBinding>(), LoadingInterface,
    ItemClickPresenter<WeiboCourseItemWrapper> {
    private val mViewModel: WeiboCourseListViewModel by viewModel()
    /**
     * Built lazily on first use in initView, and it renders the view model's own mList, so changes
     * showPage makes to that list appear in the rows.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<WeiboCourseItemWrapper>(mContext, R.layout.item_weibo_course, mViewModel.mList).apply {
            itemPresenter = this@WeiboCourseListActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.weibo_course_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.backIv.setOnClickListener { finish() }
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /**
     * getList runs before showPage receives its Single, so the page number has already moved: a
     * refresh resets it to 1, and each load-more adds one. For example, two load-mores after a
     * refresh request page 3.
     */
    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getList(refresh)) { WeiboCourseItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onClick(v: View?) {
        // A search reloads from page one using the view model's trimmed content text.
        if (v?.id == R.id.searchTv) loadData(true)
    }

    override fun onItemClick(v: View?, item: WeiboCourseItemWrapper) {
        item.isSelected().set(true)
        // The result code matches PostWeiboActivity's check, which reads the course back from the
        // same extra key.
        setResult(PostWeiboActivity.RESULT_COURSE_ID, Intent().putExtra("intent_extra_normal", item.entity))
        finish()
    }
}
