/*
 * loadData shows a loading dialog, fetches the detail for userHomeworkId, sets homeWorkIsToAnswer
 * from whether an answer exists, and passes the result to HomeWorkDetailsActivityLoadDataConsumer;
 * a failure dismisses the dialog and shows a toast. HomeWorkDetailsActivityLoadDataRunnable later
 * calls handleTeacherWorkZhanKai, which measures the task and collapses it, and the fold view
 * toggles it through toOpenOrCloseTeacherWork. The fold state lives both in the fields here and in
 * the view model's observables that the layout reads.
 */
package com.pelvavex.redcamp.view.homework

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.HomeWorkDetailsActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.helper.utils.UiUtils
import com.pelvavex.redcamp.model.data.MyPicBean
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDetailsViewModel
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One homework of the user ("MyUserHomeworkId"): the teacher's task with its pictures (collapsed
 * when taller than the minimum height) and the user's answer with its pictures; the write and
 * edit buttons open EditHomeWorkActivity for it.
 */
class HomeWorkDetailsActivity : BaseActivity<HomeWorkDetailsActivityBinding>(), ItemClickPresenter<MyPicBean> {
    val mViewModel: HomeWorkDetailsViewModel by viewModel()

    /**
     * 0 when the extra is missing.
     */
    private val userHomeworkId: Long by lazy { autoWired("MyUserHomeworkId", 0L) }

    private val mTeacherPicAdapter by lazy(HomeWorkDetailsActivityTeacherPicAdapter(this))
    private val mUserPicAdapter by lazy(HomeWorkDetailsActivityUserPicAdapter(this))

    var teacherWorkIsZhanKai = false
    var teacherWorkMaxHeight = 0
    /**
     * The collapsed height, set in initView from 185dp; at density 2 that is 370 px.
     */
    var teacherWorkMinHeight = 0

    override fun getLayoutId(): Int = R.layout.home_work_details_activity

    override fun initView() {
        mBinding.vm = mViewModel
        teacherWorkMinHeight = UiUtils.dip2px(this, 185f)
        mBinding.teacherWorkRv.apply {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = mTeacherPicAdapter
        }
        mBinding.studentWorkRv.apply {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = mUserPicAdapter
        }
    }

    /**
     * onRestart does not run on the first start, so only returns to this screen reload here.
     */
    override fun onRestart() {
        super.onRestart()
        // back from the edit screen: show the answer as now stored
        loadData(true)
    }

    override fun loadData(isRefresh: Boolean) {
        DialogUtils.showLoadingDialog(this)
        // doOnSuccess runs before the consumer, so the flag is already set when the consumer gets
        // the result.
        mViewModel.getMyHomeWorkDataDetailById(userHomeworkId).requestBaseJson(this)
            .doOnSuccess { mViewModel.homeWorkIsToAnswer.set(it.data?.answerInnerVO != null) }
            .subscribe(HomeWorkDetailsActivityLoadDataConsumer(this), Consumer {
                DialogUtils.dismissLoadingDialog()
                toast("作业获取失败，请稍后再试")
            })
    }

    /** The teacher's task, laid out: collapsed when its content is taller than the minimum. */
    fun handleTeacherWorkZhanKai() {
        // This is the content's own height, not the container's, which may have been clamped to
        // the minimum. For example, content of 500 px against a 370 px minimum needs folding.
        teacherWorkMaxHeight = mBinding.teacherWorkAllCl.getChildAt(0).height
        mViewModel.teacherWorkIsNeedZk.set(teacherWorkMaxHeight > teacherWorkMinHeight)
        // Each load starts collapsed, also after a reload from onRestart.
        teacherWorkIsZhanKai = false
        toOpenOrCloseTeacherWork()
    }

    private fun toOpenOrCloseTeacherWork() {
        // When the content fits, nothing changes and the container keeps its height.
        if (!mViewModel.teacherWorkIsNeedZk.get()) return
        mViewModel.teacherWorkIsZhanKai.set(teacherWorkIsZhanKai)
        mViewModel.teacherWorkZkStr.set(if (teacherWorkIsZhanKai) "收起题目" else "展开题目")
        // Assigning layoutParams again makes the view lay out with the new height.
        mBinding.teacherWorkAllCl.layoutParams = mBinding.teacherWorkAllCl.layoutParams.apply {
            height = if (teacherWorkIsZhanKai) teacherWorkMaxHeight else teacherWorkMinHeight
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.teacherWorkZkLl -> {
                teacherWorkIsZhanKai = !teacherWorkIsZhanKai
                toOpenOrCloseTeacherWork()
            }
            R.id.toWriteHomeWorkTv, R.id.studentWorkToEditTv ->
                startActivity(Intent(this, EditHomeWorkActivity::class.java).putExtra("MyUserHomeworkId", userHomeworkId))
        }
    }

    /** The pictures open through the adapters' own click listeners. */
    override fun onItemClick(v: View?, item: MyPicBean) {}
}
