/*
 * Drives one course tab in two stages. loadData first fetches the second-level tabs, keeping the
 * raw entities in mSecondTabs and their wrappers in mTabList in the same order, and then loads the
 * courses. The view model turns the index of the selected wrapper into the second-level id of each
 * course request, so the two lists must stay aligned. Both adapters report clicks to this
 * fragment, which tells tabs from courses by their type.
 */
package com.pelvavex.redcamp.view.kecheng

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyKeChengListFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.course.coursePlayerIntent
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper
import com.pelvavex.redcamp.view.kecheng.viewmodel.KcSecondTabItemWrapper
import com.pelvavex.redcamp.view.kecheng.viewmodel.MyKeChengListViewModel
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One course tab (argument "intent_extra_from": its id): its second-level tabs, the first one
 * selected, and the courses of the selected one by pages; a course opens in the player.
 */
class MyKeChengListFragment : BaseFragment<MyKeChengListFragmentBinding>(), LoadingInterface, ItemClickPresenter<Any> {
    private val mViewModel: MyKeChengListViewModel by viewModel()
    /**
     * Read lazily from the arguments, with "" when the key is absent; KeChengListActivity sets it
     * to the top-level tab id.
     */
    private val mTabId: String by lazy { autoWired("intent_extra_from", "") }
    private val mTabAdapter by lazy {
        SingleTypeAdapter<KcSecondTabItemWrapper>(mContext, R.layout.item_kc_list_erji_tab, mViewModel.mTabList).apply {
            itemPresenter = this@MyKeChengListFragment
        }
    }
    private val mAdapter by lazy {
        SingleTypeAdapter<ClassItemWrapper>(mContext, R.layout.item_class, mViewModel.mList).apply {
            itemPresenter = this@MyKeChengListFragment
        }
    }

    override fun getLayoutId(): Int = R.layout.my_ke_cheng_list_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.kcEjTabRv.apply {
            adapter = mTabAdapter
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /** The second-level tabs first (once), then the courses. */
    override fun loadData(isRefresh: Boolean) {
        // Once tabs exist, refresh and load more both go straight to the courses. If the backend
        // returned no tabs, mSecondTabs stays empty and each later call fetches the tabs again.
        if (mViewModel.mSecondTabs.isNotEmpty()) return loadCourses(isRefresh)
        mViewModel.getSecondTabs(mTabId).requestBaseJson(this).subscribe({
            mViewModel.mSecondTabs.addAll(it.data.orEmpty())
            // Only index 0 starts selected: tabs [A, B, C] become wrappers marked true, false,
            // false, so the first course load asks for A's id.
            mViewModel.mTabList.addAll(mViewModel.mSecondTabs.mapIndexed { i, tab -> KcSecondTabItemWrapper(tab.name.orEmpty(), i == 0) })
            // The first page is forced whatever isRefresh was, since these are the first courses
            // this tab shows.
            loadCourses(true)
        }, {
            it.message?.let { msg -> toast(msg) }
            mViewModel.setStatus(-1)
        })
    }

    private fun loadCourses(isRefresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getList(isRefresh, mTabId)) { ClassItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    /** A second-level tab is selected and its courses load; a course opens in the player. */
    override fun onItemClick(v: View?, item: Any) {
        if (item is KcSecondTabItemWrapper) {
            // Comparing by identity selects exactly the clicked wrapper and clears all the others,
            // which keeps a single selection for selectedSecondTabId.
            mViewModel.mTabList.forEach { tab -> tab.isSelect.set(tab === item) }
            // A new selection starts paging again from the first page.
            loadCourses(true)
        } else if (item is ClassItemWrapper) {
            startActivity(coursePlayerIntent(mContext, item.entity, null))
        }
    }
}
