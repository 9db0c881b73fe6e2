/*
 * Loads the backend's news tabs through showTabs into mTabs and mPagerTabs. The page factory
 * builds a NewListFragment for each position and passes it mTabs[position].id as
 * "intent_extra_from". A page can therefore only be made for a position that mTabs already holds.
 */
package com.pelvavex.redcamp.view.news

import android.os.Bundle
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.TrendActivityBinding
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.data.KeChengTabEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.PagerTabs
import com.pelvavex.redcamp.view.widget.showTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The backend's news tabs over a pager, one [NewListFragment] a tab. */
class TrendActivity : BaseActivity<TrendActivityBinding>(), LoadingInterface {
    private val mViewModel: NewViewModel by viewModel()
    private val mTabs = mutableListOf<KeChengTabEntity>()

    /**
     * Set in initView, so loadData must not run before it.
     */
    private lateinit var mPagerTabs: PagerTabs

    override fun getLayoutId(): Int = R.layout.trend_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("资讯")
        mBinding.titleBar.hiddenRightCtv()
        mBinding.titleBar.delegate = BackDelegate(this)
        mPagerTabs = PagerTabs(supportFragmentManager, mBinding.tabIn, mBinding.viewPager) { position ->
            NewListFragment().apply { arguments = Bundle().apply { putString("intent_extra_from", mTabs[position].id) } }
        }
    }

    override fun loadData(refresh: Boolean) = showTabs(mViewModel, mTabs, mPagerTabs, mViewModel.getTabs()) { it.name }

    override fun onRefresh() = loadData(true)
}
