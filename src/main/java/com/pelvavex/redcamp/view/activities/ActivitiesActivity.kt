/*
 * Shows the activity categories as tabs in a pager, with one list fragment built per category. The
 * title bar opens the creation form and the user's own activities. The category entities live in
 * mTabs. loadData hands that list, mPagerTabs and the categories request to showTabs, which takes
 * each entity's title as the tab label. The page factory reads mTabs by position, so a page can
 * only be built once mTabs holds that position.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.os.Bundle
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ActivitiesActivityBinding
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.pelvavex.redcamp.view.widget.PagerTabs
import com.pelvavex.redcamp.view.widget.showTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 活动报名: the backend's activity categories as tabs, one [ActivitiesListFragment] a tab; the title
 * bar opens the user's own activities ([MyActivitiesActivity]) and the form that creates one.
 */
class ActivitiesActivity : BaseActivity<ActivitiesActivityBinding>(), LoadingInterface {
    private val mViewModel: ActivitiesViewModel by viewModel()
    /**
     * Index n holds the category of the tab at position n, and the page factory reads the id from
     * it.
     */
    private val mTabs = mutableListOf<ClassTypeEntity>()
    private lateinit var mPagerTabs: PagerTabs

    override fun getLayoutId(): Int = R.layout.activities_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // The layout calls back through this LoadingInterface, and onRefresh below reloads
        // everything.
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("活动报名")
        mBinding.titleBar.setRightSecondaryText("我的活动")
        mBinding.titleBar.setRightText("发布活动")
        mBinding.titleBar.delegate = object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() = startActivity(Intent(mContext, CreateActivitiesActivity::class.java))
            override fun onClickRightSecondaryCtv() = startActivity(Intent(mContext, MyActivitiesActivity::class.java))
        }
        // Each page is a new fragment whose "intent_extra_from" argument carries the category id,
        // the same key ActivitiesListFragment reads back as its category.
        mPagerTabs = PagerTabs(supportFragmentManager, mBinding.tabIn, mBinding.viewPager) { position ->
            ActivitiesListFragment().apply { arguments = Bundle().apply { putString("intent_extra_from", mTabs[position].id) } }
        }
    }

    /**
     * The refresh flag is not used. Every call starts the view model's loading state and requests
     * the categories again.
     */
    override fun loadData(refresh: Boolean) = showTabs(mViewModel, mTabs, mPagerTabs, mViewModel.getCategories()) { it.title }

    override fun onRefresh() = loadData(true)
}
