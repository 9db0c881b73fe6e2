/*
 * Plays a course's lessons as video or audio, with two tabs beside the player: course details and
 * the lesson list. initView sets up the player from the intent's course and builds the tab strip.
 * loadData then fetches the course, fills the tabs, seeds resume positions and check-code times,
 * and may start one lesson at once. startPlay is the single entry for switching lessons; it
 * installs the player callbacks that upload progress, pause at check points and unlock speed and
 * drag once a lesson finishes. onDestroy turns the time spent on the page into a stored running
 * total and posts a JiFenEvent for each whole 1800-second block, at most two per exit.
 */
package com.pelvavex.redcamp.view.video

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.aliyun.vodplayer.media.AliyunLocalSource
import com.aliyun.vodplayerview.utils.ScreenUtils
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.google.gson.Gson
import com.pelvavex.redcamp.Constants
import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.VodPlayerActivityBinding
import com.pelvavex.redcamp.event.EventVod
import com.pelvavex.redcamp.event.EventVodQuit
import com.pelvavex.redcamp.event.HomeStudyEvent
import com.pelvavex.redcamp.event.JiFenEvent
import com.pelvavex.redcamp.event.KcCheckCodeEvent
import com.pelvavex.redcamp.event.WebEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.helper.utils.StorageUtils
import com.pelvavex.redcamp.helper.utils.UiUtils
import com.pelvavex.redcamp.model.data.JiFenSpSaveEntity
import com.pelvavex.redcamp.model.data.LessonEntity
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.utils.MyTimeUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel
import com.pelvavex.redcamp.view.widget.KeChengStudyCheckDialog
import java.io.Serializable
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class VodPlayerActivity : BaseActivity<VodPlayerActivityBinding>(),
        AliyunVodPlayerView.OnReplayListener {

    /**
     * Maps the entry extra to a preferences key and the type code carried by JiFenEvent. onDestroy
     * only calls this after isNeedJiFenOperation has passed, so the ("_", 0) fallback is not
     * reached from there.
     */
    private fun getJiFenTypeKey(): Pair<String,Int>{
        return when (enterOperationExtra) {
            "JiFen_Operation_XianFengSchool" -> Pair(Constants.jiFenXianFengSchoolSpKey,3)
            "JiFen_Operation_TongShiYuan" -> Pair(Constants.jiFenTongShiYuanSpKey,4)
            else -> Pair("_",0)
        }
    }

    //页面进入时间,用于积分处理
    var pageStartTime = 0L
    //执行startPlay方法的时机
    var isExecuteStartPlayFun = false;
    /**
     * Wall-clock time in ms of the latest startPlay call.
     */
    var executeStartPlayFunTime = 0L;
    //当前课件是否已经学完
    var isPlayFinish: Boolean=false
    /**
     * Shared with the data-bound layout through mBinding.vm, so every ObservableField set on it
     * updates the screen directly.
     */
    private val mViewModel: VodPlayerViewModel by viewModel()
    /**
     * Set by the completion listener and cleared by startPlay; it tells the cover click to call
     * rePlay instead of start.
     */
    private var audioIsPlayFinish = false
    //当前已经播放的时长
    private var lastRecordTime: Int = 0

    var mCurrentFragment: Fragment? = null
    /**
     * Created up front so startPlay's completion listener can call setPlayFinish on it before or
     * after it is attached to the pager.
     */
    val mVodListFragment = VodListFragment()

    private val mId: String by lazy { autoWired("intent_extra_normal", "") }
    private val mPoolId: String by lazy { autoWired("intent_extra_from_1", "") }
    private val mCourseInfo: RedCourseEntity by lazy { autoWired("intent_extra_from_0", RedCourseEntity()) }
    /**
     * "01" selects video mode; any other value selects audio mode. It is read from the intent
     * first and then replaced by the server's course type in loadData.
     */
    private var mType: String = "01"
    private val mPlanId: String by lazy { autoWired("intent_extra_from", "0") }

    //积分操作相关 , 需要特殊处理的
    private val enterOperationExtra: String by lazy { autoWired("intent_enter_operation_extra", "") }
    /**
     * Written when the user pauses from the cover; nothing shown here reads it.
     */
    private var isClickPause = false
    //实际学习时长
    private var realTotalStudyTime = 0

    /**
     * Sum of every lesson's duration, in the units that duration uses. onDestroy compares it with
     * elapsed seconds, so it caps the credited time at the course length.
     */
    private var totalTime = 0

    private var xx = 1

    override fun getLayoutId(): Int {
        return R.layout.vod_player_activity
    }

    override fun initImmersionBar() {
        // Set before calling super so that the base class's immersion setup is told it is disabled
        // before it runs.
        isImmersionBarEnabled = false
        super.initImmersionBar()
        // Video mode gets a black status bar with light icons over the player; audio mode gets a
        // white bar with dark icons. loadData calls this again once the server type is known.
        if (mType == "01") {
            mImmersionBar?.apply {
                statusBarColor(R.color.black)
                statusBarDarkFont(false, 0.2f)
                fitsSystemWindows(true)
                init()
            }
        } else {
            mImmersionBar?.apply {
                statusBarColor(R.color.white)
                statusBarDarkFont(true, 0.2f)
                fitsSystemWindows(true)
                init()
            }
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        pageStartTime = System.currentTimeMillis()
        isPlayFinish = false
        // Falls back to video mode when the extra is missing.
        mType = intent.getStringExtra(IntentUtil.INTENT_CONTENT) ?: "01"
        mViewModel.mIsVideo.set(mType == "01")

        // Draws the cover from the course passed in the intent, so something is shown before
        // loadData returns.
        initPlayer(mCourseInfo)
        mBinding.vpCourse.adapter = mPagerAdapter
        mBinding.vpCourse.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The list starts empty and is filled by loadData, so this only fires after both
                // fragments exist.
                mCurrentFragment = mPagerAdapter.list[position]
            }
        })
        mBinding.audioBackIv.setOnClickListener { this.finish() }
        mBinding.coverIv.setOnClickListener {
            // mCurrentPlayItem stays null until a lesson's first frame has played, so the cover
            // cannot toggle playback before a lesson has been picked.
            if (mViewModel.mCurrentPlayItem == null) {
                toast("请在内容列表选择播放的音频")
            } else {
                mViewModel.mAudioInfo.isPlaying().run {
                    if (get()) {
                        mBinding.videoView.pause()
                        isClickPause = true
                        set(false)
                    } else {
                        // After completion a plain start would not restart the track, so rePlay is
                        // used from the beginning.
                        if (audioIsPlayFinish) {
                            mBinding.videoView.rePlay()
                        } else {
                            mBinding.videoView.start()
                        }
                        set(true)
                    }
                }
            }
        }
        initMagicIndicator()
    }

    /**
     * isRefresh is not used: every call repeats the whole setup and appends two more fragments to
     * the pager list.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.getCourseInfo(mId, mPlanId).requestBaseJson(this)
                .subscribe({
                    mType = it.data!!.courseInfo.type
                    // Re-runs the player setup with the server's course so the cover, title and
                    // mode match the fetched type rather than the intent.
                    initPlayer(it.data!!.courseInfo)
                    mViewModel.mIsVideo.set(mType == "01")
                    initImmersionBar()
                    it.data?.poolList?.forEach { lessonEntity ->
                        totalTime += lessonEntity.duration

                        // userTime arrives in seconds and the player works in ms, so it is stored
                        // ×1000; startPlay reads this map to resume. A lesson with userTime 45
                        // resumes at 45000 ms.
                        lastRecordTimeMap[lessonEntity.id] =
                            lessonEntity.userTime * 1000

                        //判断总时间
                        if (lessonEntity.rate == 100) {
                            // A finished lesson (rate 100) counts its full length rather than the
                            // recorded watch time.
                            realTotalStudyTime += (lessonEntity.duration * 1000)
                        } else {
                            realTotalStudyTime += (lessonEntity.userTime * 1000)
                        }
                    }
                    val validateTime = it.data?.courseInfo?.validateTime
                    checkCodeTipTimes.clear()
                    // Check points are only loaded when the course asks for verification. For
                    // example, ["0", "120", "300"] becomes [120000, 300000] ms. "0" entries and
                    // values that do not parse as integers are skipped.
                    if (validateTime?.isNotEmpty() == true && it.data!!.courseInfo.isVerify) {
                        validateTime?.forEach {
                            try {
                                if (it != "0") {
                                    checkCodeTipTimes.add(it.toInt() * 1000)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // Added before the list fragment so that index 0 is details and index 1 is the
                    // list, matching the tab titles in initMagicIndicator.
                    var mCourseFragment = CourseDetailFragment()
                    Bundle().apply {
                        putSerializable("intent_extra_normal", it.data!!.courseInfo)
                        mCourseFragment.arguments = this
                    }
                    mPagerAdapter.list.add(mCourseFragment)

                    // The lazy flag is set before the fragment is placed in the pager.
                    mVodListFragment.setLazyLoad(true)
                    Bundle().apply {
                        putSerializable("intent_extra_normal", it.data!!.poolList as Serializable)
                        //立即播放选中的视频
                        if (mPoolId.isNotEmpty()) {
                            putString("intent_extra_from", mPoolId)
                            // Requires a lesson with the passed pool id in poolList. That lesson
                            // is started immediately, and the id is also handed to the list
                            // fragment so it can mark the selection.
                            it.data!!.poolList!!.first { g -> g.id == mPoolId }
                                    .apply { startPlay(this) }
                        }

                        mVodListFragment.arguments = this
                        mPagerAdapter.list.add(mVodListFragment)
                    }
                    // Both fragments are added before one notify call, so the pager never sees a
                    // half-built list.
                    mPagerAdapter.notifyDataSetChanged()
                    mCurrentFragment = mPagerAdapter.list[0]
                }, {
                    toast("课程数据加载失败！")
                    // Without course data the screen cannot work, so it closes.
                    this.finish()
                })
    }

    private val mPagerAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager) {
            val list = mutableListOf<Fragment>()

            override fun getItem(position: Int): Fragment = list[position]

            override fun getCount(): Int = list.size
        }
    }

    var checkDialog: KeChengStudyCheckDialog? = null
    private var checkCodeTipTimes = mutableListOf<Int>()
    /**
     * isReplaceCheckCode is true only when the user asked for a new code from the dialog. Failures
     * are then reported by toast; checks triggered by playback position fail silently.
     */
    private fun getKcCheckCode(isReplaceCheckCode: Boolean = false) {
        mViewModel.getKcCheckCode().requestBaseJson(this)
                .subscribe(
                        {
                            // A response without both code and value is treated as a failure and
                            // no dialog is shown.
                            if (it.data?.code.isNullOrEmpty() || it.data?.value.isNullOrEmpty()) {
                                if (isReplaceCheckCode) {
                                    toast("验证码获取失败，请稍后再试")
                                }
                            } else {
                                // A dialog that is still showing is reused, so asking for a
                                // replacement updates the same dialog rather than stacking a
                                // second one.
                                if (checkDialog == null || checkDialog?.isShowing == false) {
                                    checkDialog = KeChengStudyCheckDialog(this)
                                    checkDialog?.show()
                                }

                                checkDialog?.setCheckCodeAndAnswer(
                                        it.data!!.code,
                                        it.data!!.value
                                )

                            }
                        },
                        {
                            if (isReplaceCheckCode) {
                                toast("验证码获取失败，请稍后再试")
                            }
                        }
                )
    }

    private fun initMagicIndicator() {

        // Adjust mode spreads the two titles evenly across the strip.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            private val titles = arrayOf("简介", "目录")

            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = titles[index]
                titleView.normalColor = Color.GRAY
                titleView.selectedColor = Color.BLACK
                // Tapping a title moves the pager, and ViewPagerHelper.bind keeps the indicator in
                // sync when the user swipes instead.
                titleView.setOnClickListener { mBinding.vpCourse.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        mBinding.magicIndicator.navigator = commonNavigator

        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.vpCourse)
    }

    /**
     * May run twice: from initView with the intent's course and from loadData with the server's
     * course. The settings made here are all setters, so running it again replaces the earlier
     * values.
     */
    private fun initPlayer(entity: RedCourseEntity? = null) {

        mBinding.videoView.apply {
            this.setReplayListener(this@VodPlayerActivity)
            this.setKeepScreenOn(true)
            // Enables the player's cache in a private "player" directory inside the app's cache
            // storage.
            this.setPlayingCache(
                    true,
                    StorageUtils.getIndividualCacheDirectory(mContext, "player")
                            .absolutePath,
                    60 * 60,
                    300
            )
            if (mType == "01") {
                this.setForbidOrientationWatchDog(true)
                this.controlView.show()
                this.controlView.setCoverModel(true)
                this.setTheme(AliyunVodPlayerView.Theme.Red)
                this.setCirclePlay(false)
                // The control bar stays hidden and the cover stays up until startPlay turns them
                // around, so no controls show before a lesson is chosen.
                this.setControlBarCanShow(false)
                GlideApp.with(this)
                        .load(entity?.imageUrl)
                        .placeholder(R.drawable.bg_loading_place)
                        .error(R.drawable.bg_loading_place)
                        .into(this.coverImageView)
            } else {
                // In audio mode no video surface is used; the bound layout shows title and cover
                // from this info object.
                mViewModel.mAudioInfo.apply {
                    title.set(entity?.title)
                    coverImg.set(entity?.imageUrl)
                }
            }
        }
    }

    private var mySpeed = 1.0f
    /**
     * Only the two known entry extras enable the time tracking done in onDestroy.
     */
    private fun isNeedJiFenOperation(): Boolean {
        return enterOperationExtra == "JiFen_Operation_XianFengSchool"
                || enterOperationExtra == "JiFen_Operation_TongShiYuan"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vod_player_speed_tv -> {
                // Speed can only change once the current lesson counts as finished, either from
                // the server (rate 100) or through the completion listener. The speed toggles
                // between 1.0 and 1.2.
                if (isPlayFinish) {
                    if (mySpeed == 1.0f) {
                        mySpeed = 1.2f;
                        mViewModel.speedStr.set(PlaySpeed_2)
                    } else {
                        mySpeed = 1.0f;
                        mViewModel.speedStr.set(PlaySpeed_1)
                    }
                    mBinding.videoView.toSetPlaySpeed(mySpeed)
                } else {
                    toast("课程学完后，才可调节播放倍速")
                }
            }

        }
    }

    /**
     * 设置播放区域的宽高
     */
    private fun updatePlayerViewMode() {
        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            DeviceUtils.cancelFullScreen(this);
            val lp = mBinding.frContainer.layoutParams as LinearLayout.LayoutParams;
            // Keeps a 16:9 box in portrait; on a 1080 px wide screen the height is 1080 × 9 / 16 =
            // 607 px.
            lp.height = (ScreenUtils.getWidth(this) * 9.0f / 16).toInt();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.videoView.systemUiVisibility = View.VISIBLE;
        } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DeviceUtils.setFullScreen(this);
            // On phones matched by isStrangePhone, the window flag and the immersive system UI
            // flags are not applied; only setFullScreen runs.
            if (!UiUtils.isStrangePhone()) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
                mBinding.videoView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
            val lp = mBinding.frContainer.layoutParams as LinearLayout.LayoutParams;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait and landscape layouts are switched by hand here, not by recreating the
        // activity.
        updatePlayerViewMode()
    }

    override fun onResume() {
        super.onResume()
        // Also applied on resume so the layout matches the current orientation after returning to
        // the screen.
        updatePlayerViewMode()
    }

    //记录每门课程 当前播放到哪里了
    var lastRecordTimeMap = HashMap<String, Int>()
    //当前课件id
    var keJianIdStr = ""
    /**
     * Called from loadData for a preselected lesson and from EventVod when the user picks one from
     * the list. Each call replaces all player listeners, so they always close over the lesson that
     * is playing now.
     */
    private fun startPlay(entity: LessonEntity) {
        isExecuteStartPlayFun = true;
        executeStartPlayFunTime = System.currentTimeMillis();

        // Saves where the outgoing lesson stopped before switching, so going back to it resumes
        // there rather than at the server's older userTime.
        if (keJianIdStr.isNotEmpty()) {
            lastRecordTimeMap[keJianIdStr] = mBinding.videoView.currentPosition
        }
        keJianIdStr = entity.id
        lastRecordTime = lastRecordTimeMap[keJianIdStr] ?: 0


        if (mViewModel.mCurrentPlayItem == null) {
            //第一次播放视频
            mViewModel.mLastTime = System.currentTimeMillis()
        } else if (entity.id == mViewModel.mCurrentPlayItem!!.id){
        }
        if (mType != "01") {
            mViewModel.mAudioInfo.apply {
                this.setComplete(false)
                title.set(entity.label)
                duration.set(entity.duration)
                // Progress is a percentage of duration: userTime 30 of duration 120 gives 25.
                progress.set(entity.userTime * 100 / entity.duration)
                isPlaying().set(true)
            }
        }

        mViewModel.mIsShowPlaySpeed.set(true)
        // A lesson already finished on the server may be dragged and sped up; otherwise both stay
        // locked until completion.
        isPlayFinish=entity.rate == 100
        audioIsPlayFinish = false
        setNormalSpeedPlay()
        mBinding.videoView.apply {
            this.setControlBarCanShow(true)
            this.controlView.setCoverModel(false)

            // Dragging is disabled for unfinished lessons so the check points and watch time
            // cannot be skipped.
            this.controlView.setUnableDrag(!(entity.rate == 100));

            val mReady = AliyunLocalSource.AliyunLocalSourceBuilder().apply {
                setTitle(entity.label)
                Log.e("播放视频地址 ===== ", entity.pcPath)
                setSource(entity.pcPath)

            }
            this.setLocalSource(mReady.build())
            this.setAutoPlay(true)
            this.controlView.controlMultiplePlayShow(true)

            //准备完成后跳转到上次记录的播放位置
            this.setOnPreparedListener {
                // The seek waits until preparation is done; a stored position of 0 means play from
                // the start.
                if (lastRecordTime > 0) {
                    this.seekTo(lastRecordTime)
                }
            }
            this.setOnFirstFrameStartListener {
                Log.e("swc", "setOnFirstFrameStartListener play ${mViewModel.mCurrentPlayItem?.label}")
                mViewModel.mLastTime=System.currentTimeMillis()
                // The current item is only set once a frame has actually played, which is what
                // unlocks the cover toggle in initView.
                mViewModel.mCurrentPlayItem=entity
                if (!mViewModel.mAudioInfo.isPlaying().get()){
                    mViewModel.mAudioInfo.isPlaying().set(true)
                }
            }
            this.setOnCompletionListener {
                this@VodPlayerActivity.isPlayFinish=true
                audioIsPlayFinish = true
                this.controlView.setUnableDrag(false)
                mVodListFragment.setPlayFinish()
                mViewModel.mAudioInfo.progress.set(100)
                if (TextUtils.equals(entity.type, "02")) {
                    mBinding.seekBar.setThumbValue(entity.duration, entity.duration)
                }
                mViewModel.mAudioInfo.isPlaying().set(false)
                mViewModel.mAudioInfo.setComplete(true)
                // On completion the full duration is uploaded with the finished flag set.
                mViewModel.uploadProgress(mId, this.duration, mPlanId, true)
                Log.e("swc", "completion play ${mViewModel.mCurrentPlayItem?.label}")
            }

            //停止播放
            this.setOnStoppedListener {
                mViewModel.mAudioInfo.isPlaying().set(false)
                Log.e("swc", "stop play ${mViewModel.mCurrentPlayItem?.label}")
                // Any stop uploads the position reached, so partial progress is saved too.
                mViewModel.uploadProgress(mId, this.currentPosition, mPlanId)
            }
            //播放到验证时间点时暂停并弹出验证码
            this.controlView.setOnProgressPositionListener { position ->
                if (!isPlayFinish && checkCodeTipTimes.isNotEmpty() && position >= checkCodeTipTimes[0]) {
                    checkCodeTipTimes = checkCodeTipTimes.drop(1).toMutableList()
                    this.pause()
                    // Playback stays paused until a PassKcCheckCode event resumes it.
                    getKcCheckCode()
                }
            }
            this.setOnInfoListener { _, _ -> }
        }
    }

    var timeZengLiang=0

    override fun onToReplay() {
        // A replay always restarts at normal speed.
        setNormalSpeedPlay()
    }

    /**
     * Resets the player speed, the local value and the bound label together so they cannot
     * disagree.
     */
    private fun setNormalSpeedPlay() {
        mySpeed = 1.0f
        mBinding.videoView.toSetPlaySpeed(mySpeed)
        mViewModel.speedStr.set(PlaySpeed_1)
    }

    override fun onDestroy() {
        mBinding.videoView.apply {
            this.onDestroy()
        }
        // These two events are posted on every exit, whatever happened during playback.
        EventBus.getDefault().post(EventVodQuit())
        EventBus.getDefault().post(WebEvent("ToRefreshPeiXun"))
        if (isPlayFinish) {
            // The home study list is refreshed only when a lesson finished and the page was opened
            // with a real plan id ("0" is the default).
            if (mPlanId.isNotEmpty() && mPlanId != "0") {
                EventBus.getDefault().post(HomeStudyEvent("RefreshStudyKeCheng"))
            }
        }
        //是否需要积分加速操作!
        if (isNeedJiFenOperation()) {
            val endTime = System.currentTimeMillis()

            // Seconds spent on the page, capped at the course's total length.
            var duringTime = (endTime - pageStartTime) / 1000

            if (duringTime > totalTime) {
                duringTime = totalTime.toLong();
            }

            val spKey = getJiFenTypeKey()
            //获取当前的零点时间戳

            val currentTime = MyTimeUtils.currentDayZeroTime

            var jiFenSpSaveEntity = JiFenSpSaveEntity()
            val gson = Gson()
            val spJsonStr = SpUtil.getStringValue(spKey.first, "")
            try {
                if (spJsonStr?.isNotEmpty() == true) {
                    // A stored record that fails to parse is dropped and a new empty record is
                    // used instead.
                    jiFenSpSaveEntity = gson.fromJson<JiFenSpSaveEntity>(spJsonStr, JiFenSpSaveEntity::class.java)
                }
            } catch (e: Exception) {
            }
            jiFenSpSaveEntity.apply {
                dayTime = currentTime
                if (studyTime > 0) {
                    studyTime += duringTime
                } else {
                    studyTime = duringTime
                }
            }
            // Each 1800 s of accumulated time is one grade, and only the remainder is kept. For
            // example, a stored 1000 plus 900 this visit gives 1900, so one grade is reported and
            // 100 is stored. A total of 5500 gives 3 grades, which is capped to 2, and 100 is
            // stored.
            var gradeCount = jiFenSpSaveEntity.studyTime / 1800
            if (gradeCount == 0L) {
                jiFenSpSaveEntity.studyTime = jiFenSpSaveEntity.studyTime
                // With less than one full block, the whole total is stored for the next visit and
                // no event is posted.
                SpUtil.put(spKey.first, gson.toJson(jiFenSpSaveEntity))
            } else if (gradeCount == 1L) {
                jiFenSpSaveEntity.studyTime = jiFenSpSaveEntity.studyTime % 1800
                SpUtil.put(spKey.first, gson.toJson(jiFenSpSaveEntity))
                EventBus.getDefault().post(
                        JiFenEvent(
                                "ReportJiFen",
                                spKey.second,
                                gradeCount.toInt()
                        )
                )
            } else {
                // At most 2 grades are reported per exit. Like the single-grade branch,
                // only the remainder under 1800 s is stored.
                if (gradeCount > 2) {
                    gradeCount = 2
                }
                jiFenSpSaveEntity.studyTime = jiFenSpSaveEntity.studyTime % 1800
                SpUtil.put(spKey.first, gson.toJson(jiFenSpSaveEntity))
                EventBus.getDefault().post(
                        JiFenEvent(
                                "ReportJiFen",
                                spKey.second,
                                gradeCount.toInt()
                        )
                )
            }
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Progress is uploaded only while playing, because a paused or stopped player has already
        // reported through other paths. The player is paused in every case.
        mBinding.videoView.apply {
            if (this.isPlaying){
                Log.e("swc","current pos:${this.currentPosition}")
                mViewModel.uploadProgress(mId,this.currentPosition,mPlanId)
            }
            this.pause()
        }
    }

    //执行答题正确操作相关事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVodEvent(event: Any?) {
        if (event != null) {
            // EventVod comes from picking a lesson in the list. The check-code events come from
            // the dialog: Replace fetches a new code with failures shown, and Pass resumes the
            // playback paused at a check point.
            when (event) {
                is EventVod -> {
                    startPlay(event.entity);
                }
                is KcCheckCodeEvent -> {
                    when (event.event) {
                        "ReplaceKcCheckCode" -> {
                            getKcCheckCode(true)
                        }
                        "PassKcCheckCode" -> {
                            mBinding.videoView.start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Labels written into speedStr for the 1.0× and 1.2× speeds.
     */
    companion object {
        var PlaySpeed_1 = "倍速 1.0X"
        var PlaySpeed_2 = "倍速 1.2X"
    }
}
