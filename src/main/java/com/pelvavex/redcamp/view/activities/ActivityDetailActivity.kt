/*
 * Loads one activity by id and shows it through the view model's mInfo. setStatus reports the
 * outcome: 1 for data, -2 for an answer without data, and -1 for a failure. A sign-up shows a
 * loading dialog. On success it posts EventActivityRefresh so the listening lists reload, then
 * fetches the detail again.
 */
package com.pelvavex.redcamp.view.activities

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ActivityDetailActivityBinding
import com.pelvavex.redcamp.event.EventActivityRefresh
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.ActivityDetailViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.BackDelegate
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity whose id is the "intent_extra_from" extra (as the scanned code names it); its
 * bottom button signs the user up while the activity is open to it.
 */
class ActivityDetailActivity : BaseActivity<ActivityDetailActivityBinding>(), LoadingInterface {
    private val mId: String by lazy { autoWired("intent_extra_from", "") }
    private val mViewModel: ActivityDetailViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_detail_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setTitleText("活动详情")
        mBinding.titleBar.hiddenRightCtv()
        mBinding.titleBar.delegate = BackDelegate(this)
        mBinding.bottomBtn.setOnClickListener {
            // Before the first load mInfo is null, and null is not false, so a tap at that point
            // does nothing.
            if (mViewModel.mInfo.get()?.notClick == false) register()
        }
    }

    override fun onRefresh() = loadData(true)

    override fun loadData(refresh: Boolean) {
        mViewModel.getDetail(mId).requestBaseJson(this).subscribe({
            // mInfo is replaced only when data came back, so an empty answer leaves any earlier
            // item on screen while the status becomes -2.
            it.data?.let { entity -> mViewModel.mInfo.set(ActivitiesItemWrapper(entity)) }
            mViewModel.setStatus(if (it.data == null) -2 else 1)
        }, {
            // The error message, if there is one, is toasted. mInfo keeps whatever it held.
            it.message?.let { msg -> toast(msg) }
            mViewModel.setStatus(-1)
        })
    }

    private fun register() {
        DialogUtils.showLoadingDialog(this)
        mViewModel.register(mId)
            .doFinally { DialogUtils.dismissLoadingDialog() }
            .requestBaseJson(this)
            .subscribe({
                toast("报名成功")
                EventBus.getDefault().post(EventActivityRefresh())
                // Fetches the new state. Because mInfo is already set, getDetail does not start
                // the loading state again.
                loadData(true)
            }, {
                it.message?.let { msg -> toast(msg) }
            })
    }
}
