/*
 * A form screen whose fields live in CreateRoomViewModel. The kind comes from a SinglePicker over
 * the categories that loadData fetches, the day from a DatePicker that goes through setDate, and
 * both times from TimePickers as "hour:minute" text. submit() checks the fields in a fixed order
 * and sends create() only when all checks pass. On success it posts EventRoomRefresh, opens the
 * success screen with the new room and closes this one.
 */
package com.pelvavex.redcamp.view.room

import android.content.Intent
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker
import cn.qqtheme.framework.picker.TimePicker
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.CreateRoomActivityBinding
import com.pelvavex.redcamp.event.EventRoomRefresh
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 创建会议: the room's name, kind, day, start and end time (through the pickers) and remarks; the
 * title bar's 创建 starts the room at the backend and opens [RoomSuccessActivity] with it.
 */
class CreateRoomActivity : BaseActivity<CreateRoomActivityBinding>() {
    private val mViewModel: CreateRoomViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.create_room_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText("创建会议")
        mBinding.titleBar.setRightText("创建")
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            override fun onClickRightCtv() = submit()
            override fun onClickRightSecondaryCtv() {}
        })
        mBinding.roomCateLl.setOnClickListener {
            // The picker gets the list as it is at the tap; before loadData has answered, the list
            // is empty.
            SinglePicker(this, mViewModel.roomCateList).apply {
                setTitleText("会议类型")
                setOnItemPickListener(object : SinglePicker.OnItemPickListener<ClassTypeEntity> {
                    override fun onItemPicked(index: Int, item: ClassTypeEntity?) = mViewModel.roomCate.set(item)
                })
            }.show()
        }
        mBinding.dateLl.setOnClickListener {
            DatePicker(this).apply {
                val now = System.currentTimeMillis()
                // Today's year, month and day, each formatted and parsed to Int, become the
                // earliest day the picker offers.
                setRangeStart(now.timeFormat("yyyy").toInt(), now.timeFormat("MM").toInt(), now.timeFormat("dd").toInt())
                setLabelVisible(false)
                setOnDatePickListener(object : DatePicker.OnDatePickListener {
                    override fun onDatePicked(year: String, month: String, day: String) = mViewModel.setDate(year, month, day)
                })
            }.show()
        }
        mBinding.startTimeLl.setOnClickListener { pickTime("开始时间") { mViewModel.startTime.set(it) } }
        mBinding.endTimeLl.setOnClickListener { pickTime("结束时间") { mViewModel.endTime.set(it) } }
    }

    private fun pickTime(title: String, picked: (String) -> Unit) {
        TimePicker(this).apply {
            // Each time picker opens at 9:00, whatever was picked before.
            setTime(9, 0)
            setTitleText(title)
            setOnTimePickListener(object : TimePicker.OnTimePickListener {
                override fun onTimePicked(hour: String, minute: String) = picked("$hour:$minute")
            })
        }.show()
    }

    override fun loadData(refresh: Boolean) {
        mViewModel.getRoomCategories().requestBaseJson(this).subscribe({
            // Clearing first keeps a reload from doubling the kinds; a response without data
            // leaves the list empty.
            mViewModel.roomCateList.clear()
            it.data?.let { list -> mViewModel.roomCateList.addAll(list) }
        }, { it.message?.let { msg -> toast(msg) } })
    }

    private fun submit() {
        // The checks run in order and stop at the first failure, so only one toast shows: first
        // the name, then the other fields, then the time order.
        if (mViewModel.title.get().isNullOrBlank()) {
            toast("请输入会议名称")
            return
        }
        val start = mViewModel.startTime.get()
        val end = mViewModel.endTime.get()
        // dateDay starts as "" and setDate fills it together with month and year, so an empty day
        // means no date was picked. This check also guarantees that create() finds a kind.
        if (mViewModel.roomCate.get() == null || mViewModel.dateDay.get().isNullOrEmpty() || start == null || end == null) {
            toast("信息不完整，请检查并修改")
            return
        }
        // both are "HH:mm", so they compare as text
        if (end <= start) {
            toast("结束时间得大于开始时间")
            return
        }
        mViewModel.create().requestBaseJson(this).subscribe({
            EventBus.getDefault().post(EventRoomRefresh())
            // The new room goes under "intent_extra_normal", the key from which
            // RoomSuccessActivity reads it back as a RoomEntity.
            startActivity(Intent(this, RoomSuccessActivity::class.java).putExtra("intent_extra_normal", it.data))
            finish()
        }, { toast("创建失败：" + it.message) })
    }
}
