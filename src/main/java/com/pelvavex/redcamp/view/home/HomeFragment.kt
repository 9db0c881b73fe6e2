/*
 * Each section's data goes through a HomeViewModel getter whose Single counts down a shared
 * refresh counter when it ends, so the pull indicator ends only after all four requests of
 * loadData, failed ones included. Results land in the view model's observable flags and lists,
 * which the layout and the two adapters read. Every error handler is empty, so a failed request
 * leaves its section as it was. mPlanViewModel serves only to open a plan row.
 */
package com.pelvavex.redcamp.view.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.HomeFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.view.activities.ActivitiesActivity
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.course.ClassActivity
import com.pelvavex.redcamp.view.course.coursePlayerIntent
import com.pelvavex.redcamp.view.dynamic.DynamicListActivity
import com.pelvavex.redcamp.view.folder.FolderDataActivity
import com.pelvavex.redcamp.view.grow.openRedCourse
import com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper
import com.pelvavex.redcamp.view.home.viewmodel.HomeKcItemWrapper
import com.pelvavex.redcamp.view.home.viewmodel.HomeStudyPlanItemWrapper
import com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel
import com.pelvavex.redcamp.model.remote.URL_EXAM
import com.pelvavex.redcamp.view.homestudy.HomeStudyActivity
import com.pelvavex.redcamp.view.homestudy.openStudyPlan
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudyThirdViewModel
import com.pelvavex.redcamp.view.kecheng.KeChengListActivity
import com.pelvavex.redcamp.view.mini.MiniCourseActivity
import com.pelvavex.redcamp.view.red.RedActivity
import com.pelvavex.redcamp.view.scan.ScanActivity
import com.pelvavex.redcamp.view.web.WebActivity
import com.pelvavex.redcamp.view.wenjuan.WenJuanListActivity
import com.pelvavex.redcamp.view.widget.BannerListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main screen's home tab: the user's name, the banners, the study plans in progress and the
 * course grid, each from the backend; a pull refreshes them all. The entries open their screens
 * (onClick), the plan rows and the grid what they show.
 */
class HomeFragment : BaseFragment<HomeFragmentBinding>(), ItemClickPresenter<HomeStudyPlanItemWrapper> {
    private val mViewModel: HomeViewModel by viewModel()
    /**
     * Stays null until the first non-empty banner list; later lists are put into this same
     * adapter.
     */
    private var mBannerAdapter: BannerListAdapter? = null
    override fun getLayoutId(): Int = R.layout.home_fragment

    private val mPlanAdapter: SingleTypeAdapter<HomeStudyPlanItemWrapper> by lazy {
        SingleTypeAdapter<HomeStudyPlanItemWrapper>(mContext, R.layout.item_home_study_plan, mViewModel.mStudyPlanList).apply {
            // Plan rows report clicks to this fragment's onItemClick, which opens them through
            // openStudyPlan with state 0.
            setItemPresenter(this@HomeFragment)
        }
    }
    private val mKcAdapter: SingleTypeAdapter<HomeKcItemWrapper> by lazy {
        SingleTypeAdapter<HomeKcItemWrapper>(mContext, R.layout.item_home_kc, mViewModel.mKcList).apply {
            setItemPresenter(object : ItemClickPresenter<HomeKcItemWrapper> {
                /** 全部 opens its section's list, a course opens as on the tasks tab. */
                override fun onItemClick(v: View?, item: HomeKcItemWrapper) {
                    // A cell's section comes from its kcId. For example, tapping 全部 on a school
                    // header opens ClassActivity, and tapping a red course opens it with
                    // openRedCourse.
                    val red = item.kcId == HomeViewModel.KC_RED
                    when {
                        // The view id is checked first, so a click on the 全部 view goes to the
                        // section's list whatever the row holds.
                        v?.id == R.id.itemHomeKcAllTv -> startActivity(Intent(mContext, if (red) RedActivity::class.java else ClassActivity::class.java))
                        red -> openRedCourse(RedCourseWrapper(item.entity))
                        else -> startActivity(coursePlayerIntent(mContext, item.entity, "JiFen_Operation_XianFengSchool"))
                    }
                }
            })
        }
    }
    private val mPlanViewModel: HomeStudyThirdViewModel by viewModel()

    private fun getBanners() {
        mViewModel.getBanner().requestBaseJson(this).subscribe({
            // The flag follows every answer, but an empty list leaves the adapter and the banner
            // untouched.
            mViewModel.mHasBanners.set(!it.data.isNullOrEmpty())
            if (!it.data.isNullOrEmpty()) {
                if (mBannerAdapter == null) {
                    mBannerAdapter = BannerListAdapter(activity as Activity, it.data!!)
                    mBinding.banner.setAdapter(mBannerAdapter!!)
                } else {
                    mBannerAdapter?.setDatas(it.data!!)
                    mBannerAdapter?.notifyDataSetChanged()
                }
                // Started again after each non-empty load, the first one or a later one.
                mBinding.banner.start()
            }
        }, {})
    }

    private fun getStudyPlans() {
        mViewModel.getStudyPlanList().requestBaseJson(this).subscribe({
            // Clearing and then adding replaces the plans on each load; null data gives an empty
            // list and turns mHaveStudyPlanList off.
            mViewModel.mStudyPlanList.clear()
            mViewModel.mStudyPlanList.addAll(it.data.orEmpty().map { HomeStudyPlanItemWrapper(it) })
            mViewModel.mHaveStudyPlanList.set(mViewModel.mStudyPlanList.isNotEmpty())
        }, {})
    }

    private fun getCourses() {
        mViewModel.getRedCourseList().requestBaseJson(this).subscribe({
            // The two course requests run side by side. setKcSection replaces only its own section
            // and rebuilds the grid in the view model's fixed order, red then school, so the order
            // in which they finish does not matter.
            mViewModel.setKcSection(HomeViewModel.KC_RED, "红色大讲堂", it.data.orEmpty())
        }, {})
        mViewModel.getSchoolCourseList().requestBaseJson(this).subscribe({
            mViewModel.setKcSection(HomeViewModel.KC_SCHOOL, "先锋学院", it.data.orEmpty())
        }, {})
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // Read once here, so a refresh does not change the name; null user info gives null text.
        mBinding.homeNameTv.text = AccountUtils.currentUserInfoVo?.nickName
        mBinding.banner.addBannerLifecycleObserver(this)
        mBinding.homeStudyPlanRv.run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = mPlanAdapter
        }
        mBinding.homeKcRv.run {
            // Two columns match the rows from setKcSection: three red courses give the header and
            // 全部, the three course cells and a blank, which is six cells in three rows.
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = mKcAdapter
        }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /**
     * isRefresh is not used: the first load and a pull both run the same four requests, the count
     * that HomeViewModel's REQUESTS expects before it posts the end of the refresh.
     */
    override fun loadData(isRefresh: Boolean) {
        getBanners()
        getStudyPlans()
        getCourses()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.homeScanIv -> startActivity(Intent(mContext, ScanActivity::class.java))
            R.id.homeDtLl -> startActivity(Intent(mContext, DynamicListActivity::class.java))
            R.id.homeXiaoxiIv -> OIMSDK.getInstance().startChatList(activity)
            R.id.homeHdbmLl -> startActivity(Intent(mContext, ActivitiesActivity::class.java))
            R.id.homeZlLl -> startActivity(Intent(mContext, FolderDataActivity::class.java))
            R.id.homeAllPlanTv -> startActivity(Intent(mContext, HomeStudyActivity::class.java))
            R.id.homeKcLl -> startActivity(Intent(mContext, KeChengListActivity::class.java))
            R.id.homeZbLl -> startActivity(Intent(mContext, RedActivity::class.java))
            // The exam page's address is URL_EXAM followed by the current user's id; the !! throws
            // when no user info is stored.
            R.id.homeKsLl -> startActivity(Intent(mContext, WebActivity::class.java).putExtra("intent_extra_from", "在线考试")
                .putExtra("intent_extra_normal", URL_EXAM + AccountUtils.getCurrentUserInfoVo()!!.id))
            R.id.homeWkLl -> startActivity(Intent(mContext, MiniCourseActivity::class.java))
            R.id.homeDcLl -> startActivity(Intent(mContext, WenJuanListActivity::class.java))
        }
    }

    /** A plan row opens as the same row of 全部计划's list in progress does. */
    override fun onItemClick(v: View?, item: HomeStudyPlanItemWrapper) = openStudyPlan(item, 0, mPlanViewModel)
}
