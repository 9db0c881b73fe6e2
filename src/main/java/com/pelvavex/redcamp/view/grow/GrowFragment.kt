/*
 * Loads three remote sections into the shared view model and shows them: banners in a banner view,
 * recommended red courses in a horizontal list and recommended school courses in a two-column
 * grid. loadData fires the three requests independently, and each success handler writes into the
 * view-model list or flag that its view reads. The two adapters are built over those same
 * view-model lists, so clearing and refilling a list here changes what that adapter holds.
 * Pull-to-refresh calls loadData again. Taps on fixed entries go to onClick and taps on list items
 * go to onItemClick, which open other screens.
 */
package com.pelvavex.redcamp.view.grow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.GrowFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.extens.dpToPx
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.remote.URL_BOOK
import com.pelvavex.redcamp.model.remote.URL_EXAM
import com.pelvavex.redcamp.model.remote.URL_SCHOOL
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.course.ClassActivity
import com.pelvavex.redcamp.view.course.KnowledgeActivity
import com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel
import com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper
import com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper
import com.pelvavex.redcamp.view.live.LiveVideoCourseActivity
import com.pelvavex.redcamp.view.mini.MiniCourseActivity
import com.pelvavex.redcamp.view.mini.MiniPlayActivity
import com.pelvavex.redcamp.view.red.RedActivity
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import com.pelvavex.redcamp.view.web.WebActivity
import com.pelvavex.redcamp.view.widget.BannerListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Both adapters register this fragment as their item presenter, so items of both lists arrive
 * typed as Any and are cast by view id in onItemClick.
 */
class GrowFragment : BaseFragment<GrowFragmentBinding>(), ItemClickPresenter<Any> {
    private val mViewModel: GrowViewModel by viewModel()
    /**
     * Read by the scroll listener so it switches the status bar only when its state differs from
     * the scroll position.
     */
    private var isWhiteBar: Boolean = false
    /**
     * Stays null until the first non-empty banner response, then is reused on every later load.
     */
    private var mBannerAdapter: BannerListAdapter? = null
    override fun getLayoutId(): Int = R.layout.grow_fragment

    /**
     * Lazy, so it is created on first access in initView, when mContext is used to build it.
     */
    private val mRedAdapter: SingleTypeAdapter<RedCourseWrapper> by lazy {
        SingleTypeAdapter<RedCourseWrapper>(mContext, R.layout.item_red, mViewModel.mRedList).apply {
            setItemPresenter(this@GrowFragment)
        }
    }
    private val mSchoolAdapter: SingleTypeAdapter<SchoolCourseWrapper> by lazy {
        SingleTypeAdapter<SchoolCourseWrapper>(mContext, R.layout.item_school_course, mViewModel.mSchoolCourseList).apply {
            setItemPresenter(this@GrowFragment)
        }
    }

    private fun getBanners() {
        // The error callback is empty, so a failed request leaves the previous banners and flag
        // untouched.
        mViewModel.getBanner().requestBaseJson(this).subscribe({
            // Records whether any banners arrived, and the scroll listener switches the status bar
            // only while this is true.
            mViewModel.mHasBanners.set(!it.data.isNullOrEmpty())
            if (!it.data.isNullOrEmpty()) {
                // The first load creates the adapter and attaches it. Later loads, such as a
                // refresh, swap its data and notify it instead of attaching a new adapter.
                if (mBannerAdapter == null) {
                    mBannerAdapter = BannerListAdapter(activity as Activity, it.data!!)
                    mBinding.banner.setAdapter(mBannerAdapter!!)
                } else {
                    mBannerAdapter?.setDatas(it.data!!)
                    mBannerAdapter?.notifyDataSetChanged()
                }
                mBinding.banner.start()
            } else {
                whiteBar()
            }
        }, {})
    }

    private fun getRedCourses() {
        mViewModel.getRedCourseListRecommend().requestBaseJson(this).subscribe( {
            // A null or empty response keeps the old items, so a refresh never clears the list to
            // nothing. Failures are ignored in the same way.
            if (!it.data.isNullOrEmpty()) {
                mViewModel.mRedList.clear()
                mViewModel.mRedList.addAll(it.data!!.map { RedCourseWrapper(it) })
            }
        }, {})
    }

    private fun getSchoolCourses() {
        mViewModel.getSchoolCourseListRecommend().requestBaseJson(this).subscribe( {
            // Same rule as the red list: the grid is replaced only when the response has at least
            // one item.
            if (!it.data.isNullOrEmpty()) {
                mViewModel.mSchoolCourseList.clear()
                mViewModel.mSchoolCourseList.addAll(it.data!!.map { SchoolCourseWrapper(it) })
            }
        }, {})
    }
    private fun whiteBar() {
        Log.e("swc", "whiteBar")
    }
    /**
     * Also called from the scroll listener to restore the bar once the content scrolls back above
     * the banner. statusBarDarkFont(false) keeps light status bar text over the banner.
     */
    override fun initImmersionBar() {
        setImmersionBarEnabled(true)
        super.initImmersionBar()
        mImmersionBar
            ?.statusBarDarkFont(false)
            ?.init()

    }
    override fun initView() {
        mBinding.vm = mViewModel
        // Ties the banner to the fragment's lifecycle so it can react to the fragment's lifecycle
        // events.
        mBinding.banner.addBannerLifecycleObserver(this)
        mBinding.redRv.run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = mRedAdapter
        }
        mBinding.contentRv.run {
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = mSchoolAdapter
        }
        Log.e("swc", "banner height " + activity!!.dpToPx(220f))
        // The threshold is 220dp converted by dpToPx, for example 660 px if the conversion
        // multiplies by a density of 3. A scrollY exactly equal to the threshold matches neither
        // branch, so the bar stays as it is.
        mBinding.contentSv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            Log.e("swc", "scrollY $scrollY")
                // With no banners, scrolling never changes the status bar.
                if (mViewModel.mHasBanners.get()) {
                    if (scrollY > activity!!.dpToPx(220f) && !isWhiteBar) {
                        whiteBar()
                    } else if (scrollY < activity!!.dpToPx(220f) && isWhiteBar) {
                        initImmersionBar()
                    }
                }
        })
        mBinding.refreshLayout
            .setOnRefreshListener {
                // Refresh re-runs all three requests, and each section updates on its own as its
                // response arrives.
                loadData(true)
            }
    }

    /**
     * The three requests are not chained, so they can finish in any order.
     */
    override fun loadData(isRefresh: Boolean) {
        getBanners()
        getRedCourses()
        getSchoolCourses()
    }

    /**
     * Routes taps by view id, and ids not listed are ignored. one_tv and red_all_tv open the same
     * screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.one_tv, R.id.red_all_tv -> {
                val context = activity!!
                context.startActivity(Intent(context, RedActivity::class.java))
            }
            R.id.two_tv -> {
                val context = activity!!
                context.startActivity(Intent(context, ClassActivity::class.java))
            }
            R.id.three_tv -> {
                val context = activity!!
                val bundle = Bundle()
                bundle.putString(IntentUtil.INTENT_TITLE, "党务学院")
                bundle.putString("intent_extra_from", "党务学院")
                // The URL is URL_SCHOOL, then the user token, then "&uid=" and the current user's
                // id. The !! throws if no user info is stored.
                bundle.putString("intent_extra_normal", URL_SCHOOL + AccountUtils.getUserToken() + "&uid=" + AccountUtils.getCurrentUserInfoVo()!!.id)
                context.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
            }
            R.id.four_tv -> {//在线考试
                val context = activity!!
                val bundle = Bundle()
                bundle.putString("intent_extra_from", "在线考试")
                // Unlike the other web entries, this URL appends only the user id and passes no
                // title.
                bundle.putString("intent_extra_normal", URL_EXAM + AccountUtils.getCurrentUserInfoVo()!!.id)
                context.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
            }
            R.id.eight_tv -> {//图书馆
                val context = activity!!
                val bundle = Bundle()
                bundle.putString(IntentUtil.INTENT_TITLE, "图书馆")
                bundle.putString("intent_extra_from", "图书馆")
                // This URL appends only the token, with no user id.
                bundle.putString("intent_extra_normal", URL_BOOK + AccountUtils.getUserToken())
                context.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
            }
            R.id.five_tv -> {
                val context = activity!!
                context.startActivity(Intent(context, MiniCourseActivity::class.java))
            }
            R.id.six_tv -> {
                val context = activity!!
                // Opens the same screen as five_tv, but passes "2" as the from extra.
                context.startActivity(Intent(context, MiniCourseActivity::class.java).putExtra("intent_extra_from", "2"))
            }
            R.id.seven_tv -> {
                val context = activity!!
                context.startActivity(Intent(context, KnowledgeActivity::class.java))
            }
        }
    }

    /**
     * The cast must match the id: red_cl only on red items and class_cl only on school items, or a
     * ClassCastException is thrown.
     */
    override fun onItemClick(v: View?, item: Any) {
        when (v?.id) {
            R.id.red_cl -> openRedCourse(item as RedCourseWrapper)
            R.id.class_cl -> {
                val courseWrapper = item as SchoolCourseWrapper
                val context = activity!!
                val bundle = Bundle()
                bundle.putString("intent_extra_normal", courseWrapper.entity.id)
                bundle.putString(IntentUtil.INTENT_CONTENT, courseWrapper.entity.type)
                // apply changes the entity held by the list itself, so the displayed item's
                // content is also emptied before the entity is put in the bundle.
                bundle.putSerializable("intent_extra_from_0", courseWrapper.entity.apply { content = "" })
                bundle.putString("intent_enter_operation_extra", "JiFen_Operation_XianFengSchool")
                context.startActivity(Intent(context, VodPlayerActivity::class.java).putExtras(bundle))
            }
        }
    }
}

/** A red lecture as the tasks tab opens it (red_cl), and the home tab's course grid too. */
fun Fragment.openRedCourse(redCourseWrapper: RedCourseWrapper) {
    // 2: live now, 3: playback
    when(redCourseWrapper.getLiveState()) {
        // Only state 2 opens the live player, passing the whole entity.
        2 -> {
            val context = activity!!
            val bundle = Bundle()
            bundle.putSerializable("intent_extra_normal", redCourseWrapper.entity)
            bundle.putString("intent_enter_operation_extra", "JiFen_Operation_RedDaJiangTang")
            context.startActivity(Intent(context, LiveVideoCourseActivity::class.java).putExtras(bundle))
        }
        // Playback needs a url. A null or empty url shows a wait message instead of opening the
        // player.
        3 -> {
            if (redCourseWrapper.entity.url.isNullOrEmpty()) {
                toast("回放生成中，请稍后")
            } else {
                val context = activity!!
                val bundle = Bundle()
                bundle.putSerializable("intent_extra_normal", redCourseWrapper.entity)
                bundle.putString("intent_enter_operation_extra", "JiFen_Operation_RedDaJiangTang")
                context.startActivity(Intent(context, MiniPlayActivity::class.java).putExtras(bundle))
            }
        }
        else -> {
            toast("直播还未开始～")
        }
    }
}
