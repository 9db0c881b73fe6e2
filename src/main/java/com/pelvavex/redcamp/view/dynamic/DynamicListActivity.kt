package com.pelvavex.redcamp.view.dynamic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DynamicListActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.KeChengTabEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home tab's 动态: the backend's dynamic tabs over a pager, one [DynamicTabFragment] a tab; the
 * add button opens [PushDynamicActivity] on the shown tab, and a posted dynamic reloads the lists.
 */
class DynamicListActivity : BaseActivity<DynamicListActivityBinding>() {
    private val mViewModel: DynamicListViewModel by viewModel()
    private val mTabs = mutableListOf<KeChengTabEntity>()

    private val mPagerAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = DynamicTabFragment().apply {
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

    override fun getLayoutId(): Int = R.layout.dynamic_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.dynamicListTabTitle.setTitleText("动态")
        mBinding.dynamicListTabTitle.hiddenRightCtv()
        mBinding.dynamicListTabTitle.delegate = BackDelegate(this)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = mNavigatorAdapter
        mBinding.dynamicListTab.navigator = commonNavigator
        mBinding.viewPager.adapter = mPagerAdapter
        ViewPagerHelper.bind(mBinding.dynamicListTab, mBinding.viewPager)
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getTabs().requestBaseJson(this).subscribe({
            mTabs.clear()
            it.data?.let { tabs -> mTabs.addAll(tabs) }
            mPagerAdapter.notifyDataSetChanged()
            mNavigatorAdapter.notifyDataSetChanged()
        }, { it.message?.let { msg -> toast(msg) } })
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.dynamicListAddTv && mTabs.isNotEmpty()) {
            val intent = Intent(this, PushDynamicActivity::class.java)
                .putExtra("intent_extra_from", mTabs[mBinding.viewPager.currentItem].id)
            startActivityForResult(intent, REQUEST_PUSH)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PUSH && resultCode == Activity.RESULT_OK) {
            supportFragmentManager.fragments.filterIsInstance<DynamicTabFragment>().forEach { it.loadData(true) }
        }
    }

    private companion object {
        const val REQUEST_PUSH = 100
    }
}
