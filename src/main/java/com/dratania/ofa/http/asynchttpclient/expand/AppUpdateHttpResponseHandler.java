/*
 * Checks a server response for a newer app version and, when one exists, runs the download and
 * install steps through overridable hooks. The final onSuccess passes the response to compare and
 * ifDownload, then either calls downloadApk at once or shows the ask-download dialog; the response
 * is kept in mResponse for the later steps. downloadApk resolves the URL on a new thread and hands
 * it to handler, which fetches the file into mApkFile and, on success, sets success and installs
 * directly or through the ask-install dialog. isNeedUpdate decides whether the dialogs offer a
 * later option.
 */
package com.dratania.ofa.http.asynchttpclient.expand;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import com.dratania.ofa.utils.ApkUtils;
import com.dratania.ofa.utils.IntentUtils;
import com.dratania.ofa.utils.NetUtils;

import java.io.File;

import org.apache.http.Header;

/**
 * 专门封装了Android应用的下载和升级操作
 */
public abstract class AppUpdateHttpResponseHandler extends TextHttpResponseHandler {

    /**
     * 已获取到下载地址，可以下载新版本
     */
    public static final int GET_DOWNLOAD_URL_COMPLETE = 1;

    /**
     * 新apk文件的保存位置
     */
    public File mApkFile;

    /**
     * Used for the version lookup, the network check, every dialog and the install intent;
     * AlertDialog needs a context that can show windows, such as an activity.
     */
    public Context mContext;

    /**
     * Last server response, stored by onSuccess and read later by downloadApk and
     * getAskInstallDialog, so those steps rely on a response having arrived first.
     */
    public String mResponse;


    /**
     * 是否成功下载到了最新的apk文件
     */
    public boolean success;


    /**
     * Neither argument is checked; mApkFile is both the target the download writes into and the
     * file handed to the installer.
     */
    public AppUpdateHttpResponseHandler(Context context, File apkFile) {
        mContext = context;
        mApkFile = apkFile;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        //请求服务器成功
        mResponse = responseString;
        // Both the installed version code and name are read, so a subclass's compare can test
        // either against the response.
        int currentVersionCode = ApkUtils.getCurrentVersionCode(mContext);
        String currentVersionName = ApkUtils.getCurrentVersionName(mContext);
        boolean compare = compare(responseString, currentVersionCode, currentVersionName);
        // True means a newer version is available; ifDownload can still decline, in which case
        // nothing is downloaded or shown.
        if (compare) {
            //需要下载新文件
            if (ifDownload(responseString, currentVersionCode, currentVersionName)) {
                //需要下载，进行下载
                if (!ifShowAskDownloadDialog()) {
                    //如果不需要询问，直接下载
                    downloadApk();
                } else {
                    //询问
                    this.getAskDownLoadDialog(mContext, mResponse).show();
                }
            }
        }
        // Runs on every branch, before any download finishes since that is asynchronous; compare
        // returning false is reported as currentLastVersion being true.
        onSuccess(statusCode, headers, responseString, !compare);
    }

    /**
     * 从服务器服务器获取到了json字符串
     *
     * @param statusCode         http请求响应状态
     * @param headers            服务器响应头
     * @param responseString     服务器返回数据，一般是一个json
     * @param currentLastVersion 当前的应用版本是否是最新的
     */
    public abstract void onSuccess(int statusCode, Header[] headers, String responseString, boolean currentLastVersion);

    /**
     * 实例化一个子线程，获取下载地址后开始下载安装包；该方法只负责开始下载新的apk
     */
    public void downloadApk() {
        // getAppDownloadUrl may block, for example on a second request, so it runs on its own
        // thread; the result goes back through handler so the download and dialogs start on the
        // handler's thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                String appDownloadUrl = getAppDownloadUrl(mResponse);
                Message message = Message.obtain();
                message.what = GET_DOWNLOAD_URL_COMPLETE;
                message.obj = appDownloadUrl;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 从请求回来的数据中得到新版本apk的下载地址
     *
     * @return 下载地址
     */
    public abstract String getAppDownloadUrl(String response);

    //对response也就是请求回来的json指令进行处理
    //即分析现在是否需要下载；
    public abstract boolean compare(String response, int versionCode, String versionName);

    /**
     * With the default true, onSuccess shows getAskDownLoadDialog instead of downloading at once.
     */
    public boolean ifShowAskDownloadDialog() {
        return true;
    }

    /**
     * 是否需要下载，去获取真实路径
     *
     * @param response    http请求返回的数据，暂时不应该确定有路径在返回体中
     * @param versionCode 当前应用版本code
     * @param versionName is something like x.x.x.x
     * @return 是否需要下载
     */
    public boolean ifDownload(String response, int versionCode, String versionName) {
        // The default never declines, so any version compare accepts leads to a download or a
        // prompt.
        return true;
    }

    /**
     * 开始下载新的apk
     */
    public void onStartDownload() {
    }

    /**
     * 进度
     */
    public void onDownloadProgress(int totalLength, int currentProgress) {
    }

    /**
     * 下载失败
     */
    public abstract void onDownloadFailure(int statusCode, Header[] headers, Throwable throwable, File file);

    /**
     * 下载成功完成
     */
    public void onDownloadSuccess(int statusCode, Header[] headers, File file) {
    }

    /**
     * 下载完成（不管是成功还是失败）
     */
    public void onFinishDownload() {
    }

    public Dialog getAskDownLoadDialog(Context context, final String response) {
        // Wi-Fi state is read once when the dialog is built, not when the button is pressed.
        final boolean isWifi = NetUtils.isWIFIConnection(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前版本过旧，是否更新到最新版本")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // With ifShowAskNoWifiDownloadDialog at its default false, confirming goes
                        // straight to downloadApk even on mobile data.
                        if (!isWifi && ifShowAskNoWifiDownloadDialog()) {
                            getAskNoWifiDownloadDialog(mContext).show();
                        } else {
                            downloadApk();
                        }
                    }

                });


        // A mandatory update, the default, leaves only the confirm button; the later button just
        // closes the dialog without starting anything.
        if (!isNeedUpdate(response)) {
            builder.setNegativeButton("稍后", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }

            });
        }
        return builder.create();
    }

    /**
     * 提示用户逻辑如下：
     * 1、是否需要显示一个询问安装的dialog（否|是）
     * 2、（如果不显示dialog，或者dialog中直接确定）调用系统安装界面进行安装
     */
    public Dialog getAskInstallDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("下载完毕，是否安装")
                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        installApk();
                    }

                });

        if (!isNeedUpdate(mResponse)) {
            builder.setNegativeButton("稍后", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }

            });
        }
        AlertDialog dialog = builder.create();
        // Mandatory updates also block dismissal by back key or outside touch, leaving install as
        // the only choice.
        dialog.setCancelable(!isNeedUpdate(mResponse));
        return dialog;
    }

    /**
     * 安装下载完毕的文件
     */
    public void installApk() {
        // success is set only by the download's success callback, so calling this before a
        // download completes or after one fails does nothing.
        if (success) {
            IntentUtils.installApk(mContext, mApkFile.getAbsolutePath());
        }
    }


    public boolean ifShowAskInstallDialog() {
        return true;
    }


    /**
     * @param file apk文件
     * @return 是否需要安装
     */
    public boolean ifInstall(File file) {
        //暂时直接安装
        return true;
    }

    /**
     * 非wifi网络下确认更新时，是否再提示用户将产生流量费用
     */
    public boolean ifShowAskNoWifiDownloadDialog() {
        // Default false skips the mobile-data warning.
        return false;
    }

    public Dialog getAskNoWifiDownloadDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您正使用非wifi网络，更新将产生流量费用")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downloadApk();
                    }

                }).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }

                }).create();
    }

    /**
     * Default true treats every update as mandatory: no later button on either dialog and an
     * install dialog that cannot be cancelled.
     */
    public boolean isNeedUpdate(String response) {
        return true;
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates this object; messages from downloadApk are handled there.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DOWNLOAD_URL_COMPLETE: {
                    String downloadUrl = (String) msg.obj;
                    // A null URL ends the flow silently: no download callbacks fire, not even
                    // onFinishDownload.
                    if (downloadUrl != null) {
                        // A new client per download; the response body is saved into mApkFile.
                        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                        // 下载文件
                        asyncHttpClient.get(downloadUrl, new FileAsyncHttpResponseHandler(mApkFile) {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                                // Cleared so a later installApk does nothing for a failed
                                // download.
                                success = false;
                                onDownloadFailure(statusCode, headers, throwable, file);
                            }

                            @Override
                            public void onProgress(int totalLength, int currentProgress) {
                                onDownloadProgress(totalLength, currentProgress);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, File file) {
                                success = true;
                                onDownloadSuccess(statusCode, headers, file);
                                // ifInstall receives mApkFile, the file given to the constructor,
                                // rather than the callback's file argument.
                                if (ifInstall(mApkFile)) {
                                    if (!ifShowAskInstallDialog()) {
                                        installApk();
                                    } else {
                                        getAskInstallDialog(mContext).show();
                                    }
                                }
                            }

                            @Override
                            public void onStart() {
                                onStartDownload();
                            }

                            // Forwarded so subclasses learn the download has ended, whichever of
                            // the success or failure callbacks ran.
                            @Override
                            public void onFinish() {
                                onFinishDownload();
                            }
                        });
                    }
                    break;
                }
            }
        }
    };
}
