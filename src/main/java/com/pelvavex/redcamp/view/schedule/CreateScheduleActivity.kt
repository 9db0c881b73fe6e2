/*
 * Lets the user write a schedule for a date passed in as year, month and day extras, pick its time
 * with a clock dialog, and save it through CreateScheduleViewModel. The title shows that date and
 * the title bar's right button saves. A successful save posts a ScheduleEvent on EventBus and then
 * closes the screen; a failure only shows the error text.
 */
package com.pelvavex.redcamp.view.schedule

import android.app.TimePickerDialog
import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.CreateScheduleActivityBinding
import com.pelvavex.redcamp.event.ScheduleEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 创建日程: the content and start time of a schedule on the date (CreateSchedule_TimeTitle_Year/Month/Day)
 * that ScheduleShowActivity had selected; a saved schedule is announced with a ScheduleEvent.
 */
class CreateScheduleActivity : BaseActivity<CreateScheduleActivityBinding>() {

    private val mViewModel: CreateScheduleViewModel by viewModel()

    /**
     * Read lazily from the extras with a default of 0, so a missing extra shows as 0年 in the title
     * and saves as 0000 in the date.
     */
    private val year by lazy { autoWired("CreateSchedule_TimeTitle_Year", 0) }
    private val month by lazy { autoWired("CreateSchedule_TimeTitle_Month", 0) }
    private val day by lazy { autoWired("CreateSchedule_TimeTitle_Day", 0) }

    override fun getLayoutId(): Int = R.layout.create_schedule_activity

    override fun loadData(isRefresh: Boolean) {
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // Both fields can be prefilled by extras; with no time extra and no pick, the time stays
        // empty and saving sends ":00".
        mViewModel.content.set(autoWired("CreateSchedule_Content", ""))
        mViewModel.timeStr.set(autoWired("CreateSchedule_Time", ""))
        mBinding.titleBar.setTitleText("${year}年${month}月${day}日")
        mBinding.titleBar.setRightText("保存")
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickTitleCtv() {
            }

            override fun onClickRightCtv() {
                save()
            }

            override fun onClickRightSecondaryCtv() {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The picker always opens at 09:00 in 24-hour mode, whatever time is already set;
            // picking 7:05 stores "07:05".
            R.id.createScheduleTimeLl -> TimePickerDialog(this, { _, hour, minute ->
                mViewModel.timeStr.set(String.format("%02d:%02d", hour, minute))
            }, 9, 0, true).show()
        }
    }

    private fun save() {
        // Zero-padded with no month offset applied here: year 2024, month 3, day 7 give
        // "2024-03-07".
        val date = String.format("%04d-%02d-%02d", year, month, day)
        mViewModel.addSchedule(date).requestBaseJson(this).subscribe(Consumer {
            toast("创建成功")
            // Posted only after a successful save, carrying the tag CreateSchedulePageRefresh and
            // the same year, month and day that were saved.
            EventBus.getDefault().post(ScheduleEvent("CreateSchedulePageRefresh", year, month, day))
            finish()
        }, Consumer { e: Throwable -> toast(e.message.toString()) })
    }
}
