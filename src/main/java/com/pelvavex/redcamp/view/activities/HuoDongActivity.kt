/*
 * Builds the category tabs from one categories request. The ids go into mTabIds for the page
 * factory, and the titles, in the same order, go to mPagerTabs.show. A failed request is ignored,
 * and the tabs stay as they were.
 */
package com.pelvavex.redcamp.view.activities

import android.os.Bundle
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.HuoDongActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.view.activities.viewmodel.HuoDongViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.PagerTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The activity categories as tabs, one [HuoDongListFragment] a tab. No screen of the app opens it. */
class HuoDongActivity : BaseActivity<HuoDongActivityBinding>() {
    private val mViewModel: HuoDongViewModel by viewModel()
    /**
     * Index n holds the id of the tab at position n. A null id is stored as an empty string.
     */
    private val mTabIds = mutableListOf<String>()
    private lateinit var mPagerTabs: PagerTabs

    override fun getLayoutId(): Int = R.layout.huo_dong_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mPagerTabs = PagerTabs(supportFragmentManager, mBinding.tabIn, mBinding.viewPager) { position ->
            HuoDongListFragment().apply { arguments = Bundle().apply { putString("intent_extra_from", mTabIds[position]) } }
        }
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getCategories().requestBaseJson(this).subscribe({
            // A null list counts as empty. mTabIds is cleared before it is refilled, so it stays
            // aligned with the titles shown.
            val tabs = it.data.orEmpty()
            mTabIds.clear()
            mTabIds.addAll(tabs.map { tab -> tab.id.orEmpty() })
            mPagerTabs.show(tabs.map { tab -> tab.title.orEmpty() })
        }, {})
    }
}
