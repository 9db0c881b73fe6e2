/*
 * Lists study materials page by page in a pull-to-refresh RecyclerView, whose adapter shows
 * StudyDataViewModel's list. Pulling down reloads from the first page and reaching the end loads
 * the next. Both go through loadData, which hands the view model's page request to showPage to
 * fill the list with wrappers. Tapping a row opens the material's url with its name as the title.
 */
package com.pelvavex.redcamp.view.studydata

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.StudyDataActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.studydata.viewmodel.StudyDataItemWrapper
import com.pelvavex.redcamp.view.studydata.viewmodel.StudyDataViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The study materials, by pages; one opens at its address under its name. No screen opens this one yet. */
class StudyDataActivity : BaseActivity<StudyDataActivityBinding>(), LoadingInterface, ItemClickPresenter<StudyDataItemWrapper> {
    private val mViewModel: StudyDataViewModel by viewModel()
    /**
     * Built lazily on first use in initView, given the view model's list and this activity as the
     * target for row clicks.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<StudyDataItemWrapper>(mContext, R.layout.item_study_data, mViewModel.mList).apply {
            itemPresenter = this@StudyDataActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.study_data_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // The layout's refresh binding is this activity, whose onRefresh reloads from the first
        // page.
        mBinding.refresh = this
        mBinding.studyDataTb.setTitleText("学习资料")
        mBinding.studyDataTb.delegate = BackDelegate(this)
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /**
     * refresh goes both to getList, which picks the page, and to showPage along with the list;
     * each entity received is wrapped as a StudyDataItemWrapper.
     */
    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getList(refresh)) { StudyDataItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: StudyDataItemWrapper) {
        // A missing url is passed as an empty string.
        intentToUrl(item.entity.url.orEmpty(), item.entity.name)
    }
}
