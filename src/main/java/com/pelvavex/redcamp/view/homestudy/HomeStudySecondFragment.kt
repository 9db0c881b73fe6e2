package com.pelvavex.redcamp.view.homestudy

import androidx.core.os.bundleOf
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.HomeStudySecondFragmentBinding
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudySecondViewModel
import com.pelvavex.redcamp.view.widget.PagerTabs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One category of the study screen (argument "Home_Study_Tab_Type": 0 training, 1 course, 2 exam):
 * its states (the view model's mTabList) over a pager, one [HomeStudyThirdFragment] a state.
 */
class HomeStudySecondFragment : BaseFragment<HomeStudySecondFragmentBinding>() {
    private val mViewModel: HomeStudySecondViewModel by viewModel()
    /**
     * With no argument the category is 0, training.
     */
    private val category: Int by lazy { autoWired("Home_Study_Tab_Type", 0) }

    override fun getLayoutId(): Int = R.layout.home_study_second_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        // Each state page gets the category and its own position, which stands as
        // "Home_Study_Status".
        PagerTabs(childFragmentManager, mBinding.tabIn, mBinding.viewPager) { position ->
            HomeStudyThirdFragment().apply { arguments = bundleOf("Home_Study_Tab_Type" to category, "Home_Study_Status" to position) }
        }.show(mViewModel.mTabList)
    }

    override fun loadData(isRefresh: Boolean) {}
}
