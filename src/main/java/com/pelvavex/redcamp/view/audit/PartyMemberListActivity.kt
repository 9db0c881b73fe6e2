/*
 * Hosts the two audit tabs in a view pager under a title bar with a back button.
 */
package com.pelvavex.redcamp.view.audit

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PartyMemberListActivityBinding
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberListViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.PagerTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 党员审核: the view model's tabs 待审核 ([PartyMemberToAuditFragment]) and 已审核 ([PartyMemberAuditFragment]). */
class PartyMemberListActivity : BaseActivity<PartyMemberListActivityBinding>() {
    private val mViewModel: PartyMemberListViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.party_member_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.partyMemberTitle.setTitleText("党员审核")
        mBinding.partyMemberTitle.hiddenRightCtv()
        mBinding.partyMemberTitle.delegate = BackDelegate(this)
        // The factory gives position 0 the waiting list and every other position the checked list,
        // so mViewModel.mTabList must name the waiting tab first and the checked tab second.
        PagerTabs(supportFragmentManager, mBinding.partyMemberTab, mBinding.viewPager, adjustMode = true) { position ->
            if (position == 0) PartyMemberToAuditFragment() else PartyMemberAuditFragment()
        }.show(mViewModel.mTabList)
    }

    /**
     * Empty, as each tab's fragment loads its own list.
     */
    override fun loadData(refresh: Boolean) {
    }
}
