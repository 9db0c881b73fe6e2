package com.pelvavex.redcamp.view.audit

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PartyMemberListActivityBinding
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberListViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.BackDelegate
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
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
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment =
                if (position == 0) PartyMemberToAuditFragment() else PartyMemberAuditFragment()

            override fun getCount(): Int = mViewModel.mTabList.size
        }
        mBinding.partyMemberTab.navigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = mViewModel.mTabList.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
                    text = mViewModel.mTabList[index]
                    normalColor = Color.GRAY
                    selectedColor = ContextCompat.getColor(context, R.color.color_theme)
                    setOnClickListener { mBinding.viewPager.currentItem = index }
                }

                override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
            }
        }
        ViewPagerHelper.bind(mBinding.partyMemberTab, mBinding.viewPager)
    }

    override fun loadData(refresh: Boolean) {
    }
}
