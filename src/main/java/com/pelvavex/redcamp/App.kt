/*
 * Application subclass that sets up the whole process: during attachBaseContext it chooses the
 * server environment from manifest meta-data, and in onCreate it starts the app's libraries in a
 * fixed sequence. It registers itself for activity lifecycle callbacks, so activityList holds
 * every created activity that is not yet destroyed. getTopActivity and intentToLogin read that
 * list, and the companion exposes the single instance once onCreate has run.
 */
package com.pelvavex.redcamp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log

import androidx.multidex.MultiDex

import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadLog
import com.pelvavex.live.im.OIMCallback
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.live.imkit.OIMKitSDK
import com.pelvavex.redcamp.di.appModule
import com.pelvavex.redcamp.helper.network.NetMgr
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.model.remote.APP_DOMAIN
import com.pelvavex.redcamp.model.remote.ENV_API
import com.pelvavex.redcamp.model.remote.PC_GuanWangUrl
import com.pelvavex.redcamp.model.remote.PC_GuanWangUrl_OFFICIAL
import com.pelvavex.redcamp.model.remote.PC_GuanWangUrl_TEST
import com.pelvavex.redcamp.model.remote.YuMing_H5
import com.pelvavex.redcamp.model.remote.BaseNetProvider
import com.pelvavex.redcamp.task.UmengManager
import com.pelvavex.redcamp.task.XWebTask
import com.pelvavex.redcamp.utils.AccountStatusUtil
import com.pelvavex.redcamp.view.login.LoginActivity
import com.qw.soul.permission.SoulPermission
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.selbemex.SELBEMEXPreferences
import com.selbemex.utils.LogUtil
import com.selbemex.utils.OkHttpUtil
import com.selbemex.webrtc.RTCManager

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import org.jay.launchstarter.TaskDispatcher
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class App : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Kept in creation order, so the last element is the most recently created live activity,
     * which may not be the one in front.
     */
    private val activityList = mutableListOf<Activity>()
    /**
     * Updated on each resume but never cleared, so after the last activity pauses it still points
     * at that activity.
     */
    private var mCurrentActivity: Activity? = null
    /** 当前处于前台的activity的数量 */
    private var mActivityShowCount = 0


    /**
     * Copies the asset novideo.png into the app's files directory once, then records that path in
     * the given preferences. On later launches the early return skips both the copy and the path
     * assignment.
     */
    private fun copyCloseVideoImageFromRaw(selbeMexPreferences: SELBEMEXPreferences) {
        val licenseFilesPath = filesDir.absolutePath + File.separator + "close_video.png"
        val pngFile = File(licenseFilesPath)
        if (pngFile.exists()) return
        val options =
            BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
        // Despite its name, this is the AssetManager, so the image is read from assets rather than
        // from a raw resource.
        val inputStream = assets
        val iStream = try {
            inputStream?.open("novideo.png")
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        try {
            if (pngFile.exists().not()) {
                val fos = FileOutputStream(pngFile)
                val buffer = ByteArray(iStream!!.available())
                var len: Int
                while (iStream.read(buffer).also { len = it } != -1) {
                    fos.write(buffer, 0, len)
                }
                fos.flush()
                fos.close()
                iStream.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Runs even when the open or copy above failed, so the path may point to a missing or
        // partial file.
        selbeMexPreferences.imageFilePath = licenseFilesPath
    }

    private fun initPelvavexIM() {
        OIMSDK.init(this, false)
        OIMKitSDK.init(this)
        OIMSDK.getInstance().setOnUnreadMsgCountChangedListener(object :
            OIMCallback.OnUnreadMsgCountChangedListener {
            override fun onCountChanged(count: Int) {
                Log.e("未读消息总数 ", count.toString())
                Constants.unReadMessageNum.set(count)
            }
        })
    }

    /**
     * Reads the SERVER_MODE meta-data and derives the global API domain, H5 domain and PC site URL
     * from it. For example, "Official" selects the official values for all three.
     */
    private fun initServerMode(context: Context?) {
        context?.apply {
            try {
                val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                ENV_API = info.metaData.getString("SERVER_MODE") //获取服务器环境
                // An unrecognised mode leaves APP_DOMAIN at whatever value it already held.
                APP_DOMAIN = when {
                    ENV_API == "Test" -> "http://192.168.203.14:6061/"
                    ENV_API == "Official" -> "https://training.example/train/"
                    ENV_API == "PreOfficial"-> "http://xue.example/train/"
                    else -> APP_DOMAIN
                }
                // Only "Official" selects the official H5 domain and PC URL; Test, PreOfficial and
                // any other mode get the non-official ones.
                YuMing_H5 = if (ENV_API == "Official") "https://training.example/" else  "https://xue.example/"
                PC_GuanWangUrl = if(ENV_API == "Official") PC_GuanWangUrl_OFFICIAL else PC_GuanWangUrl_TEST
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        }
    }

    override fun attachBaseContext(base: Context?) {
        // Runs before super.attachBaseContext, so it uses the passed base context; the
        // Application's own context methods are not usable yet. This puts the globals in place
        // before onCreate and before any network setup.
        initServerMode(base)
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Returns the most recently created activity still tracked, or null when none exist.
     */
    fun getTopActivity(): Activity? {
        return if (activityList.isEmpty()) {
            null
        } else {
            activityList.last()
        }
    }

    /**
     * Starts LoginActivity from the top activity, then finishes every tracked activity, including
     * that top one. The new LoginActivity is not in the list while the loop runs because its
     * onActivityCreated has not fired yet, so it survives. Nothing happens when there is no
     * activity or the top one is already LoginActivity.
     */
    fun intentToLogin() {
        getTopActivity()?.apply {
            val cls = javaClass
            if (cls != null && "LoginActivity" != cls.simpleName) {
                startActivity(Intent(this, LoginActivity::class.java))
                for (activity in activityList) {
                    Log.e("swc",activity.localClassName)
                    activity.finish()
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity?.apply {
            activityList.add(this)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Paired with the decrement in onActivityStopped, so the count is the number of started
        // but unstopped activities; zero means nothing is visible.
        mActivityShowCount++
    }

    override fun onActivityResumed(activity: Activity) {
        mCurrentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        mActivityShowCount--
    }

    override fun onActivityDestroyed(activity: Activity) {
        activity?.apply {
            activityList.remove(this)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onCreate() {
        // Set before anything else so that instance() works for the setup calls below, including
        // SELBEMEXPreferences(instance()).
        instance = this
        super.onCreate()
        // TaskDispatcher must be initialised before createInstance is used below.
        TaskDispatcher.init(this)
        SpUtil.init(this)
        val accountUtils = AccountUtils
        TaskDispatcher.createInstance().addTask(XWebTask()).start()

        NetMgr.registerProvider(BaseNetProvider(this))
        // 友盟初始化
        UmengManager.INSTANCE.init(this)
        // Blanks every ClassicsFooter label except the no-more-data text, so only the end-of-list
        // state shows a message.
        ClassicsFooter.REFRESH_FOOTER_PULLING = ""
        ClassicsFooter.REFRESH_FOOTER_RELEASE = ""
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = ""
        ClassicsFooter.REFRESH_FOOTER_LOADING = ""
        ClassicsFooter.REFRESH_FOOTER_FINISH = ""
        ClassicsFooter.REFRESH_FOOTER_FAILED = ""
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底了~"

        // Registered while no activity exists yet, so every activity in the process passes through
        // the callbacks above.
        registerActivityLifecycleCallbacks(this)
        FileDownloader.setup(this)
        FileDownloadLog.NEED_LOG = true

        startKoin {
            androidContext(this@App)
            modules(appModule)
            androidLogger()
        }
        AccountUtils.setImpl(AccountStatusUtil())

        OkHttpUtil.setApplicationContext(this)
        // Relies on instance having been assigned at the top of onCreate. The device id and token
        // are overwritten on every launch before the image path is set.
        val selbeMexPreferences = SELBEMEXPreferences(instance())
        selbeMexPreferences.deviceId = ""
        selbeMexPreferences.token = ""
        copyCloseVideoImageFromRaw(selbeMexPreferences)
        selbeMexPreferences.isPrintLogs = true
        LogUtil.startWriteLog(this, false)
        SoulPermission.init(this)

        RTCManager.init(this)
        RTCManager.DEVICE_TYPE = "Android"
        RTCManager.OEM = ""
        initPelvavexIM()
    }

    companion object {
        private var instance: App? = null

        /**
         * Throws if called before onCreate has assigned instance, for example from
         * attachBaseContext or initServerMode.
         */
        fun instance(): App = instance!!
    }


}
