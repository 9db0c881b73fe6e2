/*
 * Shows a paged list of questionnaires and opens the page of the one tapped. Refresh, the
 * binding's refresh hook and load-more all call loadData, which passes the view model's page
 * request to showPage. showPage fills mList, and the lazily built adapter renders that list. The
 * page number comes from the base view model's page helper, which takes the refresh flag and the
 * current list.
 */
package com.pelvavex.redcamp.view.wenjuan

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.WenJuanListActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.remote.URL_ACTIVITY_WEN_JUAN
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanItemWrapper
import com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanListViewModel
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The tenant's questionnaires, by pages; one opens its page as the scanner's questionnaire code does. */
class WenJuanListActivity : BaseActivity<WenJuanListActivityBinding>(), LoadingInterface, ItemClickPresenter<WenJuanItemWrapper> {
    private val mViewModel: WenJuanListViewModel by viewModel()
    /**
     * Lazy, so the adapter is created on first use in initView and renders the view model's mList
     * directly.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<WenJuanItemWrapper>(mContext, R.layout.item_wenjuan, mViewModel.mList).apply {
            itemPresenter = this@WenJuanListActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.wen_juan_list_activity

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

    /**
     * The request is built before showPage receives it, so the page is chosen from mList as it
     * stands at the time of the call.
     */
    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getList(refresh)) { WenJuanItemWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: WenJuanItemWrapper) {
        // The id is joined to the base url's text with "id=", and no separator is added here.
        intentToUrl(URL_ACTIVITY_WEN_JUAN + "id=" + item.entity.id)
    }
}
