/*
 * Handles a click on a chat notification: brings the app's task to the front if it is not already
 * in the foreground, then opens a private chat with the sender carried in the
 * PushNotificationMessage extra and removes that notification by its push id. Nothing beyond the
 * task switch happens when the message is missing or its sender is not known to OIMSDK.
 */
package com.pelvavex.live.imkit.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.quanoto.base.util.ValidateUtils;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.receiver.OIMNewMsgReceiver;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.imkit.bean.PushNotificationMessage;
import com.pelvavex.live.imkit.util.NotificationUtils;

import java.util.List;

/**
 * @Description: 点击通知接收实现类
 */
public class OIMNotiClickReceiver extends OIMNewMsgReceiver {
    public static final String TAG = OIMNotiClickReceiver.class.getSimpleName();

    /**
     * True only when a running process with this application's process name has foreground
     * importance.
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans up to 100 running tasks and moves the first one whose top activity belongs to this
     * package to the front; moveTaskToFront needs the REORDER_TASKS permission.
     */
    public static void setTopApp(Context context) {
        if (isRunningForeground(context)) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获得当前运行的task(任务)
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
            //找到本应用的 task，并将它切换到前台
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(taskInfo.id, 0);
                break;
            }
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        ZGLLogUtils.e(TAG, "onReceive");
        if (intent == null) {
            return;
        }
        setTopApp(context);

        final PushNotificationMessage pushNotificationMessage = intent.getParcelableExtra("message");
        if (pushNotificationMessage != null) {
            OIMUserInfo oimUserInfo = OIMSDK.getInstance().getUserInfo(pushNotificationMessage.getSenderId());
            if (oimUserInfo != null) {
                // Same naming rule as when the notification was built: the remark first, then the
                // account name.
                String remarkName = null;
                if (!ValidateUtils.isEmpty(oimUserInfo.getRemark())) {
                    remarkName = oimUserInfo.getRemark();
                } else {
                    remarkName = oimUserInfo.getName();
                }
                OIMSDK.getInstance().startChat(context, OIMSendTypeEnum.PRIVATE, oimUserInfo.getUser_id(), remarkName, 0L);
                // The push id is the one stored in the message when the notification was built, so
                // this removes the notification that was clicked.
                NotificationUtils.removeNotification(context, pushNotificationMessage.getPushId());
            }
        }
    }
}
