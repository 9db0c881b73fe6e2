package com.pelvavex.redcamp.view.room

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RoomActivityBinding
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The rooms: the view model's tabs 我参与的 (the rooms the user joined, `room/list` type 2, which
 * can be entered) and 我发起的 (the rooms the user started, type 1), one [RoomListFragment] each;
 * below them 加入会议 ([JoinRoomActivity]) and 创建会议 ([CreateRoomActivity]).
 */
class RoomActivity : BaseActivity<RoomActivityBinding>() {
    private val mViewModel: RoomViewModel by viewModel()
    private val mTypes = listOf("2", "1")

    override fun getLayoutId(): Int = R.layout.room_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = RoomListFragment().apply {
                arguments = Bundle().apply { putString("intent_extra_from", mTypes[position]) }
            }

            override fun getCount(): Int = mViewModel.mTabList.size
        }
        mBinding.tabIn.navigator = CommonNavigator(this).apply {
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
        ViewPagerHelper.bind(mBinding.tabIn, mBinding.viewPager)
        mBinding.createTv.setOnClickListener { startActivity(Intent(this, CreateRoomActivity::class.java)) }
        mBinding.addTv.setOnClickListener { startActivity(Intent(this, JoinRoomActivity::class.java)) }
    }

    override fun loadData(refresh: Boolean) {
    }
}
