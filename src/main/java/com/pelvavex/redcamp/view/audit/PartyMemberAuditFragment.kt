/*
 * Shows the tenant's checked sign-ups as a paged, pull-to-refresh list over the view model's
 * mList. loadData passes the view model's page request to showPage together with a lambda picking
 * the response's records and another wrapping each one in a PartyMemberCheckedWrapper; pull-down
 * asks for the first page, pull-up for the next. Unlike the base fragment, lazyLoad reloads every
 * time the tab becomes visible, and tapping a row passes its wrapper to PartyMemberInfoActivity.
 */
package com.pelvavex.redcamp.view.audit

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PartyMemberAuditFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 已审核: the tenant's checked sign-ups with their result, loaded each time the tab shows; a row opens its details. */
class PartyMemberAuditFragment : BaseFragment<PartyMemberAuditFragmentBinding>(), LoadingInterface,
    ItemClickPresenter<PartyMemberCheckedWrapper> {
    private val mViewModel: PartyMemberAuditViewModel by viewModel()
    /**
     * Built on first use in initView, which runs after onAttach has set mContext; the adapter is
     * handed the view model's mList.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<PartyMemberCheckedWrapper>(mContext, R.layout.item_party_member_checked, mViewModel.mList).apply {
            // Routes row taps to onItemClick.
            itemPresenter = this@PartyMemberAuditFragment
        }
    }

    override fun getLayoutId() = R.layout.party_member_audit_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        // The layout gets the fragment as its LoadingInterface, whose onRefresh reloads the first
        // page.
        mBinding.refresh = this
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // false asks for the next page after the rows held; true starts again from the first.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /** Checks made in the other tab show here: the list loads again whenever this tab shows. */
    override fun lazyLoad() {
        // Without the base class's hasLoadOnce test, each onResume or unhide reloads the first
        // page, so rows checked in the other tab appear here.
        if (isPrepared && visible) {
            hasLoadOnce = true
            loadData(true)
        }
    }

    override fun onRefresh() = loadData(true)

    override fun loadData(isRefresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getList(isRefresh), { it.records }) {
            PartyMemberCheckedWrapper(it)
        }

    override fun onItemClick(v: View?, item: PartyMemberCheckedWrapper) {
        // The key must match the one PartyMemberInfoActivity reads; the wrapper travels as a
        // Serializable extra.
        startActivity(Intent(mContext, PartyMemberInfoActivity::class.java).putExtra("intent_extra_normal", item))
    }
}
