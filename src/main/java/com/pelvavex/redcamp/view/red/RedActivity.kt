/*
 * Lists red courses in a RecyclerView backed by the view model's mList, so the adapter shows
 * whatever the paging adds. Pull-to-refresh and load-more both go through loadData, which hands
 * the request and a wrapper mapping to showPage. A tapped item picks its target screen by
 * liveState and passes its entity in a bundle.
 */
package com.pelvavex.redcamp.view.red

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RedActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.live.LiveVideoCourseActivity
import com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper
import com.pelvavex.redcamp.view.mini.MiniPlayActivity
import com.pelvavex.redcamp.view.red.viewmodel.RedViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * All red courses, by pages; a live one opens the live classroom, a finished one its playback, as
 * on the grow tab.
 */
class RedActivity : BaseActivity<RedActivityBinding>(), LoadingInterface, ItemClickPresenter<ItemLiveWrapper> {
    private val mViewModel: RedViewModel by viewModel()
    /**
     * Lazy, so the adapter is built when initView first sets it, once the view model exists. It
     * binds to the same mList that showPage fills.
     */
    private val mAdapter: SingleTypeAdapter<ItemLiveWrapper> by lazy {
        SingleTypeAdapter<ItemLiveWrapper>(mContext, R.layout.item_red_course, mViewModel.mList).apply {
            itemPresenter = this@RedActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.red_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("红色大讲堂")
        mBinding.titleBar.delegate = BackDelegate(this)
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // Load-more asks for the next page and refresh for the first, through the refresh flag.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getList(refresh)) { ItemLiveWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: ItemLiveWrapper) {
        val bundle = Bundle()
        bundle.putSerializable("intent_extra_normal", item.entity)
        // Both target screens get the entity under "intent_extra_normal", along with the fixed
        // operation string.
        bundle.putString("intent_enter_operation_extra", "JiFen_Operation_RedDaJiangTang")
        // 2: live now, 3: playback
        when (item.liveState) {
            2 -> startActivity(Intent(this, LiveVideoCourseActivity::class.java).putExtras(bundle))
            // A playback without a url is not opened; instead the user is told it is still being
            // made.
            3 -> if (item.entity.url.isNullOrEmpty()) {
                toast("回放生成中，请稍后")
            } else {
                startActivity(Intent(this, MiniPlayActivity::class.java).putExtras(bundle))
            }
            else -> toast("直播还未开始～")
        }
    }
}

