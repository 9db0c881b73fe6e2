/*
 * Registration screen that collects a phone number, password, name and SMS code from text fields
 * bound to RegisterViewModel, plus profile choices made in wheel pickers, and submits them in one
 * sign-up request. loadData fills the dictionary and organisation lists that the pickers read.
 * Each picker callback writes its selection into a field of this activity and then calls
 * setSubmitStyle, which enables the submit button only when every picker-driven field holds a
 * value. The station list depends on the chosen organisation, so it is fetched per organisation on
 * demand. A change of organisation clears the station.
 */
package com.pelvavex.redcamp.view.login

import android.text.TextUtils
import android.view.View
import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker
import cn.qqtheme.framework.picker.SinglePicker.OnItemPickListener
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RegisterActivityBinding
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.timeFormat
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity
import com.pelvavex.redcamp.model.data.RegisterGangWeiEntity
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel
import com.pelvavex.redcamp.view.widget.chat.StringUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : BaseActivity<RegisterActivityBinding>() {
    /**
     * Holds the observable text inputs (registerTel, registerPwd, registerName, registerCode), the
     * isRegisterSuccess flag and the request sources used here.
     */
    private val mViewModel: RegisterViewModel by viewModel()
    /**
     * Code from the administrative level picker, parsed to Int; 0 means nothing chosen, and
     * setSubmitStyle requires it to be non-zero.
     */
    private var administrativeLevel: Int = 0
    /**
     * Unlike the other pickers, this one is rebuilt on every showGangWeiPicker call so that it
     * lists the current contents of gangweiList.
     */
    private var gangWeiPicker: SinglePicker<RegisterGangWeiEntity>? = null
    /**
     * Agreement checkbox state, flipped in onClick; submission stays disabled while it is false.
     */
    private var isArgue: Boolean = false
    /**
     * Last result of setSubmitStyle; checkInputDataAndSubmit returns at once while it is false.
     */
    private var isCanSubmit: Boolean = false
    private var mMianMaoPicker: SinglePicker<RegisterDictionaryEntity.POLICITALSTATUS>? = null
    private var mMinZuPicker: SinglePicker<RegisterDictionaryEntity.MyNATION>? = null
    /**
     * Date pickers and the non-station pickers are built on first use and reused afterwards, so
     * they keep their last scroll position between openings.
     */
    private var mRuDangPicker: DatePicker? = null
    private var mSexPicker: SinglePicker<String>? = null
    private var mShengRiPicker: DatePicker? = null
    private var mXingZhengPicker: SinglePicker<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>? = null
    private var mZuZhiPicker: SinglePicker<RegisterOrgsEntity>? = null
    /**
     * 0 means no organisation chosen; toGetGangWei refuses to load stations in that state.
     */
    private var orgId: Long = 0
    /**
     * Code from the political status picker, parsed to Int; 0 means nothing chosen.
     */
    private var politicalStatus: Int = 0
    /**
     * 0 means no station chosen; it is reset to 0 whenever a different organisation is picked.
     */
    private var stationId: Long = 0

    //提交时传的参数
    private var mobile = ""
    private var tenantCode = ""//租户号
    private var account = ""
    private var name = ""
    private var password = ""
    private var checkCode = ""
    /**
     * Dictionary code string of the chosen nation; empty until picked, and setSubmitStyle requires
     * it to be non-empty.
     */
    private var nation = ""
    /**
     * Set only by the birthday wheel listener, as year-month-day joined with hyphens.
     */
    private var birthday = ""
    private var partyTime = ""
    /**
     * Only "M" or "W" pass setSubmitStyle; "N" or empty keep the button disabled.
     */
    private var sex = ""
    /**
     * Organisation whose stations currently sit in gangweiList; -1 means no station list has been
     * fetched yet.
     */
    private var tempCurrentOrgId=-1L//缓存的组织id

    //民族
    private var minzuList = mutableListOf<RegisterDictionaryEntity.MyNATION>()

    //行政级别
    private var xingZhengList = mutableListOf<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>()

    //政治面貌
    private var mianmaoList = mutableListOf<RegisterDictionaryEntity.POLICITALSTATUS>()

    //组织
    private var zuzhiList = mutableListOf<RegisterOrgsEntity>()

    //性别
    private var sexList = mutableListOf("男", "女")

    //岗位
    private var gangweiList = mutableListOf<RegisterGangWeiEntity>()

    /**
     * Runs the text field checks in a fixed order and shows one toast for the first failure. It
     * sends the request only when all text checks pass and the picker fields already made
     * isCanSubmit true.
     */
    private fun checkInputDataAndSubmit() {
        // Repeats the button's enabled state, so a click that arrives while the fields are
        // incomplete does nothing.
        if (!isCanSubmit) return

        if (mViewModel.registerTel.get().isNullOrEmpty()) {
            toast("手机号不能为空")
            return
        }
        // The phone check runs only after the empty check, so an empty field shows the "cannot be
        // empty" toast and not the format toast.
        if (!StringUtil.isElevenNumAndStartOne(mViewModel.registerTel.get() ?: "")) {
            toast("手机号格式不正确")
            return
        }
        if (mViewModel.registerPwd.get().isNullOrEmpty()) {
            toast("密码不能为空")
            return
        }
        // The password must pass StringUtil.isNumAndLetter; the empty case is reported separately
        // above.
        if (!StringUtil.isNumAndLetter(mViewModel.registerPwd.get() ?: "")) {
            toast("密码格式不正确")
            return
        }
        if (mViewModel.registerName.get().isNullOrEmpty()) {
            toast("姓名不能为空")
            return
        }

        // The code is only checked for presence; its correctness is left to the server.
        if (mViewModel.registerCode.get().isNullOrEmpty()) {
            toast("验证码不能为空")
            return
        }
        // The text inputs are copied into fields only after validation; the phone number serves as
        // both mobile and account.
        mobile = mViewModel.registerTel.get() ?: ""
        account = mViewModel.registerTel.get() ?: ""
        name = mViewModel.registerName.get() ?: ""
        password = mViewModel.registerPwd.get() ?: ""
        checkCode = mViewModel.registerCode.get() ?: ""
        // The loading dialog is dismissed in both callbacks below, so it stays up exactly as long
        // as the request runs.
        DialogUtils.showLoadingDialog(mContext, false, false, "提交中")
        // Arguments are positional, so their order has to match the parameter order of userSignUp;
        // the picker fields are sent as they stand.
        mViewModel.userSignUp(
            mobile,
            "3333",
            account,
            stationId,
            orgId,
            name,
            password,
            checkCode,
            nation,
            administrativeLevel,
            politicalStatus,
            birthday,
            partyTime,
            sex
        ).requestBaseJson(this).subscribe({ t: com.pelvavex.redcamp.model.data.BaseJson<Any>? ->
            DialogUtils.dismissLoadingDialog()
            // The success branch does not check the response body and does not close the screen.
            // It only flips the view model flag, and the screen is left through
            // registerSubmitSuccessBackTv.
            mViewModel.isRegisterSuccess.set(true)
        }, { t: Throwable ->
            DialogUtils.dismissLoadingDialog()
            // Failures surface the throwable's message; a null message becomes the text "null"
            // through toString.
            toast(t.message.toString())
        })
    }

    /**
     * Recomputes submit eligibility from the agreement flag and every picker-driven field; it is
     * called after each picker selection and after each agreement toggle.
     */
    private fun setSubmitStyle() {
        // For example, with the agreement ticked and every picker filled but sex equal to "N", the
        // last clause is false and the button stays disabled. Text inputs are not part of this
        // check.
        isCanSubmit =
            isArgue && stationId != 0L && orgId != 0L && nation.length > 0 && administrativeLevel != 0 && politicalStatus != 0 && birthday.length > 0 && partyTime.length > 0 && (TextUtils.equals(
                sex,
                "M"
            ) || TextUtils.equals(sex, "W"))
        // The button state is kept in step with isCanSubmit, so a disabled button and the guard in
        // checkInputDataAndSubmit always agree.
        mBinding.registerSubmitTv.isEnabled = isCanSubmit
    }

    override fun getLayoutId(): Int {
        return R.layout.register_activity
    }

    /**
     * Shows the station picker over gangweiList; it is reached only from toGetGangWei, after a
     * list for the current orgId is in place.
     */
    private fun showGangWeiPicker() {
        // Clearing the reference first makes the null check below always pass, so each call builds
        // a fresh picker from the current list.
        gangWeiPicker = null
        if (gangWeiPicker == null) {
            gangWeiPicker =
                SinglePicker<RegisterGangWeiEntity>(this, gangweiList).apply {
                    setCanLoop(true)
                    setCancelVisible(true)
                    setTopBackgroundColor(-1)
                    setTopLineVisible(false)
                    setTopPadding(50)
                    setTextColor(0x999999)
                    setSubmitTextSize(14)
                    setTextSize(14)

                    setSelectedTextColor(color(R.color.color_252525))
                    setCancelTextSize(16)
                    setTitleText("请选择岗位")
                    setTitleTextColor(color(R.color.color_252525))
                    setCancelTextColor(color(R.color.color_666660))
                    setTopLineColor(color(R.color.line_gray))
                    setSubmitTextColor(color(R.color.color_252525))
                    setLineSpaceMultiplier(4F)
                    setOnItemPickListener(object : OnItemPickListener<RegisterGangWeiEntity> {
                        override fun onItemPicked(index: Int, item: RegisterGangWeiEntity) {
                            // The station id is stored as Long because orgId and stationId are
                            // compared against 0L.
                            stationId = item.id.toLong()
                            mBinding.registerGangWeiTv.text = item.name
                            mBinding.registerGangWeiTv.setTextColor(color(R.color.color_111111))
                            setSubmitStyle()
                        }

                    })
                }
        }
        // Safe call, although the picker was assigned just above.
        gangWeiPicker?.show()
    }

    override fun initImmersionBar() {
        // Makes the status bar white with dark icons; init must come after the settings for them
        // to apply.
        mImmersionBar = ImmersionBar.with(this)
        //设置状态栏的颜色
        mImmersionBar?.statusBarColor(R.color.white)
        //设置状态栏字体的颜色
        mImmersionBar?.statusBarDarkFont(true, 0.2f)
        // fitsSystemWindows keeps the layout from drawing under the status bar.
        mImmersionBar?.fitsSystemWindows(true)
        mImmersionBar?.init()
    }

    /**
     * Binds the view model to the layout, then runs setSubmitStyle once so the submit button
     * starts disabled while every field is empty.
     */
    override fun initView() {
        mBinding.vm = mViewModel
        setSubmitStyle()
    }

    /**
     * Starts two independent requests whose results fill the picker lists in place. Errors are
     * ignored, so a failed load leaves a list empty and its picker then shows the "data error, try
     * later" toast.
     */
    override fun loadData(isRefresh: Boolean) {
        //获取系统字典
        mViewModel.registerDictionary.requestBaseJson(this).subscribe({
            // Each list is cleared and refilled in place rather than reassigned; a missing data
            // part becomes an empty list.
            if (it.isSuccess) {
                minzuList.clear()
                minzuList.addAll(it.data?.NATION ?: ArrayList())

                xingZhengList.clear()
                xingZhengList.addAll(it.data?.ADMINISTRATIVE_LEVEL ?: ArrayList())

                mianmaoList.clear()
                mianmaoList.addAll(it.data?.POLICITAL_STATUS ?: ArrayList())
            }
        }, { })
        //获取党组织
        mViewModel.registerOrgs.requestBaseJson(this).subscribe({
            // The organisation list is refilled the same way; it feeds showZuZhiPicker.
            if (it.isSuccess) {
                zuzhiList.clear()
                zuzhiList.addAll(it.data ?: ArrayList())
            }
        }, { })
    }

    /**
     * Takes a View parameter but ignores it; it opens the user agreement page through intentToUrl
     * with a title.
     */
    fun onAgreeRegister(v: View) {
        intentToUrl("https://training.example/privacyPolicy/", "用户协议")
    }

    /**
     * Single click dispatcher for the screen; ids not listed here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.register_back_iv -> {
                finish()
            }

            R.id.registerCodeTv -> {//点击发送注册验证码
                toGetRegisterCode()
            }

            R.id.registerSubmitSuccessBackTv -> {//提交成功，点击返回
                finish()
            }

            R.id.registerSubmitTv -> {//提交注册
                checkInputDataAndSubmit()
            }

            // Toggling the agreement swaps the checkbox image and re-evaluates submit eligibility
            // straight away.
            R.id.registerArgueIv -> {
                isArgue = !isArgue
                if (isArgue) {
                    mBinding.registerArgueIv.setImageResource(R.drawable.ic_select_yes)
                } else {
                    mBinding.registerArgueIv.setImageResource(R.drawable.ic_select_no)
                }
                setSubmitStyle()
            }

            R.id.registerSexTv -> {//点击选择性别
                showSexPicker()
            }

            R.id.registerMinZuTv -> {//点击选择民族
                showMinZuPicker()
            }

            R.id.registerBirthdayTv -> {//点击选择出生日期
                showShengRiPicker()
            }

            R.id.registerRuDangTv -> {//点击选择入党时间
                showRuDangPicker()
            }

            R.id.registerZuZhiTv -> {//点击选择组织
                showZuZhiPicker()
            }

            R.id.registerXingZhengTv -> {//点击选择行政职务
                showXingZhengPicker()
            }

            R.id.registerMianMaoTv -> {//点击选择政治面貌
                showMianMaoPicker()
            }

            R.id.registerGangWeiTv -> {//点击选择岗位，先判断是否选择了组织
                toGetGangWei()
            }
        }
    }

    /**
     * Shows the political status picker, or a toast when the dictionary has not loaded.
     */
    private fun showMianMaoPicker() {
        if (mianmaoList.isNullOrEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        // Built once on first use; later taps reuse the same picker.
        if (mMianMaoPicker == null) {
            mMianMaoPicker =
                SinglePicker<RegisterDictionaryEntity.POLICITALSTATUS>(this, mianmaoList).apply {
                    setCanLoop(true)
                    setCancelVisible(true)
                    setTopBackgroundColor(-1)
                    setTopLineVisible(false)
                    setTopPadding(50)
                    setTextColor(0x999999)
                    setSubmitTextSize(14)
                    setTextSize(14)
                    setSelectedTextColor(color(R.color.color_252525))
                    setCancelTextSize(16)
                    setTitleText("请选择政治面貌")
                    setTitleTextColor(color(R.color.color_252525))
                    setCancelTextColor(color(R.color.color_666660))
                    setTopLineColor(color(R.color.line_gray))
                    setSubmitTextColor(color(R.color.color_252525))
                    setLineSpaceMultiplier(4F)
                    setOnItemPickListener(object : OnItemPickListener<RegisterDictionaryEntity.POLICITALSTATUS> {
                        override fun onItemPicked(index: Int, item: RegisterDictionaryEntity.POLICITALSTATUS) {
                            // The dictionary code is parsed as Int, so a non-numeric code would
                            // throw NumberFormatException here.
                            politicalStatus = item.code.toInt()
                            mBinding.registerMianMaoTv.text = item.name
                            mBinding.registerMianMaoTv.setTextColor(color(R.color.color_111111))
                            setSubmitStyle()
                        }

                    })
                }
        }
        mMianMaoPicker?.show()
    }

    /**
     * Shows the nation picker; it has the same empty-list guard and lazy construction as the
     * political status picker.
     */
    private fun showMinZuPicker() {
        if (minzuList.isNullOrEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (mMinZuPicker == null) {
            mMinZuPicker =
                SinglePicker<RegisterDictionaryEntity.MyNATION>(this, minzuList).apply {
                    setCanLoop(true)
                    setCancelVisible(true)
                    setTopBackgroundColor(-1)
                    setTopLineVisible(false)
                    setTopPadding(50)
                    setTextColor(0x999999)
                    setSubmitTextSize(14)
                    setTextSize(14)
                    setSelectedTextColor(color(R.color.color_252525))
                    setCancelTextSize(16)
                    setTitleText("请选择民族")
                    setTitleTextColor(color(R.color.color_252525))
                    setCancelTextColor(color(R.color.color_666660))
                    setTopLineColor(color(R.color.line_gray))
                    setSubmitTextColor(color(R.color.color_252525))
                    setLineSpaceMultiplier(4F)
                    setOnItemPickListener(object : OnItemPickListener<RegisterDictionaryEntity.MyNATION> {
                        override fun onItemPicked(index: Int, item: RegisterDictionaryEntity.MyNATION) {
                            // Unlike the other dictionary codes, the nation code is kept as a
                            // string.
                            nation = item.code
                            mBinding.registerMinZuTv.text = item.name
                            mBinding.registerMinZuTv.setTextColor(color(R.color.color_111111))
                            setSubmitStyle()
                        }

                    })
                }
        }
        mMinZuPicker?.show()
    }

    /**
     * Party-joining date picker, limited to the last 80 years up to today.
     */
    private fun showRuDangPicker() {
        if (mRuDangPicker == null) {
            mRuDangPicker = DatePicker(this).apply {
                setCanLoop(false)
                setCancelVisible(true)
                setTopBackgroundColor(-1)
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
                setLineSpaceMultiplier(4F)
                // The current time is split into year, month and day numbers to set both the
                // initial selection and the range end.
                val currentTime = System.currentTimeMillis()
                val startNian = currentTime.timeFormat("yyyy").toInt()
                val startYue = currentTime.timeFormat("MM").toInt()
                val startRi = currentTime.timeFormat("dd").toInt()
                setSelectedItem(startNian, startYue, startRi)
                // With current year Y, the range runs from January 1 of Y−80 through today, so
                // future dates cannot be chosen.
                setRangeStart(startNian - 80, 1, 1)
                setRangeEnd(startNian, startYue, startRi)
                setLabelVisible(false)
                // 滚动时同步入党时间
                setOnWheelListener(object : DatePicker.OnWheelListener {
                    override fun onYearWheeled(index: Int, year: String) {
                        // Each callback joins the new value of its own wheel with the picker's
                        // current selection for the other two, so the stored string always
                        // reflects all three wheels.
                        partyTime = "$year-$selectedMonth-$selectedDay"
                        mBinding.registerRuDangTv.text = partyTime
                        mBinding.registerRuDangTv.setTextColor(color(R.color.color_111111))
                        setSubmitStyle()
                    }

                    override fun onMonthWheeled(index: Int, month: String) {
                        partyTime = "$selectedYear-$month-$selectedDay"
                        mBinding.registerRuDangTv.text = partyTime
                        mBinding.registerRuDangTv.setTextColor(color(R.color.color_111111))
                        setSubmitStyle()
                    }

                    override fun onDayWheeled(index: Int, day: String) {
                        partyTime = "$selectedYear-$selectedMonth-$day"
                        mBinding.registerRuDangTv.text = partyTime
                        mBinding.registerRuDangTv.setTextColor(color(R.color.color_111111))
                        setSubmitStyle()
                    }
                })
            }
        }
        mRuDangPicker?.show()

    }

    /**
     * Sex picker over sexList; the chosen label is mapped to the code that setSubmitStyle expects.
     */
    private fun showSexPicker() {
        if (mSexPicker == null) {
            mSexPicker = SinglePicker<String>(this, sexList).apply {
                setCanLoop(true)
                setCancelVisible(true)
                setTopBackgroundColor(-1)
                setTopLineVisible(false)
                setTopPadding(50)
                setTextColor(0x999999)
                setSubmitTextSize(14)
                setTextSize(14)
                setSelectedTextColor(color(R.color.color_252525))
                setCancelTextSize(16)
                setTitleText("请选择性别")
                setTitleTextColor(color(R.color.color_252525))
                setCancelTextColor(color(R.color.color_666660))
                setTopLineColor(color(R.color.line_gray))
                setSubmitTextColor(color(R.color.color_252525))
                setLineSpaceMultiplier(4F)
                setOnItemPickListener(object : OnItemPickListener<String> {
                    override fun onItemPicked(index: Int, item: String) {
                        // Matches the picked label against the literals in sexList; "男" becomes
                        // "M" and "女" becomes "W".
                        when {
                            TextUtils.equals("男", item) -> {
                                sex = "M"
                                mBinding.registerSexTv.text = "男"
                                mBinding.registerSexTv.setTextColor(color(R.color.color_111111))

                            }
                            TextUtils.equals("女", item) -> {
                                sex = "W"
                                mBinding.registerSexTv.text = "女"
                                mBinding.registerSexTv.setTextColor(color(R.color.color_111111))

                            }
                            else -> {
                                // Reached only if sexList holds some other entry; it resets the
                                // label and sets "N", which keeps submission disabled.
                                sex = "N"
                                mBinding.registerSexTv.text = "请选择性别"
                                mBinding.registerSexTv.setTextColor(color(R.color.color_bcbcbc))

                            }
                        }
                        setSubmitStyle()

                    }

                })
            }
        }
        mSexPicker?.show()
    }

    /**
     * Birthday picker, with the same construction, 80-year range and scroll-driven writes as the
     * party date picker.
     */
    private fun showShengRiPicker() {
        if (mShengRiPicker == null) {
            mShengRiPicker = DatePicker(this).apply {
                setCanLoop(false)
                setCancelVisible(true)
                setTopBackgroundColor(-1)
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
                setLineSpaceMultiplier(4F)
                val currentTime = System.currentTimeMillis()
                val startNian = currentTime.timeFormat("yyyy").toInt()
                val startYue = currentTime.timeFormat("MM").toInt()
                val startRi = currentTime.timeFormat("dd").toInt()
                setSelectedItem(startNian, startYue, startRi)
                // For current year Y, the earliest selectable birthday is January 1 of Y−80.
                setRangeStart(startNian - 80, 1, 1)
                setRangeEnd(startNian, startYue, startRi)
                setLabelVisible(false)
                // 滚动时同步出生日期
                setOnWheelListener(object : DatePicker.OnWheelListener {
                    override fun onYearWheeled(index: Int, year: String) {
                        birthday = "$year-$selectedMonth-$selectedDay"
                        mBinding.registerBirthdayTv.text = birthday
                        mBinding.registerBirthdayTv.setTextColor(color(R.color.color_111111))
                        setSubmitStyle()
                    }

                    override fun onMonthWheeled(index: Int, month: String) {
                        birthday = "$selectedYear-$month-$selectedDay"
                        mBinding.registerBirthdayTv.text = birthday
                        mBinding.registerBirthdayTv.setTextColor(color(R.color.color_111111))
                        setSubmitStyle()
                    }

                    override fun onDayWheeled(index: Int, day: String) {
                        birthday = "$selectedYear-$selectedMonth-$day"
                        mBinding.registerBirthdayTv.text = birthday
                        mBinding.registerBirthdayTv.setTextColor(color(R.color.color_111111))
                        setSubmitStyle()
                    }
                })

            }
        }
        mShengRiPicker?.show()
    }

    /**
     * Shows the administrative level picker, or a toast when the dictionary list is empty.
     */
    private fun showXingZhengPicker() {
        if (xingZhengList.isNullOrEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (mXingZhengPicker == null) {
            mXingZhengPicker=
                SinglePicker<RegisterDictionaryEntity.ADMINISTRATIVELEVEL>(this, xingZhengList).apply {
                    setCanLoop(true)
                    setCancelVisible(true)
                    setTopBackgroundColor(-1)
                    setTopLineVisible(false)
                    setTopPadding(50)
                    setTextColor(0x999999)
                    setSubmitTextSize(14)
                    setTextSize(14)
                    setSelectedTextColor(color(R.color.color_252525))
                    setCancelTextSize(16)
                    setTitleText("请选择行政职务")
                    setTitleTextColor(color(R.color.color_252525))
                    setCancelTextColor(color(R.color.color_666660))
                    setTopLineColor(color(R.color.line_gray))
                    setSubmitTextColor(color(R.color.color_252525))
                    setLineSpaceMultiplier(4F)
                    setOnItemPickListener(object : OnItemPickListener<RegisterDictionaryEntity.ADMINISTRATIVELEVEL> {
                        override fun onItemPicked(index: Int, item: RegisterDictionaryEntity.ADMINISTRATIVELEVEL) {
                            // Parsed to Int the same way as politicalStatus; a non-numeric code
                            // throws here.
                            administrativeLevel = item.code.toInt()
                            mBinding.registerXingZhengTv.text = item.name
                            mBinding.registerXingZhengTv.setTextColor(color(R.color.color_111111))
                            setSubmitStyle()
                        }

                    })
                }
        }
        mXingZhengPicker?.show()
    }

    /**
     * Shows the organisation picker, or a toast when the organisation list has not loaded.
     */
    private fun showZuZhiPicker() {
        if (zuzhiList.isNullOrEmpty()) {
            toast("数据异常，请稍后再试")
            return
        }
        if (mZuZhiPicker == null) {
            mZuZhiPicker =
                SinglePicker<RegisterOrgsEntity>(this, zuzhiList).apply {
                    setCanLoop(true)
                    setCancelVisible(true)
                    setTopBackgroundColor(-1)
                    setTopLineVisible(false)
                    setTopPadding(50)
                    setTextColor(0x999999)
                    setSubmitTextSize(14)
                    setTextSize(14)
                    setSelectedTextColor(color(R.color.color_252525))
                    setCancelTextSize(16)
                    setTitleText("请选择组织")
                    setTitleTextColor(color(R.color.color_252525))
                    setCancelTextColor(color(R.color.color_666660))
                    setTopLineColor(color(R.color.line_gray))
                    setSubmitTextColor(color(R.color.color_252525))
                    setLineSpaceMultiplier(4F)
                    setOnItemPickListener(object : OnItemPickListener<RegisterOrgsEntity> {
                        override fun onItemPicked(index: Int, item: RegisterOrgsEntity) {
                            // Changing the organisation here clears stationId.
                            // toGetGangWei reloads stations because the cached organisation id no
                            // longer matches.
                            if (orgId != item.id.toLong()) {
                                stationId = 0L
                                mBinding.registerGangWeiTv.text = "请选择岗位"
                                mBinding.registerGangWeiTv.setTextColor(color(R.color.color_bcbcbc))
                            }
                            // orgId is updated after the comparison above; reversing the order
                            // would make the change check always see equal ids.
                            orgId = item.id.toLong()
                            mBinding.registerZuZhiTv.text = item.label
                            mBinding.registerZuZhiTv.setTextColor(color(R.color.color_111111))
                            setSubmitStyle()
                        }

                    })
                }
        }
        mZuZhiPicker?.show()
    }

    /**
     * Loads the stations for the chosen organisation and shows the station picker. A cached list
     * is reused when it belongs to the same organisation.
     */
    private fun toGetGangWei() {
        if (orgId == 0L) {
            toast("请先选择组织名称")
            return
        }
        // Cache hit: the cached organisation matches and the list is non-empty, so no request is
        // made.
        if (tempCurrentOrgId==orgId&&gangweiList.isNotEmpty()){
            showGangWeiPicker()
            return
        }

        // The organisation id is cached only after a successful request, so a failed request is
        // fetched again on the next tap.
        val requestOrgId = orgId

        // The loading dialog covers the request and is dismissed in both outcomes.
        DialogUtils.showLoadingDialog(mContext, false, false, "请稍后")
        mViewModel.getRegisterStation(orgId).requestBaseJson(this).subscribe({ t ->
            DialogUtils.dismissLoadingDialog()
            if (t.isSuccess){
                tempCurrentOrgId=requestOrgId
                gangweiList.clear()
                gangweiList.addAll(t.data?: ArrayList())
                // A successful but empty response shows nothing and no toast, yet it still updates
                // tempCurrentOrgId. Because the cache check also needs a non-empty list, the next
                // tap fetches again.
                if (gangweiList.isNotEmpty()) {
                    showGangWeiPicker()
                }
            }else {
                // Server-reported failure: its msg is shown and the cache key is left unchanged.
                toast(t.msg.toString())
            }
        }, { t ->
            DialogUtils.dismissLoadingDialog()
            // Transport errors show a fixed message; tempCurrentOrgId is left unchanged, so the
            // next tap fetches again.
            toast("获取岗位数据失败")
        })
    }

    /**
     * Sends the SMS verification code after the same two phone checks that submission uses, in the
     * same order.
     */
    private fun toGetRegisterCode() {
        if (mViewModel.registerTel.get().isNullOrEmpty()) {
            toast("手机号不能为空")
            return
        }
        if (!StringUtil.isElevenNumAndStartOne(mViewModel.registerTel.get() ?: "")) {
            toast("手机号格式不正确")
            return
        }
        DialogUtils.showLoadingDialog(mContext, false, false, "请稍后")
        // Requests the code for the phone number as currently typed; the number used for sign-up
        // is read again at submit time.
        mViewModel.getRegisterCode(mViewModel.registerTel.get() ?: "").requestBaseJson(this).subscribe({ t: com.pelvavex.redcamp.model.data.BaseJson<Any>? ->
            DialogUtils.dismissLoadingDialog()
            toast("验证码发送成功")
            // The countdown starts only after the request succeeds, so a failed send leaves the
            // button ready to tap again.
            mBinding.registerCodeTv.countDown()
        }, { t: Throwable ->
            DialogUtils.dismissLoadingDialog()
            toast(t.message.toString())
        })
    }

    /**
     * Like onAgreeRegister, it ignores its View and opens the privacy agreement page through
     * intentToUrl.
     */
    fun onPrivateRegister(v: View) {
        intentToUrl("https://storage.example/protocol/private_web.html", "隐私协议")

    }
}
