/*
 * checkedType in the view model keeps the chosen category. initView opens the pager at its value,
 * and onClick sets it together with the pager's page, so the tab state and the page move as one.
 */
package com.pelvavex.redcamp.view.homestudy

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.HomeStudyFragmentBinding
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The study screen: the top tabs 培训, 课程, 考试 (the view model's checkedType) over a pager that
 * does not swipe, one [HomeStudySecondFragment] a category.
 */
class HomeStudyFragment : BaseFragment<HomeStudyFragmentBinding>() {
    private val mViewModel: HomeStudyViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.home_study_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        // With this behavior only the page shown is resumed; the others stay started.
        mBinding.homeStudyVp.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment =
                HomeStudySecondFragment().apply { arguments = bundleOf("Home_Study_Tab_Type" to position) }

            // Three pages, one for each tab id that onClick knows; the position is the category
            // each page receives.
            override fun getCount(): Int = 3
        }
        mBinding.homeStudyVp.currentItem = mViewModel.checkedType.get()
    }

    override fun loadData(isRefresh: Boolean) {}

    override fun onClick(v: View?) {
        // Any other view returns here, leaving the tab and the page as they were.
        val type = when (v?.id) {
            R.id.homeStudyTopTabPx -> 0
            R.id.homeStudyTopTabKc -> 1
            R.id.homeStudyTopTabKs -> 2
            else -> return
        }
        mViewModel.checkedType.set(type)
        mBinding.homeStudyVp.currentItem = type
    }
}
