/*
 * Sets up two fixed tabs over a pager. Position 0 builds a FolderFragment and every other position
 * a RecentDataFragment, with titles taken from mViewModel.mTabList.
 */
package com.pelvavex.redcamp.view.folder

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FolderDataActivityBinding
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel
import com.pelvavex.redcamp.view.widget.PagerTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 资料: the materials' folders ([FolderFragment]) and the files viewed last ([RecentDataFragment]), a tab each. */
class FolderDataActivity : BaseActivity<FolderDataActivityBinding>(), LoadingInterface {
    private val mViewModel: FolderDataViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.folder_data_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        // Built and shown in one go without keeping a reference, since nothing later changes the
        // tabs.
        PagerTabs(supportFragmentManager, mBinding.tabIn, mBinding.viewPager) { if (it == 0) FolderFragment() else RecentDataFragment() }
            .show(mViewModel.mTabList)
    }

    /**
     * Nothing to fetch here: the tabs are fixed in initView, so loading and refreshing do nothing
     * at this level.
     */
    override fun loadData(refresh: Boolean) {}

    override fun onRefresh() {}
}
