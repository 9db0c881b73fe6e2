/*
 * Lists mini courses by pages. The kind read from the intent extra is passed to the view model's
 * getList. showPage receives the view model, its mList, the refresh flag and the request, and the
 * lambda wraps each RedCourseEntity in a MiniCourseItemWrapper. The adapter shares that same
 * mList. A click puts the row's entity under "intent_extra_normal", the key MiniPlayActivity reads
 * back.
 */
package com.pelvavex.redcamp.view.mini

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MiniCourseActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The mini courses of the kind in the extra "intent_extra_from" ("1" when there is none, "2" for
 * the grow tab's second entry), by pages; a course opens in the mini player.
 */
class MiniCourseActivity : BaseActivity<MiniCourseActivityBinding>(), LoadingInterface, ItemClickPresenter<MiniCourseItemWrapper> {
    private val mViewModel: MiniCourseViewModel by viewModel()
    /**
     * Read lazily on the first loadData; "1" is used when the extra is absent.
     */
    private val mType: String by lazy { autoWired("intent_extra_from", "1") }
    /**
     * Shares mViewModel.mList, so rows that showPage adds to that list appear without any other
     * notify step.
     */
    private val mAdapter: SingleTypeAdapter<MiniCourseItemWrapper> by lazy {
        SingleTypeAdapter<MiniCourseItemWrapper>(mContext, R.layout.item_mini_course, mViewModel.mList).apply {
            itemPresenter = this@MiniCourseActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.mini_course_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("微课堂")
        mBinding.titleBar.delegate = BackDelegate(this)
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // Load-more asks for the next page and pull-to-refresh asks for page one again.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getList(refresh, mType)) { MiniCourseItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: MiniCourseItemWrapper) {
        // The entity travels as an intent extra, so the key here must match MiniPlayActivity's
        // autoWired key.
        startActivity(Intent(this, MiniPlayActivity::class.java)
            .putExtra("intent_extra_normal", item.entity))
    }
}
