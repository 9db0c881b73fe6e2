/*
 * Plays the RedCourseEntity passed under "intent_extra_normal" in an AliyunVodPlayerView, with its
 * cover, title and url, and starts playing on its own. The activity's resume, stop and destroy
 * calls are passed on to the player. pageStartTime is set in initView. When the screen was opened
 * with the operation extra "JiFen_Operation_RedDaJiangTang", onDestroy adds the seconds spent on
 * the page to the leftover seconds saved as JSON in SpUtil, posts a JiFenEvent for the whole half
 * hours, and saves the remainder.
 */
package com.pelvavex.redcamp.view.mini

import com.aliyun.vodplayer.media.AliyunLocalSource
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.google.gson.Gson
import com.pelvavex.redcamp.Constants
import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MiniPlayActivityBinding
import com.pelvavex.redcamp.event.JiFenEvent
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.helper.utils.StorageUtils
import com.pelvavex.redcamp.model.data.JiFenSpSaveEntity
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.utils.MyTimeUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.mini.viewmodel.MiniPlayViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The playback of a red lecture that has ended: plays the course's url in the player.
 */
class MiniPlayActivity : BaseActivity<MiniPlayActivityBinding>() {

    private val mViewModel: MiniPlayViewModel by viewModel()

    private val mInfo: RedCourseEntity by lazy {
        // A missing extra gives an empty entity, so the source is built from whatever its url and
        // title hold.
        autoWired("intent_extra_normal", RedCourseEntity())
    }

    //积分
    private val enterOperationExtra: String by lazy {
        // The empty default means no study time is counted.
        autoWired("intent_enter_operation_extra", "")
    }

    /**
     * Wall-clock milliseconds set in initView; onDestroy measures the time on the page from it.
     */
    private var pageStartTime: Long = 0

    override fun getLayoutId(): Int = R.layout.mini_play_activity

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
        mBinding.videoView.apply {
            setKeepScreenOn(true)
            // Turns on playback caching in the directory that StorageUtils returns for "player".
            setPlayingCache(true, StorageUtils.getIndividualCacheDirectory(mContext, "player").absolutePath, 60 * 60, 300)
            theme = AliyunVodPlayerView.Theme.Red
            isCirclePlay = false
            setOnBackCliListener { finish() }
            GlideApp.with(this).load(mInfo.imageUrl).into(coverImageView)
            controlView.show()
            // Title and url come from the passed entity.
            val source = AliyunLocalSource.AliyunLocalSourceBuilder().apply {
                setTitle(mInfo.title)
                setSource(mInfo.url)
            }
            setLocalSource(source.build())
            setAutoPlay(true)
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.onResume()
    }

    override fun onStop() {
        super.onStop()
        mBinding.videoView.onStop()
    }

    /**
     * Opened from the red lecture hall, the time on the page counts as its study time, as in the
     * live lecture: each whole half hour is reported (at most two at once).
     */
    override fun onDestroy() {
        // The player is destroyed first, and super.onDestroy runs last after the bookkeeping.
        mBinding.videoView.onDestroy()
        if (enterOperationExtra == "JiFen_Operation_RedDaJiangTang") {
            // Milliseconds become whole seconds; the fraction is dropped.
            var studyTime = (System.currentTimeMillis() - pageStartTime) / 1000
            val gson = Gson()
            var saved = JiFenSpSaveEntity()
            // A missing or unreadable saved value leaves a fresh JiFenSpSaveEntity, so counting
            // starts from this visit alone.
            try {
                val json = SpUtil.getStringValue(Constants.jiFenRedDaJiangTangSpKey, "")
                if (!json.isNullOrEmpty()) {
                    saved = gson.fromJson(json, JiFenSpSaveEntity::class.java)
                }
            } catch (e: Exception) {
            }
            // Every save stamps the record with today's zero time.
            saved.dayTime = MyTimeUtils.currentDayZeroTime
            if (saved.studyTime > 0) {
                studyTime += saved.studyTime
            }
            // Example: 1000 saved seconds plus 2700 on this visit make 3700, so multiple is 2 and
            // 100 seconds are kept. With 5500, multiple is 3 and 100 are kept, but the event
            // reports 2.
            val multiple = studyTime / 1800
            saved.studyTime = if (multiple > 0L) studyTime % 1800 else studyTime
            // The remainder is written before the event is posted.
            SpUtil.put(Constants.jiFenRedDaJiangTangSpKey, gson.toJson(saved))
            if (multiple > 0) {
                // Posted on the default EventBus with the number of half hours, capped at 2.
                EventBus.getDefault().post(JiFenEvent("ReportJiFen", 2, if (multiple > 2) 2 else multiple.toInt()))
            }
        }
        super.onDestroy()
    }
}
