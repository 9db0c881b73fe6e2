package com.pelvavex.redcamp.view.news

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.TrendActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.data.KeChengTabEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The backend's news tabs over a pager, one [NewListFragment] a tab. */
class TrendActivity : BaseActivity<TrendActivityBinding>(), LoadingInterface {
    private val mViewModel: NewViewModel by viewModel()
    private val mTabs = mutableListOf<KeChengTabEntity>()

    private val mPagerAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = NewListFragment().apply {
                arguments = Bundle().apply { putString("intent_extra_from", mTabs[position].id) }
            }

            override fun getCount(): Int = mTabs.size
        }
    }

    private val mNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = mTabs.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = SimplePagerTitleView(context)
            titleView.text = mTabs[index].name
            titleView.normalColor = Color.GRAY
            titleView.selectedColor = ContextCompat.getColor(context, R.color.color_theme)
            titleView.setOnClickListener { mBinding.viewPager.currentItem = index }
            return titleView
        }

        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
    }

    override fun getLayoutId(): Int = R.layout.trend_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("资讯")
        mBinding.titleBar.hiddenRightCtv()
        mBinding.titleBar.delegate = BackDelegate(this)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = mNavigatorAdapter
        mBinding.tabIn.navigator = commonNavigator
        mBinding.viewPager.adapter = mPagerAdapter
        ViewPagerHelper.bind(mBinding.tabIn, mBinding.viewPager)
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getTabs().requestBaseJson(this).subscribe({
            mTabs.clear()
            it.data?.let { tabs -> mTabs.addAll(tabs) }
            // no tabs shows the "no data" state
            mViewModel.setRefreshStatus(true, mTabs.size)
            mPagerAdapter.notifyDataSetChanged()
            mNavigatorAdapter.notifyDataSetChanged()
        }, {
            it.message?.let { msg -> toast(msg) }
            mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() = loadData(true)
}
