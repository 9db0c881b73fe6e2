/*
 * Shows a course by setting the RedCourseEntity argument into CourseDetailViewModel's mInfo for
 * the layout to bind. Without that argument, a new empty RedCourseEntity is shown. The fragment
 * loads no data of its own.
 */
package com.pelvavex.redcamp.view.video

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.CourseDetailFragmentBinding
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The course playing (argument: the course), as its layout shows it.
 */
class CourseDetailFragment : BaseFragment<CourseDetailFragmentBinding>() {
    private val mViewModel: CourseDetailViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.course_detail_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mViewModel.mInfo.set(autoWired("intent_extra_normal", RedCourseEntity()))
    }

    override fun loadData(isRefresh: Boolean) {
    }
}
