/*
 * Lets the user fill in and publish an activity: the layout is bound to a view model, and tapping
 * the category, date, start and end rows opens pickers that write their choices back into that
 * view model. The image grid shows the view model's list, which holds the picked images and
 * sometimes one trailing empty ImageItem that acts as the add button. imageList mirrors only the
 * real images in the same order, so one index works for both lists. Categories load in loadData,
 * and they load again on demand when the category picker is opened while its list is still empty.
 * submit checks the form, the first image and that the end time comes after the start time, then
 * calls create, posts refresh events and closes the screen.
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
import com.pelvavex.redcamp.event.JiFenEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is also the grid's item presenter, so taps on the image and close views of each
 * cell arrive in onItemClick.
 */
class CreateActivitiesActivity : BaseActivity<CreateActiviesActivityBinding>(), ItemClickPresenter<ImageItem>  {
    private val mViewModel: CreateActivitiesViewModel by viewModel()

    /**
     * Built lazily on the view model's list, so adding to or removing from that list is what
     * changes the grid.
     */
    private val mAdapter: SingleTypeAdapter<ImageItem> by lazy {
        SingleTypeAdapter(mContext, R.layout.item_image, mViewModel.getList()).apply {
            this.setItemPresenter(this@CreateActivitiesActivity)
        }
    }
    /**
     * Holds only real selections, never the empty placeholder, and stays index-aligned with the
     * front of the view model list.
     */
    private val imageList = ArrayList<ImageItem>()
    /**
     * REQUEST_CODE_SELECT serves both the image grid and SelectQuestionActivity; onActivityResult
     * tells them apart by resultCode (ImagePicker.RESULT_CODE_ITEMS versus 996).
     */
    private val REQUEST_CODE_SELECT = 100
    private val REQUEST_CODE_PREVIEW = 101


    override fun getLayoutId(): Int = R.layout.create_activies_activity

    /**
     * Each picker is created on first use and then reused, so it keeps its configuration and its
     * last position between openings.
     */
    private var mSinglePicker: SinglePicker<ClassTypeEntity>? = null
    private var mDataPicker: DatePicker? = null
    private var mStartTime: TimePicker? = null
    private var mEndTime: TimePicker? = null

    /**
     * isClick is true only on the path started by tapping the category row: on success it then
     * opens the picker, and on failure it shows the network toast. A fetch from loadData fails
     * silently.
     */
    private fun getActivityCate(isClick: Boolean = false){


        // Fetches categories and copies them into the list returned by getActivityCate().
        // doFinally closes the loading dialog whether the call succeeds or fails.
        mViewModel.getActivityCate_2()
            .doFinally {
                DialogUtils.dismissLoadingDialog()
            } //关闭进度条对话框
            .requestBaseJson(this)
            .subscribe({
                if(it.data != null){
                    mViewModel.getActivityCate().clear() //清空
                    //去掉api的第一项： 全部
                    val modifyList = if("全部" == it.data.firstOrNull()?.title) it.data.subList(1,it.data.size) else it.data
                    mViewModel.getActivityCate().addAll(modifyList)
                    // The isNotEmpty check matters: onClickActivityCate with an empty list would
                    // call getActivityCate(true) again and loop on every empty response.
                    if(isClick && mViewModel.getActivityCate().isNotEmpty()){
                        onClickActivityCate()
                    }
                }
                //数据显示
                if(it.data.isNullOrEmpty()){
                    toast("活动类型列表为空！")
                }
            },{
                if(isClick){
                    toast("网络异常，请稍后重试！")
                }
            })
    }


    private fun onClickActivityCate(){
        //方法会被调用两次，避免第一次在弹窗列表没数据
        if(mViewModel.getActivityCate().isEmpty()){
            DialogUtils.showLoadingDialog(this)
            getActivityCate(true)
            return
        }
        if(mSinglePicker == null){
            // Built only once, on the first open that finds categories, from the view model's
            // category list.
            mSinglePicker = SinglePicker<ClassTypeEntity>(this, mViewModel.getActivityCate()).apply {
                setCanLoop(true)
                setCancelVisible(true)
                setTopBackgroundColor(0xFFFFFFFF.toInt())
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
                setLineSpaceMultiplier(4.0F)
                setOnItemPickListener(object: SinglePicker.OnItemPickListener<ClassTypeEntity>{
                    override fun onItemPicked(index: Int, item: ClassTypeEntity?) {
                        // The chosen category goes into the info's category field. The !! expects
                        // the view model's info to be set already.
                        mViewModel.getMInfo().get()!!.category.set(item)
                    }
                })
            }
        }
        mSinglePicker?.show()
    }


    /**
     * Opens the date picker. The picked year, month and day strings go to getWeekOfDate in the
     * view model.
     */
    private fun onClickBirth(){
        if(mDataPicker == null){
            mDataPicker = DatePicker(this).apply {
                setCanLoop(false)
                setCancelVisible(true)
                setTopBackgroundColor(0xFFFFFFFF.toInt())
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
                setLineSpaceMultiplier(4.0F)
            val currentMillis = System.currentTimeMillis()
            // timeFormat gives strings that are parsed to ints. If today falls in year Y, the
            // picker defaults to today and its last selectable date is 31 December of Y+1.
            val defaultYear = currentMillis.timeFormat("yyyy").toInt()
            val defaultMonth = currentMillis.timeFormat("MM").toInt()
            val defaultDay = currentMillis.timeFormat("dd").toInt()
            setRangeEnd(defaultYear + 1, 12, 31)
                setSelectedItem(defaultYear, defaultMonth, defaultDay)
                setLabelVisible(false)
                setOnDatePickListener(object: cn.qqtheme.framework.picker.DatePicker.OnDatePickListener{
                    override fun onDatePicked(year: String, month: String, day: String) {
                        mViewModel.getWeekOfDate(year, month, day)
                    }
                })
                // 滚动时在标题显示当前选中的日期
                setOnWheelListener(object: DatePicker.OnWheelListener{
                    override fun onYearWheeled(index: Int, year: String) {
                        // Each wheel callback carries only its own value, so the other two parts
                        // of the title come from the picker's current selection.
                        setTitleText(year + "-" + selectedMonth + "-" + selectedDay)
                    }

                    override fun onMonthWheeled(index: Int, month: String) {
                        setTitleText(selectedYear + "-" + month + "-" + selectedDay)
                    }

                    override fun onDayWheeled(index: Int, day: String) {
                        setTitleText(selectedYear + "-" + selectedMonth + "-" + day)
                    }
                })

            }
        }
        mDataPicker?.show()
    }


    private fun onClickStartTime(){
        if(mStartTime == null){
            // Opens at 09:00 by default. The picked strings are stored through setStartTime, and
            // both submit and the end picker read them back.
            mStartTime = TimePicker(this).apply {
                setCanLoop(false)
                setCancelVisible(true)
                setTopBackgroundColor(0xFFFFFFFF.toInt())
                setTopLineVisible(false)
                setTopPadding(50)
                setTextColor(0x999999)
                setSubmitTextSize(14)
                setTextSize(14)
                setSelectedTextColor(color(R.color.color_252525))
                setCancelTextSize(16)
                setTime(9, 0)
                setTitleText("开始时间")
                setTitleTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setTopLineColor(color(R.color.line_gray))
                setSubmitTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4.0F)
                setOnTimePickListener(object: TimePicker.OnTimePickListener{
                    override fun onTimePicked(hour: String, minute: String) {
                        mViewModel.setStartTime(hour, minute)
                    }
                })
            }
        }
        mStartTime?.show()
    }


    private fun onClickEndTime(){
        if(mEndTime == null){
            mEndTime = TimePicker(this).apply {
                setCanLoop(false)
                setCancelVisible(true)
                setTopBackgroundColor(0xFFFFFFFF.toInt())
                setTopLineVisible(false)
                setTopPadding(50)
                setTextColor(0x999999)
                setSubmitTextSize(14)
                setTextSize(14)
                setSelectedTextColor(color(R.color.color_252525))
                setCancelTextSize(16)
                // Starts at the chosen start time if one exists, otherwise at 09:00. This runs
                // only when the picker is first built, so a start time changed later does not move
                // it.
                if(mViewModel.getStartHour().isNotEmpty()){
                    setTime(mViewModel.getStartHour().toInt(),mViewModel.getStartMin().toInt())
                }else{
                    setTime(9,0)
                }
                setTitleText("结束时间")
                setTitleTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setTopLineColor(color(R.color.line_gray))
                setSubmitTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4.0F)
                setOnTimePickListener(object: TimePicker.OnTimePickListener{
                    override fun onTimePicked(hour: String, minute: String) {
                        mViewModel.setEndTime(hour, minute)
                    }
                })
            }
        }
        mEndTime?.show()
    }

    private fun submit(){
        // If the first grid entry has no path, it is the placeholder, which means no image has
        // been picked yet.
        if(mViewModel.getMInfo().get()!!.isInfoInValid() ||
            mViewModel.getList().get(0)!!.path.isNullOrEmpty()){
            toast("信息不完整，请检查并修改")
            return//没有选择图片的话也不让发布
        }
        // The hours are compared as strings with compareTo, so the order is by character; an end
        // hour of "08" against a start hour of "09" is rejected.
        if(mViewModel.getEndHour().compareTo(mViewModel.getStartHour())<0){
            toast("结束时间得大于开始时间")
            return
        }

        // When the hours are equal, the end minute must be strictly greater. For example, 09:30 to
        // 09:15 and 09:30 to 09:30 are both rejected.
        if(mViewModel.getEndHour() == mViewModel.getStartHour()){
            if(mViewModel.getEndMin().compareTo(mViewModel.getStartMin())<=0){
                toast("结束时间得大于开始时间")
                return
            }
        }
         DialogUtils.showLoadingDialog(this, msg = "正在发布请稍候")
        // The loading dialog opened just above is closed in doFinally. Success and failure each
        // show their own toast.
        mViewModel.create()
            .doFinally {
                DialogUtils.dismissLoadingDialog()
            } //关闭进度条对话框
            .requestBaseJson(this)
            .subscribe({
                toast("发布成功")
                // Both events are posted before finish(): EventActivityRefresh first, then
                // JiFenEvent("ReportJiFen", 17).
                EventBus.getDefault().post(EventActivityRefresh())
                EventBus.getDefault().post(JiFenEvent("ReportJiFen", 17))
                this.finish()
            }, {
                toast("发布失败："+it.message)
            })

    }

    override fun initView() {
        // Giving the view model to the binding lets the layout read and write its fields directly.
        mBinding.vm = mViewModel

        mBinding.titleBar.setTitleText("发布活动")
        mBinding.titleBar.setRightText("发布")
        mBinding.titleBar.setDelegate(object: CommonTitleBar.Delegate {
            override fun onClickRightCtv() {
                submit()
            }

            override fun onClickLeftCtv() {
            }

            override fun onClickRightSecondaryCtv() {
            }

            override fun onClickTitleCtv() {
            }
        })
        val recyclerView = mBinding.recyclerView;
        // Four image cells per row. The focusable flag is turned off for the RecyclerView.
        recyclerView.layoutManager = GridLayoutManager(mContext, 4)
        recyclerView.isFocusable = false
        recyclerView.adapter = mAdapter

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

        mBinding.questionLl.setOnClickListener {
            val intent = Intent(mContext, SelectQuestionActivity::class.java)
            // Sends the current report's id, which is null if none is chosen yet, and expects the
            // selection to come back with resultCode 996.
            val curCate = mViewModel.getMInfo().get()!!.report.get()
            intent.putExtra("intent_extra_normal", curCate?.id)
            startActivityForResult(intent, REQUEST_CODE_SELECT)
        }
        // Adds the starting placeholder last, once the adapter is attached. Its empty path is what
        // makes onItemClick open the image grid.
        mViewModel.getList().add(ImageItem())
    }

    override fun loadData(isRefresh: Boolean) {
        // Called without isClick, so no picker opens and network errors show no toast.
        getActivityCate()//加载activity的类型
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // A new selection replaces both lists. No placeholder is appended, so the grid
                // holds only images until one is closed.
                val images = data.getSerializableExtra("extra_result_items") as? ArrayList<ImageItem>
                if(images != null){
                    imageList.clear()
                    imageList.addAll(images)
                    mViewModel.getList().clear()
                    mViewModel.getList().addAll(images)
                }
            }
        }else if(resultCode == 996){
            if(requestCode == REQUEST_CODE_SELECT){
                //选择report返回
                val curQuestion = data?.getSerializableExtra("intent_extra_normal") as? ClassTypeEntity
                curQuestion?.run {
                    // The returned entity becomes the info's report; a missing or wrongly typed
                    // extra is ignored.
                    mViewModel.getMInfo().get()!!.report.set(this)
                }
            }
        }else if(resultCode == ImagePicker.RESULT_CODE_BACK){
            //预览返回
            if(data != null && requestCode == REQUEST_CODE_PREVIEW){
                // The pictures left after deleting in the preview replace both lists.
                val images = data.getSerializableExtra("extra_image_items") as? ArrayList<ImageItem>
                if(images != null){
                    imageList.clear()
                    imageList.addAll(images)
                    mViewModel.getList().clear()
                    mViewModel.getList().addAll(images)
                    // If deleting in the preview left no images, the placeholder is restored so
                    // the user can add images again.
                    if(images.isEmpty()){
                        mViewModel.getList().add(ImageItem())
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        // The view model's cache is cleared before the base class tears down.
        mViewModel.clearCache()
        super.onDestroy()
    }

    @SingleClick
    override fun onItemClick(v: View?, item: ImageItem) {
        when(v?.id){
            R.id.iv_img -> {
                // An empty path marks the placeholder, so the tap opens the image grid with the
                // current selections passed under "IMAGES".
                if(TextUtils.isEmpty(item.path)){
                    //empty
                    val intent = Intent(this, ImageGridActivity::class.java)
                    intent.putExtra("IMAGES", imageList)
                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                }else{
                    //to preview
                    val intent = Intent(this, ImagePreviewDelActivity::class.java)
                    intent.putExtra("extra_image_items", imageList)
                    // The position is taken from imageList, which has no placeholder, so it
                    // matches the preview's list.
                    intent.putExtra("selected_image_position", imageList.indexOf(item))
                    intent.putExtra("extra_from_items", true)
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW)
                }
            }
            R.id.iv_close -> {
                //remove
                val index = imageList.indexOf(item)
                mViewModel.getList().removeAt(index)
                imageList.removeAt(index)
                //如果总数列表大小是未选择过时imageList大小值，则添加加号按钮（第一次用来添加图片）
                if(mViewModel.getList().size == imageList.size){
                    mViewModel.getList().add(ImageItem())
                }
            }
        }
    }
}
