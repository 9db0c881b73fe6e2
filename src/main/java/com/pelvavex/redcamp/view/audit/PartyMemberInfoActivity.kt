/*
 * Shows one sign-up's details from the wrapper passed in its intent. initView sets up the title
 * bar, puts the wrapper's entity into the view model's info field for the layout, and writes sex,
 * birthday and joining date into their text views directly, turning the sex code into a Chinese
 * word. Nothing is fetched, so loadData is empty.
 */
package com.pelvavex.redcamp.view.audit

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PartyMemberInfoActivityBinding
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberInfoViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.BackDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A sign-up's details (extra `intent_extra_normal`, the row's [PartyMemberCheckedWrapper]): name, nation, organisation, level, status, post, sex, birthday, joining date. */
class PartyMemberInfoActivity : BaseActivity<PartyMemberInfoActivityBinding>() {
    private val mViewModel: PartyMemberInfoViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.party_member_info_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.partyMemberInfoTitle.hiddenRightCtv()
        mBinding.partyMemberInfoTitle.delegate = BackDelegate(this)
        // The as cast is not nullable, so a missing extra or one of another type throws here.
        val info = (intent.getSerializableExtra("intent_extra_normal") as PartyMemberCheckedWrapper).entity
        mViewModel.info.set(info)
        // the sign-up sends M or W
        mBinding.partyMemberInfoSexTv.text = when (info.sex) { "M" -> "男"; "W" -> "女"; else -> info.sex }
        mBinding.partyMemberInfoBirthDayTv.text = info.birthday
        mBinding.partyMemberInfoRuDangTv.text = info.partyTime
    }

    override fun loadData(refresh: Boolean) {
    }
}
