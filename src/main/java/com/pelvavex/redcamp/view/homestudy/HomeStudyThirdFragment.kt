/*
 * Shows one tab of study plans, fixed to one category and one study status, in a list with
 * pull-to-refresh and load-more. Swipe gestures, onRefresh and matching EventBus events all go
 * through pullData, which adds wrapped rows to mViewModel.mList and reports the page size back to
 * the view model. The adapter renders that same list and sends row taps to openStudyPlan. For
 * category 1 or 2 it fetches the plan detail behind a loading dialog, then opens the video player
 * or an exam page; for category 3 it opens the training page directly, and not-started or expired
 * items get a toast instead.
 */
package com.pelvavex.redcamp.view.homestudy

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.HomeStudyThirdFragmentBinding
import com.pelvavex.redcamp.event.HomeStudyEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.remote.neiXun_KaoShi
import com.pelvavex.redcamp.model.remote.neiXun_KaoShi_Result
import com.pelvavex.redcamp.model.remote.neiXun_PeiXunPlan
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.home.viewmodel.HomeStudyPlanItemWrapper
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudyThirdViewModel
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页-学习中的培训、课程、考试
 * 我的学习--在学、已学
 */
class HomeStudyThirdFragment : BaseFragment<HomeStudyThirdFragmentBinding>(), LoadingInterface, ItemClickPresenter<HomeStudyPlanItemWrapper> {
    override fun getLayoutId(): Int = R.layout.home_study_third_fragment

    private val mViewModel: HomeStudyThirdViewModel by viewModel()
    /**
     * Both values come through autoWired with a fallback of 0 and are computed once, on first use,
     * so they stay the same for this fragment instance.
     */
    private val myCategory: Int by lazy { autoWired("Home_Study_Tab_Type", 0) }//学习类目(0-培训 1-课程 2-考试)
    private val type: Int by lazy { autoWired("Home_Study_Status", 0) }//学习状态（0：在学、1：已结束）
    /**
     * The adapter is built over mViewModel.mList itself, the same list that pullData clears and
     * fills, and it sends item clicks to this fragment's onItemClick.
     */
    private val mAdapter: SingleTypeAdapter<HomeStudyPlanItemWrapper> by lazy {
        SingleTypeAdapter<HomeStudyPlanItemWrapper>(mContext, R.layout.item_home_study_data, mViewModel.mList).apply {
            setItemPresenter(this@HomeStudyThirdFragment)
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Load-more passes false, so existing rows are kept and the new page is appended; refresh
        // passes true.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun loadData(isRefresh: Boolean) {
        pullData(isRefresh)
    }

    /**
     * @param isRefresh Boolean 是否是刷新操作
     */
    private fun pullData(isRefresh: Boolean) {
        // stopLoad runs first on both success and error, so the loading indicator ends however the
        // request finishes.
        mViewModel.getHomeStudyDataList(isRefresh, type, myCategory).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // A refresh that returns a null or empty page keeps the old rows, because clearing
            // only happens inside this branch; e.g. a refresh with 0 rows leaves 10 shown rows and
            // reports size 0 to setRefreshStatus.
            if (it.data?.isNotEmpty() == true) {
                //请求到的数据不为空时才需要判断是否清空列表
                if (isRefresh) mViewModel.mList.clear()
                mViewModel.mList.addAll(it.data!!.map { HomeStudyPlanItemWrapper(it) })
            }
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
        }, {
            mViewModel.stopLoad()
            // A failed refresh drops every row, so the empty check below always sets status -1; a
            // failed load-more keeps the rows and changes status only if the list was already
            // empty.
            if (isRefresh) {
                mViewModel.mList.clear()
            }
            if (mViewModel.mList.size <= 0) {
                mViewModel.setStatus(-1)
            }
        })
    }

    /**
     * The binding gets this fragment as its refresh handler, so this path always reloads from the
     * start, like a swipe refresh.
     */
    override fun onRefresh() {
        pullData(true)
    }

    /**
     * 刷新学习-课程/考试/培训列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: Any?) {
        // Only HomeStudyEvent strings that match this fragment's category trigger a reload; e.g.
        // "RefreshStudyKaoShi" reloads the category 2 fragments for both statuses, and any other
        // string is ignored.
        if (event != null) {
            if (event is HomeStudyEvent) {
                when (event.event) {
                    "RefreshStudyKeCheng" -> {
                        if (myCategory == 1) {
                            Log.e("首页-学习  ", type.toString())
                            pullData(true)
                        }
                    }
                    "RefreshStudyKaoShi" -> {
                        Log.e("刷新学习考试 =====", "刷新学习考试")
                        if (myCategory == 2) {
                            pullData(true)
                        }
                    }
                    "RefreshStudyPeiXun" -> {
                        if (myCategory == 0) {
                            pullData(true)
                        }
                    }
                    else ->
                    {}
                }
            }
        }
    }

    /**
     * The fragment's own study status is passed, so on the ended tab noStart is not checked and
     * finished exams go to the result page.
     */
    override fun onItemClick(view: View?, item: HomeStudyPlanItemWrapper) = openStudyPlan(item, type, mViewModel)
}

/**
 * type == 0 且 item.noStart == true：还没有开始
 * item.guoQi == true：已经过期
 * 考试在 type == 1 时跳转到结果页面
 * A plan row of this list (type its study status) or of the home tab (type 0) opens here.
 */
fun Fragment.openStudyPlan(item: HomeStudyPlanItemWrapper, type: Int, mViewModel: HomeStudyThirdViewModel) {
    // Going by the toasts, item.category uses 1 for course, 2 for exam and 3 for training, a
    // different numbering from myCategory; any other value does nothing.
    when (item.category) {
        1 -> {
            // noStart blocks only when type is 0; with any other type the expiry check comes next.
            if (type == 0 && item.noStart) {
                toast("课程还未开始，请耐心等待")
            } else {
                if (item.guoQi) {
                    toast("当前课程已过期，无法查看")
                } else {
                    // The dialog opens before the request and doFinally closes it on success or
                    // error; activity!! throws if the fragment has no activity.
                    DialogUtils.showLoadingDialog(activity!!, false, false, "请稍后")
                    mViewModel.getPlanDetail(item.id).doFinally {
                        DialogUtils.dismisDialog()
                    }.requestBaseJson(this@openStudyPlan).subscribe({
                        // Only the first detail entry is used, and a null or empty planId is sent
                        // as "0".
                        if (it.data?.planDetailList?.isNotEmpty() == true) {
                            val detailId = it.data!!.planDetailList!![0]?.detailId
                            // This local type is the detail's string type from the response
                            // and shadows the list's Int type (study status) inside this
                            // callback.
                            val type = it.data!!.planDetailList!![0]?.type
                            var planId = it.data!!.planDetailList!![0]?.planId
                            if (planId.isNullOrEmpty()) {
                                planId = "0"
                            }
                            // The player opens only for detail type "01" or "02" with a non-empty
                            // detailId; anything else does nothing and shows no message.
                            if (!detailId.isNullOrEmpty() && !type.isNullOrEmpty() && (TextUtils.equals(
                                    "01",
                                    type
                                ) || TextUtils.equals("02", type))
                            ) {
                                val context = activity!!
                                val bundle = Bundle()
                                // The player gets the detail id, the detail type and the plan id
                                // under these three keys.
                                bundle.putString("intent_extra_normal", detailId)
                                bundle.putString(IntentUtil.INTENT_CONTENT, type)
                                bundle.putString("intent_extra_from", planId)
                                val intent = Intent(context, VodPlayerActivity::class.java)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }
                    }, {
                        // Any request failure, whatever the cause, shows this same generic toast.
                        toast("数据获取失败，请稍后再试")
                    })
                }
            }
        }
        2 -> {
            if (type == 0 && item.noStart) {
                toast("考试还未开始，请耐心等待")
            } else {
                if (item.guoQi) {
                    toast("当前考试已过期，无法查看")
                } else {
                    DialogUtils.showLoadingDialog(activity!!, false, false, "请稍后")
                    // This mirrors the course branch, but the detail type is not checked, so any
                    // non-empty detailId leads to a page.
                    mViewModel.getPlanDetail(item.id).doFinally {
                        DialogUtils.dismisDialog()
                    }.requestBaseJson(this@openStudyPlan).subscribe({
                        if (it.data?.planDetailList?.isNotEmpty() == true) {
                            val detailId = it.data!!.planDetailList!![0]?.detailId
                            var planId = it.data!!.planDetailList!![0]?.planId
                            if (planId.isNullOrEmpty()) {
                                planId = "0"
                            }
                            if (!detailId.isNullOrEmpty()) {
                                // No local type is declared in this branch, so this is the
                                // list's study status: 1 (ended) opens the result page,
                                // anything else opens the exam itself.
                                if (type == 1) {
                                    // The query is appended straight to the base constant; e.g.
                                    // detailId "12" and planId "0" give neiXun_KaoShi +
                                    // "examId=12&planId=0" on the other path.
                                    activity!!.intentToUrl(neiXun_KaoShi_Result + "examId=$detailId", null, specialKey = "KaoShiNoGoBack")
                                } else {
                                    activity!!.intentToUrl(neiXun_KaoShi + "examId=$detailId&planId=$planId", null, specialKey = "KaoShiNoGoBack")
                                }
                            }
                        }
                    }, {
                        toast("数据获取失败，请稍后再试")
                    })
                }
            }
        }
        3 -> {
            if (type == 0 && item.noStart) {
                toast("培训还未开始，请耐心等待")
            } else {
                if (item.guoQi) {
                    toast("当前培训已过期，无法查看")
                } else {
                    // Training makes no detail request; the item's own id is appended as the id
                    // parameter.
                    activity!!.intentToUrl(neiXun_PeiXunPlan + "id=${item.id}", null)
                }
            }
        }
        else -> {

        }
    }
}
