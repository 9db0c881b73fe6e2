/*
 * Edits an existing activity: it loads the record by the id passed in the intent, lets the user
 * change date, start and end time, category, linked question and image, and then sends an update.
 * The form state lives in CreateActivitiesViewModel: the mInfo wrapper, the time fields, the
 * category list and the list the image grid shows. This screen owns the pickers and a local
 * imageList copy of that image list. loadData fills mInfo and the image lists, picker callbacks
 * and onActivityResult write back into the view model, and submit checks the form, then posts
 * EventActivityRefresh and closes on success. The grid list and imageList are matched by index, so
 * they must be changed together.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker
import cn.qqtheme.framework.picker.TimePicker
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.ui.ImagePreviewDelActivity
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.aop.annotation.SingleClick
import com.pelvavex.redcamp.databinding.CreateActiviesActivityBinding
import com.pelvavex.redcamp.event.EventActivityRefresh
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivityWrapper
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The screen is also the grid's item presenter, so taps on a cell's image or close view arrive in
 * onItemClick.
 */
class EditActivitiesActivity : BaseActivity<CreateActiviesActivityBinding>(),
    ItemClickPresenter<ImageItem> {
    /**
     * The same view model instance is bound to the layout as vm and supplies the adapter's list.
     */
    private val mViewModel by viewModel<CreateActivitiesViewModel>()

    /**
     * This is the activity id from the "intent_extra_from" extra, with an empty string as the
     * default; it is read once, on first use in loadData.
     */
    private val mId by lazy {
        autoWired("intent_extra_from", "") as String
    }
    /**
     * The adapter displays mViewModel.list itself, so adding to or removing from that list is what
     * changes the grid.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<ImageItem>(mContext, R.layout.item_image, mViewModel.list).apply {
            setItemPresenter(this@EditActivitiesActivity)
        }
    }
    /**
     * Each picker is built on the first tap and kept, so its settings and listeners are set up
     * only once and reused on later taps.
     */
    private var mDataPicker: DatePicker? = null
    private var mStartTime: TimePicker? = null
    private var mEndTime: TimePicker? = null
    private var mSinglePicker: SinglePicker<ClassTypeEntity>? = null
    /**
     * This is the selection without the empty placeholder cell that mViewModel.list may end with;
     * it is the list handed to the preview and image picker screens.
     */
    val imageList = ArrayList<ImageItem>()
    /**
     * The image picker and the question selector both use REQUEST_CODE_SELECT, so onActivityResult
     * tells them apart by resultCode.
     */
    private val REQUEST_CODE_SELECT = 100
    private val REQUEST_CODE_PREVIEW = 101

    /**
     * With isClick true (the user tapped the category row while the list was empty), the picker
     * opens once data arrives and network errors are toasted. Calls from loadData fail silently.
     * doFinally dismisses the loading dialog on both paths, even when loadData never showed one.
     */
    private fun getActivityCate(isClick: Boolean = false) {
        mViewModel.activityCate_2.doFinally {
            DialogUtils.dismissLoadingDialog()
        }.requestBaseJson(this)
            .subscribe({
                it.data?.apply {
                    mViewModel.activityCate.clear()
                    // A leading entry titled "全部" is dropped so only concrete categories are
                    // offered; for example, [全部, A, B] becomes [A, B].
                    val list = if (first().title == "全部") {
                        subList(1, size)
                    } else {
                        this
                    }
                    mViewModel.activityCate.addAll(list)
                    // The picker is reopened only when something loaded, so an empty result does
                    // not lead straight back into another fetch through onClickActivityCate.
                    if (isClick && mViewModel.activityCate.isNotEmpty()) onClickActivityCate()
                }
                // This toast fires for a missing or empty list whether or not the user tapped.
                if (it.data.isNullOrEmpty()) {
                    toast("活动类型列表为空！")
                }
            }, {
                if (isClick) {
                    toast("网络异常，请稍后重试！")
                }
            })
    }

    /**
     * When there are no categories yet, this shows a loading dialog and fetches with isClick true;
     * the picker is then built from the filled list on the re-entry from getActivityCate.
     */
    private fun onClickActivityCate() {
        if (mViewModel.activityCate.isEmpty()) {
            DialogUtils.showLoadingDialog(this)
            getActivityCate(true)
            return
        }
        if (mSinglePicker == null)
            mSinglePicker = SinglePicker(this, mViewModel.activityCate).apply {
                setCanLoop(true)
                setCancelVisible(true)
                setTopBackgroundColor(-0x1)
                setTopLineVisible(false)
                setTopPadding(50)
                setTextColor(0x999999)
                setSubmitTextSize(14)
                setTextSize(14)
                setSelectedTextColor(color(R.color.color_252525))
                setCancelTextSize(16)
                setTitleText("会议类型")
                setTitleTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setTopLineColor(color(R.color.line_gray))
                setSubmitTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4f)
                // The chosen entry goes into mInfo's category observable; this assumes loadData
                // has already set mInfo, since the !! throws otherwise.
                setOnItemPickListener { _, item ->
                    mViewModel.mInfo.get()!!.category.set(item)
                }
            }
        mSinglePicker?.show()
    }

    /**
     * The range ends on 31 December of next year, and today is selected at first; if the current
     * year is Y, the last pickable date is Y+1-12-31.
     */
    private fun onClickBirth() {
        if (mDataPicker == null)
            mDataPicker = DatePicker(this).apply {
                setCanLoop(false)
                setCancelVisible(true)
                setTopBackgroundColor(-0x1)
                setTopLineVisible(false)
                setTextColor(0x999999)
                setSubmitTextSize(14)
                setTextSize(14)
                setSelectedTextColor(color(R.color.color_252525))
                setCancelTextSize(16)
                setTitleTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setTopLineColor(color(R.color.line_gray))
                setSubmitTextColor(color(R.color.color_252525))
                setTopPadding(50)
                setLineSpaceMultiplier(4f)
                val date = System.currentTimeMillis()
                val year = date.timeFormat("yyyy").toInt()
                val month = date.timeFormat("MM").toInt()
                val day = date.timeFormat("dd").toInt()
                setRangeEnd(year + 1, 12, 31)
                setSelectedItem(
                    year,
                    month,
                    day
                )
                setLabelVisible(false)
                // The picked year, month and day are handed to the view model's getWeekOfDate.
                setOnDatePickListener { year, month, day ->
                    mViewModel.getWeekOfDate(year, month, day)
                }

                // 滚动时在标题上显示当前选中的日期
                setOnWheelListener(object : DatePicker.OnWheelListener {
                    // Each wheel callback combines the value just scrolled with the other two
                    // current selections, so the title always shows a full year-month-day.
                    override fun onYearWheeled(index: Int, year: String) {
                        setTitleText("$year-$selectedMonth-$selectedDay")
                    }

                    override fun onMonthWheeled(index: Int, month: String) {
                        setTitleText("$selectedYear-$month-$selectedDay")
                    }

                    override fun onDayWheeled(index: Int, day: String) {
                        setTitleText("$selectedYear-$selectedMonth-$day")
                    }
                })
            }
        mDataPicker?.show()
    }

    private fun onClickStartTime() {
        if (mStartTime == null)
            mStartTime = TimePicker(this).apply {
                setCanLoop(false)
                setCancelVisible(true)
                setTopBackgroundColor(-0x1)
                setTopLineVisible(false)
                setTopPadding(50)
                setTextColor(0x999999)
                setSubmitTextSize(14)
                setTextSize(14)
                setSelectedTextColor(color(R.color.color_252525))
                setCancelTextSize(16)
                // The start picker opens at 9:00 by default.
                setTime(9, 0)
                setTitleText("开始时间")
                setTitleTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setTopLineColor(color(R.color.line_gray))
                setSubmitTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4f)
                setOnTimePickListener { hour, minute ->
                    mViewModel.setStartTime(hour, minute)
                }
            }
        mStartTime?.show()
    }

    private fun onClickEndTime() {
        if (mEndTime == null)
            mEndTime = TimePicker(this).apply {
                setCanLoop(false)
                setCancelVisible(true)
                setTopBackgroundColor(-0x1)
                setTopLineVisible(false)
                setTopPadding(50)
                setTextColor(0x999999)
                setSubmitTextSize(14)
                setTextSize(14)
                setSelectedTextColor(color(R.color.color_252525))
                setCancelTextSize(16)
                // The end picker opens at the chosen start time, or at 9:00 if none is set.
                // Because the picker is cached, only the start time at its first opening is used.
                if (mViewModel.startHour.isNotEmpty())
                    setTime(mViewModel.startHour.toInt(), mViewModel.startMin.toInt())
                else
                    setTime(9, 0)
                setTitleText("结束时间")
                setTitleTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setTopLineColor(color(R.color.line_gray))
                setSubmitTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4f)
                setOnTimePickListener { hour, minute ->
                    mViewModel.setEndTime(hour, minute)
                }
            }
        mEndTime?.show()
    }

    /**
     * Checks run in order: form completeness and the first image, then that the end is after the
     * start. Only then is the update request sent.
     */
    private fun submit() {
        val info = mViewModel.mInfo.get()!!
        // list[0] is the first grid cell; an empty path there means no image is selected, only the
        // placeholder.
        if (info.isInfoInValid() || mViewModel.list[0]!!.path.isNullOrEmpty()) {
            toast("信息不完整，请检查并修改")
            return
        }
        // Hours are compared first, and minutes only when the hours are equal; equal times are
        // rejected. For example, start 9:30 and end 9:30 fails, while end 9:31 passes.
        if (mViewModel.endHour < mViewModel.startHour) {
            toast("结束时间得大于开始时间")
            return
        }
        if (mViewModel.endHour == mViewModel.startHour) {
            if (mViewModel.endMin <= mViewModel.startMin) {
                toast("结束时间得大于开始时间")
                return
            }
        }
        DialogUtils.showLoadingDialog(this, msg = "正在编辑请稍候")
        mViewModel
            .update()
            .doFinally {
                DialogUtils.dismissLoadingDialog()
            }.requestBaseJson(this)
            .subscribe({
                toast("编辑成功")
                // The refresh event is posted before finish so listening screens can reload the
                // edited activity.
                EventBus.getDefault().post(EventActivityRefresh())
                finish()
            }, {
                toast("编辑失败：${it.message}")
            })
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // The right title action, labelled "保存", triggers submit; the other title bar callbacks do
        // nothing.
        mBinding.titleBar.setTitleText("编辑活动")
        mBinding.titleBar.setRightText("保存")
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
            }

            override fun onClickTitleCtv() {
            }

            override fun onClickRightSecondaryCtv() {
            }

            override fun onClickRightCtv() {
                submit()
            }
        })
        mBinding.recyclerView.apply {
            // The image grid uses four columns and is made non-focusable.
            layoutManager = GridLayoutManager(mContext, 4)
            isFocusable = false
            adapter = mAdapter
        }
        mBinding.dateLl.setOnClickListener {
            onClickBirth()
        }
        mBinding.startTv.setOnClickListener {
            onClickStartTime()
        }
        mBinding.endTv.setOnClickListener {
            onClickEndTime()
        }
        mBinding.cateLl.setOnClickListener {
            onClickActivityCate()
        }
        // Opens the question selector with the current report id as "intent_extra_normal"; the
        // choice comes back under REQUEST_CODE_SELECT with resultCode 996.
        mBinding.questionLl.setOnClickListener {
            startActivityForResult(
                Intent(mContext, SelectQuestionActivity::class.java).putExtra(
                    "intent_extra_normal",
                    mViewModel.mInfo.get()!!.report.get()?.id
                ), REQUEST_CODE_SELECT
            )
        }
    }

    override fun getLayoutId() = R.layout.create_activies_activity

    /**
     * The category fetch runs alongside the detail request, in silent mode.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.startLoad()
        getActivityCate()
        mViewModel.getActivityDetail(mId)
            .requestBaseJson(this)
            .subscribe({
                mViewModel.stopLoad()
                // mInfo is set before setDateInfo so that the date and time fields are filled from
                // the loaded record.
                mViewModel.mInfo.set(CreateActivityWrapper(it.data!!))
                mViewModel.setDateInfo()
                // The stored photo becomes a single ImageItem in both lists. If that path is not
                // an existing local file, tapping it opens the image picker rather than the
                // preview.
                imageList.add(ImageItem().apply {
                    path = it.data!!.photo
                })
                mViewModel.list.addAll(imageList)
            }, {
                // A failed load sets status -1 and toasts the error message, if there is one.
                mViewModel.setStatus(-1)
                it.message?.apply {
                    toast(this)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The picker result replaces the whole selection in both lists, and no placeholder
            // cell is added.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                val images =
                    data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? ArrayList<ImageItem>
                if (images != null) {
                    imageList.clear()
                    imageList.addAll(images)
                    mViewModel.list.clear()
                    mViewModel.list.addAll(imageList)
                }
            }
        }
        //选择问题返回
        else if (resultCode == 996) {
            // The returned ClassTypeEntity becomes mInfo's report; a missing or wrongly typed
            // extra leaves the report unchanged.
            if (requestCode == REQUEST_CODE_SELECT) {
                val classType =
                    data?.getSerializableExtra("intent_extra_normal") as? ClassTypeEntity
                classType?.apply {
                    mViewModel.mInfo.get()!!.report.set(this)
                }
            }
        }
        //预览返回
        else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                val images =
                    data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS) as? ArrayList<ImageItem>
                // The preview may have deleted images. The result replaces both lists, and if
                // nothing is left a placeholder is re-added so the grid keeps a cell to tap.
                if (images != null) {
                    imageList.clear()
                    imageList.addAll(images)
                    mViewModel.list.clear()
                    mViewModel.list.addAll(imageList)
                    if (imageList.isEmpty()) {
                        mViewModel.list.add(ImageItem())
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The view model's cache is cleared before the base class tears the screen down.
        mViewModel.clearCache()
        super.onDestroy()
    }

    @SingleClick
    override fun onItemClick(v: View?, item: ImageItem) {
        when (v?.id) {
            //点击图片
            R.id.iv_img -> {
                //打开预览
                if (!TextUtils.isEmpty(item.path) && File(item.path).exists()) {
                    val intent = Intent(this@EditActivitiesActivity, ImagePreviewDelActivity::class.java)
                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageList)
                    intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, imageList.indexOf(item))
                    intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true)
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW)
                } else {
                    val intent = Intent(this@EditActivitiesActivity, ImageGridActivity::class.java)
                    intent.putExtra(
                        ImageGridActivity.EXTRAS_IMAGES,
                        if (!TextUtils.isEmpty(item.path) && File(item.path).exists()) imageList else ArrayList<ImageItem>()
                    )
                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                }
            }
            //点击 x
            R.id.iv_close -> {
                // The index found in imageList is used on the grid list too, which relies on both
                // lists sharing the same order. If the sizes match after removal, no placeholder
                // remains, so one is added; for example, [a] in both lists becomes an empty
                // imageList and a grid list holding one empty cell.
                val index = imageList.indexOf(item)
                imageList.removeAt(index)
                mViewModel.list.removeAt(index)
                if (mViewModel.list.size == imageList.size) {
                    mViewModel.list.add(ImageItem())
                }
            }
        }
    }
}
