/*
 * Shows a live course: it fetches the course detail by id, then sets up chat through TICManager
 * and plays the detail's pull stream in an AliyunVodPlayerView. Once the detail has loaded,
 * initChat runs init, adds the listeners and logs in; login success leads to joinClass, and a
 * successful join hides the chat loading view. Calling order matters because every chat and player
 * step reads mLiveDetail with `!!`, so those steps run only from the loadData success path. When
 * the activity is destroyed, the session's elapsed seconds are added to a stored remainder, and a
 * JiFenEvent is posted for each full 1800 seconds, with at most 2 counted at a time.
 */
package com.pelvavex.redcamp.view.live

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.alivc.player.VcPlayerLog
import com.aliyun.vodplayer.media.AliyunLocalSource
import com.aliyun.vodplayerview.utils.ScreenUtils
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.google.gson.Gson
import com.pelvavex.redcamp.Constants
import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.LiveVideoCourseActivityBinding
import com.pelvavex.redcamp.event.JiFenEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.helper.utils.StorageUtils
import com.pelvavex.redcamp.model.data.JiFenSpSaveEntity
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.utils.MyTimeUtils
import com.pelvavex.redcamp.utils.tic.core.TICClassroomOption
import com.pelvavex.redcamp.utils.tic.core.TICManager
import com.pelvavex.redcamp.utils.tic.core.TICMessageListenerAdapter
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel
import com.pelvavex.redcamp.view.widget.SwitchLayoutHelper
import com.pelvavex.redcamp.view.widget.chat.expression.ChatResource
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveVideoCourseActivity : BaseActivity<LiveVideoCourseActivityBinding>() {

    /**
     * Holds mLiveDetail, which is set in loadData and read with `!!` by initTicRoom, startPlay,
     * joinClass and loginTIC.
     */
    private val mViewModel: LiveVideoCourseViewModel by viewModel()

    /**
     * The course comes from the intent and falls back to an empty RedCourseEntity; its id,
     * imageUrl and title feed loadData and the player.
     */
    private val mInfo: RedCourseEntity by lazy {
        autoWired("intent_extra_normal", RedCourseEntity())
    }

    //积分
    private val enterOperationExtra: String by lazy {
        autoWired("intent_enter_operation_extra", "")
    }

    /**
     * Set in initView; onDestroy turns the difference into whole seconds.
     */
    private var pageStartTime: Long = 0

    /**
     * The first value is the SpUtil key for the stored JSON, and the second is passed as
     * JiFenEvent's type argument; onDestroy only calls this when isNeedJiFenOperation is true, so
     * the ("_", 0) fallback is not reached there.
     */
    private fun getJiFenTypeKey(): Pair<String, Int> {
        return when (enterOperationExtra) {
            "JiFen_Operation_RedDaJiangTang" -> Pair(Constants.jiFenRedDaJiangTangSpKey, 2)
            else -> Pair("_", 0)
        }
    }

    private fun isNeedJiFenOperation(): Boolean {
        return enterOperationExtra == "JiFen_Operation_RedDaJiangTang"
    }

    /**
     * Each listener is created once per activity, so onDestroy can remove the same instances that
     * initTicRoom added.
     */
    private val mTicManager = TICManager.getInstance()
    private val ticStatusListener = TICIMStatusListenerImp()
    private val imMessageListener = IMMessageListenerImp()

    override fun getLayoutId(): Int {
        return R.layout.live_video_course_activity
    }
    private lateinit var chatSwitchLayout: SwitchLayoutHelper
    /**
     * The status bar is set to black with light icons, and content fits the system windows.
     */
    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        mImmersionBar?.run {
            statusBarColor(R.color.black)
            statusBarDarkFont(false, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        pageStartTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is shown in initTicRoom and hidden only when joinClassroom succeeds.
        chatSwitchLayout = SwitchLayoutHelper(mBinding.chatEmptyLoadingLayout)
        ChatResource.initChatResource(this)
        // After recreation the fragment manager restores the fragment, so it is found again by the
        // "Chat" tag instead of being added twice; the cast throws if no fragment has that tag.
        if (null == savedInstanceState) {
            chatFragment = ChatFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.fr_chat,
                chatFragment,
                "Chat"
            ).commit()
        } else {
            chatFragment =
                supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        }
    }

    private lateinit var chatFragment: ChatFragment
    /**
     * A null course id is sent as an empty string. The error consumer does nothing, so on failure
     * neither chat nor player is set up.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.getLiveDetail(mInfo.id.orEmpty()).requestBaseJson(this)
            .subscribe(Consumer {
                mViewModel.mLiveDetail.set(it.data)
                initChat()
                initPlayer()
            }, Consumer<Throwable> { })
    }

    /**
     * The fragment gets the manager and teacher account before login, so it is ready when
     * joinClass runs from the login callback.
     */
    private fun initChat() {
        initTicRoom()
        chatFragment.setChatView(mTicManager)
        chatFragment.setTeacherID(mViewModel.mLiveDetail.get()?.teacherAccount)
        loginTIC()
    }

    private fun initTicRoom() {
        chatSwitchLayout.showLoading()
        // Throws if mLiveDetail was not set.
        val sdkAppID: Int = mViewModel.mLiveDetail.get()!!.appId
        //TIC初始化
        mTicManager.init(this@LiveVideoCourseActivity, sdkAppID)
        //添加消息监听器
        mTicManager.addIMMessageListener(imMessageListener)
        // 添加状态监听器
        mTicManager.addIMStatusListener(ticStatusListener)
    }

    private fun initPlayer() {
        //设置封面
        GlideApp.with(this@LiveVideoCourseActivity).load(mInfo.imageUrl).into(mBinding.videoView.coverImageView)
        // Playback setup: the player is configured here with a cover and hidden controls, and
        // startPlay then enables the controls and sets the source.
        mBinding.videoView.forbidOrientationWatchDog = true
        // 显示
        mBinding.videoView.controlView.show()
        mBinding.videoView.controlView.setCoverModel(true)
        mBinding.videoView.setKeepScreenOn(true)
        var cacheDir = StorageUtils.getIndividualCacheDirectory(mContext, "player")
        // Turns on play caching in the per-app "player" cache directory; the two numbers are
        // passed to the player as given.
        mBinding.videoView.setPlayingCache(true, cacheDir.absolutePath, 60 * 60 * 1, 300)
        mBinding.videoView.theme = AliyunVodPlayerView.Theme.Red
        mBinding.videoView.isCirclePlay = false
        mBinding.videoView.isControlBarCanShow = false
        // Back in the player asks for confirmation instead of leaving at once.
        mBinding.videoView.setOnBackCliListener {
            leaveCast()
        }
        startPlay()
    }

    /**
     * The source is a local-source object whose address is the detail's pullFlowAddress; autoplay
     * starts it once set.
     */
    private fun startPlay() {
        mBinding.videoView.setControlBarCanShow(true)
        mBinding.videoView.controlView.run {
            setCoverModel(false)
            var dataSourceBuilder = AliyunLocalSource.AliyunLocalSourceBuilder()
            dataSourceBuilder
                .apply {
                    setTitle(mInfo.title)
                    setSource(mViewModel.mLiveDetail.get()!!.pullFlowAddress)
                }

            mBinding.videoView.setLocalSource(dataSourceBuilder.build())
            mBinding.videoView.setAutoPlay(true)
            mBinding.videoView.controlView.controlMultiplePlayShow(true)
        }
    }

    /**
     * Player lifecycle calls follow the activity's, so playback stops in the background.
     */
    override fun onStop() {
        super.onStop()
        mBinding.videoView.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The orientation may have changed while paused, so the layout is applied again before the
        // player resumes.
        updatePlayerViewMode()
        mBinding.videoView.onResume()
    }

    override fun onDestroy() {
        mBinding.videoView.onDestroy()
        //积分
        if (isNeedJiFenOperation()) {
            // Whole seconds since initView, e.g. 1500500 ms elapsed gives 1500.
            var calculateStudyTime = (System.currentTimeMillis() - pageStartTime) / 1000
            val jiFenTypeKey = getJiFenTypeKey()
            val currentDayZeroTime = MyTimeUtils.currentDayZeroTime

            var spSaveEntity = JiFenSpSaveEntity()
            val sJSON = Gson()
            val jsonDetail = SpUtil.getStringValue(jiFenTypeKey.first, "")
            try {
                if (!jsonDetail.isNullOrEmpty()) {
                    spSaveEntity = sJSON.fromJson(jsonDetail, JiFenSpSaveEntity::class.java)
                }
            } catch (e: Exception) {
            }
            // dayTime is overwritten without comparing it to the stored day, so the stored
            // remainder carries over across days.
            spSaveEntity.dayTime = currentDayZeroTime
            val studyTime = spSaveEntity.studyTime
            if (studyTime > 0) {
                calculateStudyTime += studyTime
            }
            // Example: stored 600 plus 1500 gives 2100, multiple 1: it stores 300 and posts 1.
            // With 7300 the multiple is 4: it stores 100 and posts only 2, so the extra halves are
            // dropped.
            val rdjtMultiple = calculateStudyTime / 1800
            when (rdjtMultiple) {
                0L -> {//未满半小时
                    spSaveEntity.studyTime = calculateStudyTime
                    SpUtil.put(jiFenTypeKey.first, sJSON.toJson(spSaveEntity))
                }
                1L -> //有积分
                {
                    spSaveEntity.studyTime = calculateStudyTime % 1800
                    SpUtil.put(
                        jiFenTypeKey.first,
                        sJSON.toJson(spSaveEntity)
                    )
                    EventBus.getDefault().post(JiFenEvent("ReportJiFen", jiFenTypeKey.second, rdjtMultiple.toInt()))
                }
                else -> {
                    //超限
                    val finalMultiple = if (rdjtMultiple > 2) 2L else rdjtMultiple
                    spSaveEntity.studyTime = calculateStudyTime % 1800
                    SpUtil.put(jiFenTypeKey.first, sJSON.toJson(spSaveEntity))
                    EventBus.getDefault().post(JiFenEvent("ReportJiFen", jiFenTypeKey.second, finalMultiple.toInt()))
                }
            }
        }
        // Only the listeners are removed here; the classroom is quit only in onTICForceOffline.
        mTicManager.removeIMMessageListener(imMessageListener)
        mTicManager.removeIMStatusListener(ticStatusListener)
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePlayerViewMode()
    }

    private fun updatePlayerViewMode() {
        // Portrait uses a 16:9 box sized to the screen width, e.g. width 1080 gives height
        // (1080*9/16).toInt() = 607.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            DeviceUtils.cancelFullScreen(this)
            val layoutParams1 =
                mBinding.frContainer.layoutParams as LinearLayout.LayoutParams
            layoutParams1.height = (ScreenUtils.getWidth(this) * 9.0f / 16).toInt()
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.videoView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DeviceUtils.setFullScreen(this)
            // On devices matched by isStrangePhone only DeviceUtils.setFullScreen is applied, with
            // no window flag or immersive UI flags.
            if (!isStrangePhone()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                ) //hide statusbar of Android
                mBinding.videoView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }

            val layoutParams1 =
                mBinding.frContainer.layoutParams as LinearLayout.LayoutParams
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT

        }
    }

    private fun isStrangePhone(): Boolean {
        // Since && binds tighter than ||, "V4" matches only with manufacturer Meitu and "m1metal"
        // only with Meizu; the other device names match by device alone, ignoring case.
        val strangePhone = Build.DEVICE.equals(
            "mx5",
            ignoreCase = true
        ) || Build.DEVICE.equals(
            "Redmi Note2",
            ignoreCase = true
        ) || Build.DEVICE.equals("Z00A_1", ignoreCase = true) || Build.DEVICE.equals(
            "hwH60-L02",
            ignoreCase = true
        ) || Build.DEVICE.equals("hermes", ignoreCase = true) || Build.DEVICE.equals(
            "V4",
            ignoreCase = true
        ) && Build.MANUFACTURER.equals("Meitu", ignoreCase = true) || Build.DEVICE.equals(
            "m1metal",
            ignoreCase = true
        ) && Build.MANUFACTURER.equals("Meizu", ignoreCase = true)
        // Logged at error level on every orientation update in landscape.
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone)
        return strangePhone
    }

    override fun onSaveInstanceState(outState: Bundle) {
        setNeedSaveBundle(true)
        super.onSaveInstanceState(outState)
    }

    private fun leaveCast() {
        // The positive button finishes the activity, which runs the onDestroy accounting; the
        // negative button has no callback.
        MaterialDialog(mContext).show {
            title(text = "确定退出直播间？")
            positiveButton(text = null) {
                finish()
            }
            negativeButton(res = null, text = "取消")
        }
    }

    /**
     * 加入白板课堂
     */
    private fun joinClass() {
        //1. 加入白板课堂
        val o = TICClassroomOption()
        // Throws if mLiveDetail was not set; no whiteboard callback or init parameters are passed.
        o.classId = mViewModel.mLiveDetail.get()!!.roomId
        o.boardCallback = null
        o.boardInitPara = null
        // On error only a toast is shown, so the chat loading view stays visible.
        mTicManager.joinClassroom(o, object : TICManager.TICCallback<Any> {
            override fun onSuccess(data: Any?) {
                chatSwitchLayout.hideLoading()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                toast(errMsg ?: "")
            }
        })
    }

    private fun loginTIC() {
        var userSign = mViewModel.mLiveDetail.get()!!.userSig
        // Logs in with the current user's telphone and the detail's userSig; it throws if there is
        // no current user info. The nick and avatar are set before joinClass runs.
        mTicManager.login(AccountUtils.currentUserInfoVo!!.telphone, userSign, object : TICManager.TICCallback<Any> {
            override fun onSuccess(data: Any?) {
                // 登录成功后加入课堂
                mViewModel.setSelfNickAndHeader()
                joinClass()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                toast(errMsg ?: "")
            }
        })
    }

    private var zj_userID: String? = null
    /**
     * Direct and group text messages are handled the same way; other message types are ignored.
     */
    inner class IMMessageListenerImp : TICMessageListenerAdapter() {
        override fun onTICRecvTextMessage(fromId: String, text: String) {
            // Each entry shows its own message text once the profile lookup returns.
            val conversationID = java.util.ArrayList<String>()
            conversationID.add(fromId)
            // The lookup is asynchronous. If it fails the message is dropped, and if it returns no
            // profile the sender id is used as the nickname.
            TICManager.getInstance().getUsersProfile(conversationID, object : TIMValueCallBack<List<TIMUserProfile>> {
                override fun onError(code: Int, desc: String?) {
                }

                override fun onSuccess(profiles: List<TIMUserProfile>?) {
                    val nickName = profiles?.firstOrNull()?.nickName ?: fromId
                    chatFragment.onChatWithPublic(fromId, nickName, text, null)
                }
            })
        }

        /**
         * Same as direct text: look up the sender, then add the message to the chat list.
         */
        override fun onTICRecvGroupTextMessage(fromId: String, text: String) {
            val conversationID = java.util.ArrayList<String>()
            conversationID.add(fromId)
            TICManager.getInstance().getUsersProfile(conversationID, object : TIMValueCallBack<List<TIMUserProfile>> {
                override fun onError(code: Int, desc: String?) {
                }

                override fun onSuccess(profiles: List<TIMUserProfile>?) {
                    val nickName = profiles?.firstOrNull()?.nickName ?: fromId
                    chatFragment.onChatWithPublic(fromId, nickName, text, null)
                }
            })
        }

        override fun onTICRecvMessage(message: TIMMessage) {

        }
    }

    // 登录状态变化监听
    inner class TICIMStatusListenerImp : TICManager.TICIMStatusListener {

        /**
         * The activity finishes whether quitting the classroom succeeds or fails.
         */
        override fun onTICForceOffline() {
            mTicManager.quitClassroom(false, object : TICManager.TICCallback<Any> {
                override fun onSuccess(data: Any?) {
                    finish()
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    finish()
                }
            })
        }

        /**
         * Only a toast is shown, with no new login, so chat stays in its current state.
         */
        override fun onTICUserSigExpired() {
            toast("用户签名已过期！")
        }
    }
}
