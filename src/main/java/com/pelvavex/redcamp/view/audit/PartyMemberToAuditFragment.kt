/*
 * Lists sign-ups waiting for a check as a paged, pull-to-refresh list over the view model's mList,
 * and lets each row be passed or refused in place. Taps arrive in onItemClick, which tells the
 * pass and refuse buttons apart by view id and otherwise opens the details screen. check sends the
 * state to the backend and on success drops the row locally instead of reloading. It keeps the
 * base lazyLoad, so it loads by itself only the first time it shows.
 */
package com.pelvavex.redcamp.view.audit

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PartyMemberToAuditFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberToAuditViewModel
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.widget.showPage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 待审核: the tenant's sign-ups waiting for a check; 通过/不通过 checks one, which leaves the list; a row opens its details. */
class PartyMemberToAuditFragment : BaseFragment<PartyMemberToAuditFragmentBinding>(), LoadingInterface,
    ItemClickPresenter<PartyMemberCheckedWrapper> {
    private val mViewModel: PartyMemberToAuditViewModel by viewModel()
    private val mAdapter by lazy {
        SingleTypeAdapter<PartyMemberCheckedWrapper>(mContext, R.layout.item_party_member_checking, mViewModel.mList).apply {
            itemPresenter = this@PartyMemberToAuditFragment
        }
    }

    override fun getLayoutId() = R.layout.party_member_to_audit_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun onRefresh() = loadData(true)

    override fun loadData(isRefresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, isRefresh, mViewModel.getList(isRefresh), { it.records }) {
            PartyMemberCheckedWrapper(it)
        }

    override fun onItemClick(v: View?, item: PartyMemberCheckedWrapper) {
        // A null view has no id and falls to the else branch, opening the details.
        when (v?.id) {
            R.id.partyMemberCheckingPass -> check(item, 2)
            R.id.partyMemberCheckingNoPass -> check(item, 3)
            else -> startActivity(Intent(mContext, PartyMemberInfoActivity::class.java).putExtra("intent_extra_normal", item))
        }
    }

    private fun check(item: PartyMemberCheckedWrapper, state: Int) {
        // On error only the message is toasted and the row stays, so it can be checked again.
        mViewModel.check(item, state).requestBaseJson(this).subscribe({
            it.msg?.let { msg -> toast(msg) }
            // The checked tab picks the row up on its next showing, since it reloads each time.
            mViewModel.mList.remove(item)
            // Only removing the last row calls setRefreshStatus; with rows left the list state is
            // untouched.
            if (mViewModel.mList.isEmpty()) mViewModel.setRefreshStatus(true, 0)
        }, { it.message?.let { msg -> toast(msg) } })
    }
}
