/*
 * Shows the courses of one knowledge tab in a paged, pull-to-refresh list and opens a tapped
 * course in the course player. The tab id comes from the arguments KnowledgeActivity sets, and
 * every load passes it with the refresh flag to KnowledgeViewModel.getList. showPage receives that
 * request, the shared mList and a mapper to ClassItemWrapper.
 */
package com.pelvavex.redcamp.view.course

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.KnowledgeListFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper
import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The courses of one knowledge tab (argument "intent_extra_from"), by pages; a course opens in the player. */
class KnowledgeListFragment : BaseFragment<KnowledgeListFragmentBinding>(), LoadingInterface, ItemClickPresenter<ClassItemWrapper> {
    /**
     * Koin's viewModel() is scoped to this fragment here, so every tab keeps its own
     * KnowledgeViewModel and its own mList, separate from the activity's.
     */
    private val mViewModel: KnowledgeViewModel by viewModel()
    /**
     * Read once, on first use, after the arguments KnowledgeActivity set are in place.
     */
    private val mTabId: String by lazy { autoWired("intent_extra_from", "") }
    private val mAdapter: SingleTypeAdapter<ClassItemWrapper> by lazy {
        SingleTypeAdapter<ClassItemWrapper>(mContext, R.layout.item_class, mViewModel.mList).apply {
            itemPresenter = this@KnowledgeListFragment
        }
    }

    override fun getLayoutId(): Int = R.layout.knowledge_list_fragment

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
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getList(isRefresh, mTabId)) { ClassItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: ClassItemWrapper) {
        // With a null operation, coursePlayerIntent leaves "intent_enter_operation_extra" out of
        // the bundle.
        startActivity(coursePlayerIntent(mContext, item.entity, null))
    }
}
