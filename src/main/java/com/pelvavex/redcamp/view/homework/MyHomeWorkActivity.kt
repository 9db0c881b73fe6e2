package com.pelvavex.redcamp.view.homework

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyHomeWorkActivityBinding
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.homework.viewmodel.MyHomeWorkViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The user's homework: the view model's tabs (all, not handed in, handed in) over a pager, one [MyHomeWorkListFragment] a tab. */
class MyHomeWorkActivity : BaseActivity<MyHomeWorkActivityBinding>() {
    private val mViewModel: MyHomeWorkViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.my_home_work_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText(getString(R.string.mine_zuoye))
        mBinding.titleBar.delegate = BackDelegate(this)
        val tabs = mViewModel.mTabList
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // the tab's index is the state the list asks for
            override fun getItem(position: Int): Fragment = MyHomeWorkListFragment().apply {
                arguments = Bundle().apply { putInt("intent_extra_from", position) }
            }

            override fun getCount(): Int = tabs.size
        }
        mBinding.tabIn.navigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = tabs.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
                    text = tabs[index]
                    normalColor = Color.GRAY
                    selectedColor = ContextCompat.getColor(context, R.color.color_theme)
                    setOnClickListener { mBinding.viewPager.currentItem = index }
                }

                override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
            }
        }
        ViewPagerHelper.bind(mBinding.tabIn, mBinding.viewPager)
    }

    override fun loadData(refresh: Boolean) {}
}
