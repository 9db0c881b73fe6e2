/*
 * Lists the school's courses page by page in a pull-to-refresh list and opens a tapped course in
 * the course player. ClassViewModel owns the row list, and the adapter and showPage are both
 * handed that same mList. showPage also gets the request from getList and a mapper that wraps each
 * RedCourseEntity as a ClassItemWrapper. onRefresh, which the binding receives as refresh, reloads
 * from the first page, as pull-down does.
 */
package com.pelvavex.redcamp.view.course

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ClassActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper
import com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** All school courses, by pages; a course opens in the course player, as on the grow tab. */
class ClassActivity : BaseActivity<ClassActivityBinding>(), LoadingInterface, ItemClickPresenter<ClassItemWrapper> {
    private val mViewModel: ClassViewModel by viewModel()
    private val mAdapter: SingleTypeAdapter<ClassItemWrapper> by lazy {
        SingleTypeAdapter<ClassItemWrapper>(mContext, R.layout.item_class, mViewModel.mList).apply {
            itemPresenter = this@ClassActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.class_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("先锋学院")
        mBinding.titleBar.delegate = BackDelegate(this)
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // Load-more passes false, so getList asks for the page after those already in mList;
        // pull-down passes true to fetch the first page again.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getList(refresh)) { ClassItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: ClassItemWrapper) {
        // The operation string reaches the player under "intent_enter_operation_extra".
        // KnowledgeListFragment passes null, so its courses open without that extra.
        startActivity(coursePlayerIntent(this, item.entity, "JiFen_Operation_XianFengSchool"))
    }
}
