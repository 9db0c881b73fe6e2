/*
 * Shows a month calendar that marks days holding schedules, with a list of the schedules for the
 * selected day underneath. initView binds the view model and adapter, then setCalendarAbout sets
 * today as the selected date, loads that day's list and the current month's markers. Swiping to a
 * later month fetches that month's markers once, clicking a day reloads the list, and a
 * ScheduleEvent posted on the event bus reloads the list and marks the day. Markers collect in
 * calendarSchemeDateMap across all loaded months, and the whole map is handed to the calendar view
 * on each update.
 */
package com.pelvavex.redcamp.view.schedule

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.CalendarView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ScheduleShowActivityBinding
import com.pelvavex.redcamp.event.ScheduleEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.utils.MyTimeUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * @package name    ：com.pelvavex.redcamp.view.schedule
 * @description     : 日程展示
 */
class ScheduleShowActivity : BaseActivity<ScheduleShowActivityBinding>() , CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, ItemClickPresenter<ScheduleItemWrapper> {

    private val mViewModel: ScheduleShowViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.schedule_show_activity
    }

    override fun loadData(isRefresh: Boolean) {

    }

    /**
     * Turns off the base class's default immersion setup, then has it build the bar with light
     * status-bar text.
     */
    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        mImmersionBar
            ?.statusBarDarkFont(false)
            ?.init()
    }

    /**
     * -1 means the date is not set yet. setCalendarAbout fills these from the device clock, and
     * onClick checks for -1 before using them.
     */
    private var nowYear: Int = -1
    private var nowMonth: Int = -1
    private var nowDay: Int = -1

    /**
     * The day whose schedules are listed. Month is 1-based, as in the calendar view, and these
     * values are also passed to the create page.
     */
    private var selectYear: Int = -1
    private var selectMonth: Int = -1
    private var selectDay: Int = -1

    private var isFirstLoad: Boolean = true

    /**
     * Months already requested, keyed as "year-month" with no zero padding, for example "2021-9".
     */
    private var hadToRequestDataMonth = mutableListOf<String>()
    /**
     * Holds the marker for every day found so far, keyed by the marker's toString(). Building a
     * marker the same way for the same date finds the existing entry, so a day is stored once.
     */
    private val calendarSchemeDateMap = HashMap<String, Calendar>()

    /**
     * Resolved lazily from Koin, with this activity passed as both parameters.
     */
    private val mAdapter by lazy { get<SingleTypeAdapter<ScheduleItemWrapper>> { parametersOf(this, this) } }

    override fun initView() {
        mBinding.vm = mViewModel
        isFirstLoad = true

        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)

        mBinding.scheduleShowTitleBar.setRightText("添加")
        mBinding.scheduleShowTitleBar.setDelegate(object: CommonTitleBar.Delegate{
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickRightSecondaryCtv() {

            }

            override fun onClickRightCtv() {
                // Opens the create page in add mode with no schedule ID, so it starts on the
                // currently selected date.
                toCreatePage(0, 0L)
            }

            override fun onClickTitleCtv() {

            }
        })
        setCalendarAbout()
    }

    /**
     * 跳转到创建日程页面
     * @param jumpType 跳转类型 ： 0 -> 添加
     * @param scheduleID 特定日程ID
     */
    private fun toCreatePage(jumpType: Int, scheduleID: Long, content: String = "", time : String = ""){
        // The create page reads these keys. The selected year, month and day are always sent, and
        // content and time default to empty strings when not given.
        val bundle: Bundle = Bundle()
        bundle.putInt("CreateSchedule_IsCreate", jumpType)
        bundle.putLong("CreateSchedule_ID", scheduleID)
        bundle.putInt("CreateSchedule_TimeTitle_Year", selectYear)
        bundle.putInt("CreateSchedule_TimeTitle_Month", selectMonth)
        bundle.putInt("CreateSchedule_TimeTitle_Day", selectDay)
        bundle.putString("CreateSchedule_Content", content)
        bundle.putString("CreateSchedule_Time", time)

        val intent = Intent(this, CreateScheduleActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 处理日历的红点显示
     */
    private fun toHandleRefreshCalendarShow(isAdd : Boolean){
        // The add branch stores a marker for the selected day only if that day has no marker yet,
        // then refreshes the calendar.
        if(isAdd){
            val tmpCalendar = getSchemeCalendar(selectYear, selectMonth, selectDay, "HaveDataPoint")
            val tmpKey = tmpCalendar.toString()
            if(calendarSchemeDateMap[tmpKey] == null){
                calendarSchemeDateMap[tmpKey] = getSchemeCalendar(selectYear, selectMonth, selectDay, "HaveDataPoint")
                if(calendarSchemeDateMap.size > 0){
                    mBinding.scheduleCalendarView.setSchemeDate(calendarSchemeDateMap)
                }
            }
        }else{
            // The other branch removes the selected day's marker if there is one. It only pushes
            // the map to the calendar when some markers remain.
            val tmpCalendar = getSchemeCalendar(selectYear, selectMonth, selectDay, "HaveDataPoint")
            val tmpKey = tmpCalendar.toString()
            if(calendarSchemeDateMap[tmpKey] != null){
                calendarSchemeDateMap.remove(tmpKey)
            }
            if(calendarSchemeDateMap.size > 0){
                mBinding.scheduleCalendarView.setSchemeDate(calendarSchemeDateMap)
            }
        }
    }

    /**
     * 获取显示的日历
     * @param year 显示的日历的时候，年的时间节点
     * @param month 显示的日历的时候，月的时间节点
     * @param day 显示的日历的时候，日的时间节点
     * @param scheme 红点的显示内容
     */
    private fun getSchemeCalendar(year : Int, month : Int, day : Int, scheme : String) : Calendar{
        // Builds a bare calendar-view date with only year, month, day and the scheme text set. It
        // is used both as a marker and to build the map key.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = scheme
        return calendar
    }

    /**
     * 设置日历控件的相关属性
     */
    private fun setCalendarAbout(){
        mBinding.scheduleCalendarView.setFixMode()//轮播模式
        mBinding.scheduleCalendarView.setOnCalendarSelectListener(this)//日历选择监听
        mBinding.scheduleCalendarView.setOnMonthChangeListener(this)//日历月份切换监听
        mBinding.scheduleCalendarView.setSelectSingleMode()//单选模式

        //得到当前的时间
        val calendarNow = java.util.Calendar.getInstance()
        // java.util.Calendar months start at 0, so 1 is added to match the calendar view. For
        // example, September 8 becomes 9.
        nowYear = calendarNow.get(java.util.Calendar.YEAR)
        nowMonth = calendarNow.get(java.util.Calendar.MONTH) + 1
        nowDay = calendarNow.get(java.util.Calendar.DATE)

        selectYear = nowYear
        selectMonth = nowMonth
        selectDay = nowDay

        //设置日历的可选择日期范围
        CalendarUtil.getMonthDaysCount(selectYear, selectMonth)

        val minYear: Int = 2020
        val minYearMonth: Int = 9
        val minYearDay: Int = 1

        val maxYear: Int = selectYear + 1
        val maxYearMonth: Int = 12
        val maxYearDay: Int = 31

        Log.e("minYear ", minYear.toString())
        Log.e("minYearMonth ", minYearMonth.toString())
        Log.e("minYearDay ", minYearDay.toString())

        Log.e("maxYear ", maxYear.toString())
        Log.e("maxYearMonth ", maxYearMonth.toString())
        Log.e("maxYearDay ", maxYearDay.toString())

        // The selectable range starts at the first day of the current month and ends on December
        // 31 of next year. Earlier dates trigger onCalendarOutOfRange.
        mBinding.scheduleCalendarView.setRange(nowYear, nowMonth, minYearDay, maxYear, maxYearMonth, maxYearDay)

        Log.e("setCalendarAbout ", "执行结束")
        // The day list and the month's markers are requested separately. This first month request
        // also registers the current month, so later month changes do not fetch it again.
        getScheduleBySelectDate()
        getMonthStartAndEndTimeToRequest(nowYear, nowMonth)
    }

    /**
     * 获取这个月的开始时间、结束时间（也就是这个月第一天的零点，和最后一天的23:59:59）并进行请求
     * @param year 这个月的年份
     * @param month 这个月的月份
     */
    private fun getMonthStartAndEndTimeToRequest(year : Int, month : Int){
        val toRequestTime = "$year-$month"
        Log.e("toRequestTimeStr ", toRequestTime)
        // The month is recorded before its request is sent, so switching back to it never sends
        // another request.
        if(hadToRequestDataMonth.contains(toRequestTime)) {
            return
        }else{
            hadToRequestDataMonth.add(toRequestTime)

            val monthStr = if(month < 10) "0$month" else month.toString()
            val toRequestMonthStart = "$year-$monthStr-01"

            val monthDayCount = CalendarUtil.getMonthDaysCount(year, month)
            val monthStartTimeStamp = MyTimeUtils.convert2long(toRequestMonthStart, "yyyy-MM-dd")
            // The end is the last millisecond of the month. For September, which has 30 days:
            // start + 30 × 86,400,000 − 1 = start + 2,591,999,999 ms.
            val monthEndTimeStamp = monthStartTimeStamp + monthDayCount * 24 * 60 * 60 * 1000L - 1L

            Log.e("这个月的开始时间：$monthStartTimeStamp", "这个月的结束时间：$monthEndTimeStamp")

            mViewModel.getScheduleByDate(monthStartTimeStamp, monthEndTimeStamp).requestBaseJson(this).subscribe(Consumer{ it ->
                if(!it.data.isNullOrEmpty()){
                    // Entries are grouped by their date string, so each day gets one marker
                    // however many schedules it holds.
                    val tempMap = it.data!!.groupBy {
                        it.date
                    }

                    for(data in tempMap.entries){

                        try{
                            val kStr = data.key
                            Log.e("kStr ", kStr)
                            // The date is read as year-month-day. For example, "2021-09-05" gives
                            // 2021, 9 and 5. Any entry that fails to parse is skipped by the catch
                            // below.
                            val tmpData = kStr.split("-")
                            val tmpDataYear = tmpData[0].toInt()
                            val tmpDataMonth = tmpData[1].toInt()
                            val tmpDataDay = tmpData[2].toInt()
                            calendarSchemeDateMap[getSchemeCalendar(tmpDataYear, tmpDataMonth, tmpDataDay,
                                "HaveDataPoint").toString()] = getSchemeCalendar(tmpDataYear, tmpDataMonth, tmpDataDay, "HaveDataPoint")
                        }catch (e : Exception){

                        }



                    }
                }
                // The whole map is pushed, including markers from months loaded earlier.
                if(calendarSchemeDateMap.size > 0){
                    mBinding.scheduleCalendarView.setSchemeDate(calendarSchemeDateMap)
                }
            }, Consumer<Throwable> { })
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
        toast("超出可选日期范围")
    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        Log.e("onCalendarSelect", "isClick = $isClick")
        // Only user clicks change the selection and reload the list. A null calendar would select
        // 0/0/0.
        if(isClick){
            selectYear = calendar?.year ?: 0
            selectMonth = calendar?.month ?: 0
            selectDay = calendar?.day ?: 0
            getScheduleBySelectDate()
        }
    }

    private fun getScheduleBySelectDate(){
        // Month and day are zero-padded to match the "yyyy-MM-dd" pattern. For example, 2021, 9, 5
        // becomes "2021-09-05".
        val monthStr = if(selectMonth < 10) "0$selectMonth" else selectMonth.toString()
        val dayStr = if(selectDay < 10) "0$selectDay" else selectDay.toString()

        val dayStartTimeStamp = MyTimeUtils.convert2long("$selectYear-$monthStr-$dayStr", "yyyy-MM-dd")
        // Adds 86,399,999 ms, so the range covers the whole selected day through 23:59:59.999.
        val dayEndTimeStamp = dayStartTimeStamp + 24 * 60 * 60 * 1000L - 1L

        Log.e("选中日子的开始时间：$dayStartTimeStamp", "选中日子的结束时间：$dayEndTimeStamp")

        mViewModel.getScheduleByDate(dayStartTimeStamp, dayEndTimeStamp).requestBaseJson(this)
            .subscribe(Consumer { data ->
                mViewModel.oneDayDataList.clear()
                if(!data.data.isNullOrEmpty()){
                    data.data?.forEachIndexed { index, entity ->
                        mViewModel.oneDayDataList.add(ScheduleItemWrapper(entity, index == 0))
                    }
                }
                // Shows the empty state whenever no entries were added.
                mViewModel.isNotHaveData.set(mViewModel.oneDayDataList.isNullOrEmpty())
            }, Consumer { e : Throwable ->
                toast(e.message.toString())
                // On failure, any previous day's list is dropped and the empty state is shown.
                mViewModel.oneDayDataList.clear()
                mViewModel.isNotHaveData.set(true)
            })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.scheduleShowTimeToday -> {
                // Does nothing until setCalendarAbout has set today's date.
                if(nowYear != -1 && nowMonth != -1 && nowDay != -1){
                    // Scrolls back to today and selects it, then reloads the list, because
                    // scrolling does not go through the click path in onCalendarSelect.
                    mBinding.scheduleCalendarView.scrollToCalendar(nowYear, nowMonth, nowDay)

                    selectYear = nowYear
                    selectMonth = nowMonth
                    selectDay = nowDay

                    getScheduleBySelectDate()

                }
            }
        }
    }

    override fun onItemClick(view: View?, item: ScheduleItemWrapper) {

    }

    /**
     * Runs on the main thread, so the list and calendar can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event : Any?){
        when(event){
            is ScheduleEvent -> {
                when(event.event){
                    "CreateSchedulePageRefresh" -> {
                        // Refreshes only when the event's date equals the selected date. Events
                        // for other dates are ignored.
                        if (selectYear == event.year) {
                            if (selectMonth == event.month) {
                                if (selectDay == event.day) {
                                    Log.e(
                                        "日程管理，进行刷新",
                                        "selectYear = ${selectYear} ; event.year = ${event.year} ; selectMonth = ${selectMonth} ; event.month = ${event.month} ; selectDay = ${selectDay} ; event.day = ${event.day}"
                                    )
                                    getScheduleBySelectDate()
                                    // Adds a marker for the selected day, which is the event's
                                    // date here, because it now holds a schedule.
                                    toHandleRefreshCalendarShow(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMonthChange(year: Int, month: Int) {
        Log.e("onMonthChange ", "$year - $month")
        // The title shows the month without padding, for example "2021.9".
        mViewModel.selectTime.set("$year.$month")
        // The first month-change callback is skipped, and every later one fetches that month's
        // markers. The current month's markers are requested during setup.
        if(!isFirstLoad){
            getMonthStartAndEndTimeToRequest(year, month)
        }
        isFirstLoad = false
    }
}
