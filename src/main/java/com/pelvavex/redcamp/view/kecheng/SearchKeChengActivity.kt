/*
 * Runs the course search through SearchKeChengViewModel, which holds the typed word in
 * searchInputStr. The keyboard's search action and pull to refresh start from page one, and load
 * more asks for the next page. loadData does nothing while the word is blank, so a refresh after
 * clearing sends no request. Results are wrapped as HomeKcItemWrapper with fixed extra arguments
 * and put into mList, which the adapter shows. A successful search hides the tip image, and
 * clearing brings it back.
 */
package com.pelvavex.redcamp.view.kecheng

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SearchKeChengActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.course.coursePlayerIntent
import com.pelvavex.redcamp.view.home.viewmodel.HomeKcItemWrapper
import com.pelvavex.redcamp.view.kecheng.viewmodel.SearchKeChengViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The course search: the keyboard's search action looks up the typed word (an empty one is
 * refused), the courses found show by pages and open in the player; the clear icon empties the
 * word and the list, cancel leaves.
 */
class SearchKeChengActivity : BaseActivity<SearchKeChengActivityBinding>(), LoadingInterface, ItemClickPresenter<HomeKcItemWrapper> {
    private val mViewModel: SearchKeChengViewModel by viewModel()
    private val mAdapter by lazy {
        SingleTypeAdapter<HomeKcItemWrapper>(mContext, R.layout.item_kc_search, mViewModel.mList).apply {
            itemPresenter = this@SearchKeChengActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.search_ke_cheng_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.searchKcEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            if (mViewModel.searchInputStr.get().isNullOrBlank()) toast("请输入搜索内容") else loadData(true)
            // Returning true consumes the search action, even when only the toast was shown.
            true
        }
    }

    /** Searches for the typed word; with no word there is nothing to search. */
    override fun loadData(refresh: Boolean) {
        // This guard covers load more and pull to refresh too, so with a blank word neither of
        // them sends a request.
        if (mViewModel.searchInputStr.get().isNullOrBlank()) return
        mViewModel.search(refresh).requestBaseJson(this).subscribe({
            // Only a refresh drops the earlier results; load more appends the next page to them.
            if (refresh) mViewModel.mList.clear()
            it.data?.let { list -> mViewModel.mList.addAll(list.map { entity -> HomeKcItemWrapper(entity, 0, "", "") }) }
            mBinding.searchKcTipIv.visibility = View.GONE
            // nothing found shows the "no data" state
            mViewModel.setRefreshStatus(refresh, it.data?.size)
        }, {
            it.message?.let { msg -> toast(msg) }
            mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() = loadData(true)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.searchKcClearInput -> {
                // Emptying the word also makes loadData return early, so later refreshes send
                // nothing until a new word is typed.
                mViewModel.searchInputStr.set("")
                mViewModel.mList.clear()
                mViewModel.stopLoad()
                mBinding.searchKcTipIv.visibility = View.VISIBLE
            }
            R.id.searchKcCancelTv -> finish()
        }
    }

    override fun onItemClick(v: View?, item: HomeKcItemWrapper) {
        startActivity(coursePlayerIntent(mContext, item.entity, null))
    }
}
