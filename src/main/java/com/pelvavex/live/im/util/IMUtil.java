/*
 * Static helpers for the IM layer: push setup and teardown, notifications, file download, device
 * identity and server addresses. initPush hands PushManager a handler that, when a token arrives,
 * stores the device key and token in the shared ZGLIMConstants fields and posts them to the
 * server. destroyPush later reads those same fields, posts an unregister and nulls them, so it
 * only acts once a user id is set. getUniqueId hashes IMEI plus IMSI with md5, falling back to a
 * salt that getSALT keeps mirrored between internal and external storage. download fetches a URL
 * into a file confined to a directory and, on success, passes the path to notifyDB.
 */
package com.pelvavex.live.im.util;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.R;
import com.pelvavex.live.im.api.OIMRetrofitManager;
import com.pelvavex.live.im.api.network.OIMProgressSubscriber;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.ZGLPushHttpBean;
import com.pelvavex.live.im.dao.ZGLMsgAllDaoUtil;
import com.pelvavex.live.im.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.im.push.agent.IPushHandler;
import com.pelvavex.live.im.push.manager.PushManager;
import com.pelvavex.live.im.util.permission.PermissionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IMUtil {

    /**
     * Log tag used when initPush logs an incoming push token.
     */
    public static final String TAG = "IMUtil";

    /**
     * 清除推送通知
     */
    public static void clearNotification(final Context context) {
        // A null context returns before any notification is touched.
        if (context == null) {
            return;
        }
        // Any Throwable is swallowed, so callers never see a failure; if the PushManager call
        // throws, cancelAll is skipped.
        try {
            PushManager.getInstance().clearNotification(context);
            NotificationManagerCompat.from(context).cancelAll();
        } catch (Throwable e) {
        }

    }

    /**
     * Channels exist only from Android O, so older versions return at once.
     */
    public static void createNotiChannel(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = notificationManager.getNotificationChannel("oim_chat");
        // The channel is built only when no channel with this id exists, so the light, badge and
        // lock-screen settings below apply only on first creation.
        if (channel == null) {
            channel = new NotificationChannel("oim_chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
            //设置通知出现时的闪光灯（如果 android 设备支持的话）
            channel.enableLights(true);
            //是否在桌面icon右上角展示小红点
            channel.setShowBadge(true);
            //锁屏状态不显示
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Does nothing without a context, a network connection or a non-empty USER_ID.
     */
    public static void destroyPush(final Context context) {
        if (context == null) {
            return;
        }
        if (!ZGLCommonUtils.isNetConnected(context)) {
            return;
        }
        if (TextUtils.isEmpty(ZGLIMConstants.USER_ID)) {
            return;
        }
        PushManager.getInstance().destroy(context);
        // The bean must be built from the current constants before they are nulled just below;
        // reversing the order would post null values.
        ZGLPushHttpBean zglPushHttpBean = new ZGLPushHttpBean(
                ZGLIMConstants.USER_ID,
                ZGLIMConstants.PUSH_DEVICE,
                ZGLIMConstants.PUSH_TOKEN,
                context.getPackageName());
        ZGLIMConstants.USER_ID = null;
        ZGLIMConstants.PUSH_DEVICE = null;
        ZGLIMConstants.PUSH_TOKEN = null;
        // Runs on the io scheduler and delivers on the main thread; the response is ignored and
        // onError returns true for every failure.
        OIMRetrofitManager.getInstance(context).postPushUnregister(zglPushHttpBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber(context) {
                    @Override
                    public void onResponse(Object result) {

                    }

                    @Override
                    public boolean onError(int code, String errorMsg) {
                        return true;
                    }
                });

    }


    public static void download(final Context context, final String msgId, final String url, final String fileName) {
        // Passes a null directory, which the full overload replaces with
        // ZGLIMConstants.IM_DOWNLOAD_DIR.
        download(context, msgId, url, fileName, null);
    }

    public static void download(final Context context, final String msgId, final String url, final String fileName, File dir) {
        // Null context or empty msgId or url return silently, while missing network or storage
        // permission below show a toast first.
        if (context == null || TextUtils.isEmpty(msgId) || TextUtils.isEmpty(url)) {
            return;
        }
        if (!ZGLCommonUtils.isNetConnected(context)) {
            ZGLCommonUtils.showToast(context, R.string.net_off);
            return;
        }
        boolean checkPermission = PermissionManager.checkPermissionsGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!checkPermission) {
            ZGLCommonUtils.showToast(context, "没有SD卡读取权限");
            return;
        }
        if (dir == null) {
            dir = new File(ZGLIMConstants.IM_DOWNLOAD_DIR);
        }
        // The result of mkdirs is not checked; a directory that cannot be created shows up later
        // as a failed canonical check or write.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        //要保存的文件
        final File file = new File(dir + "/" + fileName);
        // Rejects names that resolve outside dir; with dir /a/b and fileName "../c" the canonical
        // target is /a/c, which lacks the prefix /a/b/, so a failure toast is shown and nothing is
        // fetched.
        if (!isInsideDir(dir, file)) {
            ZGLCommonUtils.showToast(context, "保存失败");
            return;
        }
        // Creates an empty file before the request starts; an IOException here is only printed and
        // the download still proceeds.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The request is enqueued asynchronously, so download returns before any bytes are
        // written; success writes the body, broadcasts the file and records its path through
        // notifyDB.
        OIMRetrofitManager.getInstance(context).getHttpFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (ZGLUtils.writeResponseBodyToDisk(file, response.body())) {
                    ZGLCommonUtils.showToast(context, "保存成功 " + file.getAbsolutePath());
                    ZGLUtils.sendBroadcast(context, fileName, file);
                    notifyDB(context, msgId, file.getAbsolutePath());
                } else {
                    ZGLCommonUtils.showToast(context, "保存失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ZGLCommonUtils.showToast(context, "保存失败");
            }
        });
    }

    /**
     * Compares canonical paths, which resolve ".." segments and symbolic links, so a target passes
     * only if it lies strictly below dir.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            // Appending the separator stops a sibling such as /a/bc from matching base /a/b, and
            // it also rejects a target equal to dir itself.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // If either path cannot be resolved the file is treated as outside, so download
            // refuses to save.
            return false;
        }
    }

    /**
     * Returns the existing bitmap for a BitmapDrawable and renders a NinePatchDrawable at its
     * intrinsic size into a new one; any other drawable type gives null, which showNoti passes
     * straight to setLargeIcon.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // Non-opaque nine-patches need an alpha channel, so they get ARGB_8888; opaque ones
            // use RGB_565.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * 获取im接口的服务器
     */
    public static String getAPIServer() {
        // A non-empty system property overrides the built-in hosts; otherwise ENV_TEST chooses the
        // test base URL over the production one.
        String host = System.getProperty("pelvavex.im.host");
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        if (ZGLIMConstants.ENV_TEST) {
            return "http://test-im.example:8080/";
        }
        return "http://im.example/";
    }

    /**
     * 获取应用的icon
     */
    public static Drawable getAppIcon(final Context context) {
        // Returns null when the lookup throws, and drawable2Bitmap then yields null as well.
        String pkgName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        Drawable appIcon = null;
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            appIcon = info.loadIcon(pm);
        } catch (Exception e) {
        }
        return appIcon;
    }

    /**
     * 将应用程序开启，简单一点说就是将应用程序显示到前台来，如果应用程序没有被打开，就将主Activity启动起来
     */
    public static Intent getAppOpenIntentByPackageName(final Context context) {
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        // 查询每个应用程序的包名的下的所有Activity
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Lists every launcher activity on the device, so the loop must filter down to this app's
        // package.
        List<ResolveInfo> infoList = packageManager.queryIntentActivities(intent,
                PackageManager.GET_ACTIVITIES);
        String className = null;
        for (int i = 0; i < infoList.size(); i++) {
            ResolveInfo info = infoList.get(i);
            // The first match wins; if this package has no launcher activity, the method returns
            // null.
            if (info.activityInfo.packageName.equals(packageName)) { // 查找该包名下的第一个Activity的类名
                className = info.activityInfo.name;
                break;
            }
        }
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        // Setting the component turns the implicit launcher query into an explicit intent, and
        // NEW_TASK with RESET_TASK_IF_NEEDED brings an existing task to the front instead of
        // stacking a new one.
        intent.setComponent(new ComponentName(packageName, className));
        return intent;
    }

    /**
     * 获取设备的IMEI
     */
    public static String getDeviceIMEI(final Context context) {
        String deviceId = "";
        try {
            // Without READ_PHONE_STATE the method returns an empty string at once; exceptions are
            // swallowed and the empty initial value is returned.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
            if (deviceId == null) {
                deviceId = "";
            }

        } catch (final Exception e) {
        }
        return deviceId;
    }

    //获取IMSI
    public static String getIMSI(final Context context) {
        String ret = "";
        TelephonyManager telephonyManager;
        try {
            // Same permission gate as getDeviceIMEI; a null subscriber id or any exception also
            // yields an empty string.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            ret = telephonyManager.getSubscriberId();
            if (ret == null) {
                ret = "";
            }
        } catch (final Exception e) {
            ret = "";
        }
        return ret;
    }


    public static String getIMServer() {
        if (ZGLIMConstants.ENV_TEST) {
            return "203.0.113.10";
        }
        return "203.0.113.10";
    }

    /**
     * 七牛云存储空间域名
     */
    public static String getQiniuDomain() {
        // ENV_TEST chooses the test storage domain, otherwise the production one.
        if (ZGLIMConstants.ENV_TEST) {
            return "test-im-store.example";
        }
        return "im-store.example";
    }

    /**
     * Synchronized so concurrent first calls cannot each generate and write a different salt.
     */
    public static synchronized String getSALT(Context context) {
        // The package name with dots removed becomes the salt file name in both locations.
        String pkgName = context.getPackageName().replace(".", "");
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String sysVersion = android.os.Build.VERSION.SDK;
        int sysVerNumeric = Integer.parseInt(sysVersion);
        File pkgDir = new File(sdDir + File.separator, "." + pkgName);
        File dataDir = new File(context.getFilesDir(), pkgName);
        // From API 19 the external copy lives in the app's external files directory instead of a
        // hidden dot-prefixed file at the storage root.
        if (sysVerNumeric >= 19) {
            String sPath = context.getExternalFilesDir(null).getAbsolutePath();
            pkgDir = new File(sPath, pkgName);
        }
        String salt = "";
        // With external storage mounted the external copy wins: if it is absent, the internal salt
        // is read or created and copied out; if present, it is copied back over the internal one.
        // On first run neither exists, so a new UUID is written to both, and later runs reread it.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (!pkgDir.exists()) {
                // 获取data分区中的SALT
                salt = getSaltOnDataData(dataDir, pkgName);
                try {
                    writeToFile(pkgDir, salt);
                } catch (Exception e) {
                }
            } else {
                String saltOld = getSaltOnSDCard(pkgDir);
                try {
                    writeToFile(dataDir, saltOld);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                salt = saltOld;
            }
        } else {
            // Without mounted storage only the internal file is used.
            salt = getSaltOnDataData(dataDir, pkgName);
        }
        return salt;
    }

    /**
     * Creates and stores a new salt when the file is absent; an IOException yields an empty salt,
     * which md5 turns into "" and getUniqueId replaces with a random UUID.
     */
    public static String getSaltOnDataData(File file, String packageName) {
        try {
            if (!file.exists()) {
                String salt = getUUID();
                writeToFile(file, salt);
                return salt;
            } else {
                return readSaltFromFile(file);
            }
        } catch (IOException e) {
            return "";
        }
    }

    public static String getSaltOnSDCard(File file) {
        try {
            return readSaltFromFile(file);
        } catch (IOException e) {
            // Returns null rather than an empty string when the file cannot be read.
            return null;
        }
    }

    //生成去掉横线的UUID
    public static String getUUID() {
        // Removing the four dashes leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 获取唯一标识
     */
    public static String getUniqueId(final Context context) {
        try {
            String imei = getDeviceIMEI(context);
            String imsi = getIMSI(context);
            String uuid = "";
            // Only when IMEI and IMSI are both empty does the salt stand in; if either is present,
            // md5 of the concatenation becomes the id.
            if (TextUtils.isEmpty(imei + imsi)) {
                uuid = md5(getSALT(context));
            } else {
                uuid = md5(imei + imsi);
            }
            // An empty hash, for example from an empty salt, falls back to a dashed random UUID
            // that differs on every call, as does any exception.
            if (TextUtils.isEmpty(uuid)) {
                return UUID.randomUUID().toString();
            }
            return uuid;
        } catch (final Exception ex) {
        }
        return UUID.randomUUID().toString();
    }

    /**
     * 初始化推送
     */
    public static void initPush(final Context context) {
        // Without a network connection push is not set up at all, so this must be called again
        // once the connection returns.
        if (!ZGLCommonUtils.isNetConnected(context)) {
            return;
        }
        PushManager.getInstance().init(context, new IPushHandler() {

            @Override
            public void onReceiveToken(Context mcontext, String deviceKey, String token) {
                ZGLLogUtils.e(TAG, "onReceiveToken " + deviceKey + " " + token);
                // Tokens with an empty device key or token are logged but neither stored nor
                // registered.
                if (TextUtils.isEmpty(deviceKey) || TextUtils.isEmpty(token)) {
                    return;
                }
                // Stored so destroyPush can later build the matching unregister request.
                ZGLIMConstants.PUSH_DEVICE = deviceKey;
                ZGLIMConstants.PUSH_TOKEN = token;
                // Registers under whatever USER_ID holds when the token arrives; errors are
                // ignored, as in destroyPush.
                ZGLPushHttpBean zglPushHttpBean = new ZGLPushHttpBean(ZGLIMConstants.USER_ID, deviceKey, token, mcontext.getPackageName());
                OIMRetrofitManager.getInstance(mcontext).postPushRegister(zglPushHttpBean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OIMProgressSubscriber(mcontext) {
                            @Override
                            public void onResponse(Object result) {

                            }

                            @Override
                            public boolean onError(int code, String errorMsg) {
                                return true;
                            }
                        });
                OIMCallback.onPushTokenCallback callback = OIMSDK.getInstance().getOnPushTokenCallback();
                if (callback != null) {
                    // Only four known device keys are forwarded to the matching callback method;
                    // any other key is registered with the server but not forwarded.
                    if ("huawei".equals(deviceKey)) {
                        callback.onHw(token);
                    } else if ("xiaomi".equals(deviceKey)) {
                        callback.onMi(token);
                    } else if ("vivo".equals(deviceKey)) {
                        callback.onVivo(token);
                    } else if ("oppo".equals(deviceKey)) {
                        callback.onOppo(token);
                    }
                }
            }
        });
    }

    /**
     * 字符串转换成md5格式
     */
    public static String md5(String orig) {
        // Null or empty input returns an empty string instead of a hash.
        if (TextUtils.isEmpty(orig)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(orig.getBytes("UTF-8"));
            byte[] messageDigest = digest.digest();
            String newstr = "";
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps negative bytes to 0..255; a byte of 0x0A gives "a", which
                // is padded to "0a", so the result is always 32 lowercase hex characters.
                String hex = Integer.toHexString(aMessageDigest & 0xFF);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                newstr += hex;
            }
            return newstr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void notifyDB(final Context context, final String msgId, String path) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The path is recorded only when a message body with this id exists in ZGLMsgDaoUtil.
        if (ZGLMsgDaoUtil.getInstance(context).queryMsgBodyByMsgId(msgId) == null) {
            return;
        }

        OIMMsgContent findMsg = ZGLMsgAllDaoUtil.getInstance(context).queryByMsgId(msgId);
        if (findMsg != null) {
            // Sets the path on the OIMMsgContent returned by ZGLMsgAllDaoUtil for the same message
            // id.
            findMsg.setDownloadPath(path);
        }
    }

    public static String readSaltFromFile(File file) throws IOException {

        // Reads the whole file into one buffer sized by its length, then decodes it with the
        // platform default charset.
        RandomAccessFile rf = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int) rf.length()];
        rf.readFully(bytes);
        rf.close();
        return new String(bytes);
    }

    /**
     * 显示通知栏
     */
    public static void showNoti(final Context context, String remotemsg) {
        if (TextUtils.isEmpty(remotemsg)) {
            return;
        }
        // These defaults remain for unparsable input, for non-chat types and for message types
        // other than text or image.
        String title = "通知";
        String msg = "您有一条新消息";
        String ticker = "收到一条新消息";

        OIMMsg msgbean = ZGLParseUtils.parseObjectByGson(remotemsg, OIMMsg.class);
        // Type 1 is treated as a chat message: a text message shows its content, an image shows a
        // fixed label, and other types keep the default text.
        if (msgbean != null && msgbean.getType() == 1) {
            //聊天消息
            title = "您有一条新消息";
            OIMMsgBody body = msgbean.getBody();
            int msg_type = body.getMsg_type();
            if (msg_type == OIMMsgTypeEnum.TEXT.getType()) {
                msg = body.getMsg_content().msg;
            } else if (msg_type == OIMMsgTypeEnum.IMAGE.getType()) {
                msg = "图片消息";
            }
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Drawable drawable = getAppIcon(context);
        Intent appIntent = getAppOpenIntentByPackageName(context);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, updating its extras on
        // each call.
        PendingIntent contentIntent = PendingIntent.getActivity(context
                , 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = null;
        // On O and later the channel is created on every call with the same id and settings as
        // createNotiChannel; creating a channel that already exists does not reset its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("oim_chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(context)
                    .setChannelId("oim_chat")
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setTicker(ticker)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true) // set the notification canceled automatically
                    .setShowWhen(true)
                    .setSmallIcon(R.drawable.spot)
                    .setLargeIcon(drawable2Bitmap(drawable))
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .build();
        } else {
            // Before O the compat builder is used, where the channel id has no effect and
            // setOngoing(true) keeps the notification from being swiped away, unlike the O branch.
            notification = new NotificationCompat.Builder(context).setContentTitle(title)
                    .setContentText(msg)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true) // set the notification canceled automatically
                    .setShowWhen(true)
                    .setSmallIcon(R.drawable.spot)
                    .setLargeIcon(drawable2Bitmap(drawable))
                    .setOngoing(true)
                    .setChannelId("2")
                    .build();
        }
        // The fixed id makes each new notification replace the previous one rather than stack.
        notificationManager.notify(111123, notification);
    }

    public static void writeToFile(File file, String str) throws IOException {
        // createNewFile does nothing when the file already exists, and FileOutputStream truncates
        // it, so the file ends up holding only the new string in default-charset bytes.
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(str.getBytes());
        fos.close();
    }

}
