package com.pelvavex.live.imkit.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.base.base.BaseActivity;
import com.quanoto.base.permission.PermissionManager;
import com.quanoto.base.permission.RequestPermissionCallback;
import com.quanoto.base.util.CommonUtils;
import com.quanoto.base.util.EventBusCenter;
import com.quanoto.base.util.ValidateUtils;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.maning.updatelibrary.http.DownloadFileUtils;
import com.pelvavex.live.imkit.receiver.OIMFileDownloadService;
import com.pelvavex.live.imkit.util.KitUtils;
import com.pelvavex.live.imkit.view.OIMCirclePercentView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OIMFileDownloadActivity extends BaseActivity {

    public static final String TAG = OIMFileDownloadActivity.class.getSimpleName();
    /**
     * Passes the MessageInfo as a Serializable extra under "message_info", the same key
     * initViewsAndEvents reads back.
     */
    public static void open(Context context, MessageInfo messageInfo) {
        Intent intent = new Intent(context, OIMFileDownloadActivity.class);
        intent.putExtra("message_info", messageInfo);
        context.startActivity(intent);
    }

    //region 变量
    public ZGLNetworkChangeReceiver mNetworkChangeReceiver;//网络变化广播
    public MessageInfo mMessageInfo;
    public ImageView mIvType;//文件类型
    public TextView mTvName;//文件名
    public TextView mTvSize;//文件大小
    public ImageView mIvStart;//暂停下载
    /**
     * mContainerStart and mContainerPause are shown one at a time: start while a download runs,
     * pause when it was stopped or failed; each click handler and event case swaps the two.
     */
    public RelativeLayout mContainerStart;
    public TextView mContainerPause;
    public OIMCirclePercentView mPercentView;//文件下载进度
    //endregion

    //region 准备阶段

    @Override
    public void initViewsAndEvents() {
        mIvType = (ImageView) findViewById(R.id.iv_type);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvSize = (TextView) findViewById(R.id.tv_size);
        mPercentView = (OIMCirclePercentView) findViewById(R.id.tv_percent);
        mContainerStart = (RelativeLayout) findViewById(R.id.container_start);
        mIvStart = (ImageView) findViewById(R.id.iv_control);
        mContainerPause = (TextView) findViewById(R.id.container_pause);

        mMessageInfo = (MessageInfo) getIntent().getSerializableExtra("message_info");
        if (mMessageInfo == null || ValidateUtils.isEmpty(mMessageInfo.getName()) || ValidateUtils.isEmpty(mMessageInfo.getMimeType())) {
            CommonUtils.showToast(this, "文件信息读取异常");
            finish();
            return;
        }
        mIvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the running download by its thumb URL and switches to the paused state;
                // the database record is left alone, so resuming goes through
                // exeFileDisplayOrDownload again.
                DownloadFileUtils.cancel(mMessageInfo.getThumbUrl());
                mContainerStart.setVisibility(View.GONE);
                mContainerPause.setVisibility(View.VISIBLE);
                return;
            }
        });
        mContainerPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resuming needs a network; otherwise the paused state stays visible.
                if (!CommonUtils.isNetConnected(OIMFileDownloadActivity.this)) {
                    CommonUtils.showToast(OIMFileDownloadActivity.this, R.string.net_off);
                    return;
                }
                exeFileDisplayOrDownload();
                mContainerPause.setVisibility(View.GONE);
                mContainerStart.setVisibility(View.VISIBLE);
                return;
            }
        });
        mIvType.setImageResource(mMessageInfo.getFileTypeResId());
        mTvName.setText(mMessageInfo.getName());
        mTvSize.setText("文件大小：" + ZGLUtils.getFormattedSize(mMessageInfo.getSize()));
        // Restores progress from an earlier run, e.g. 512 of 2048 bytes downloaded gives (int)(512
        // * 100f / 2048) = 25. Any exception here only leaves the ring at its default.
        OIMFileDownloadBean fileDownloadBean = OIMFileDownloadDaoUtil.getInstance(this).queryByUrl(mMessageInfo.getThumbUrl());
        if (fileDownloadBean != null) {
            try {
                int percent = (int) (fileDownloadBean.getDownloadedLength() * 100f / fileDownloadBean.getTotalLength());
                ZGLLogUtils.e(TAG, "percent " + percent);
                mPercentView.setPercent(percent);
            } catch (Exception e) {
            }
        }
        // Runs the decision at once, then registers the network receiver so later reconnects can
        // retry.
        exeFileDisplayOrDownload();
        initNet();
    }

    /**
     * 文件处理 展示 下载
     */
    private void exeFileDisplayOrDownload() {
        // A finished record with a non-empty file opens it; a finished record whose file is gone
        // or empty is deleted and downloaded anew; an unfinished record keeps its row only while
        // the partial file still exists; no record means a fresh download.
        OIMFileDownloadDaoUtil fileDownloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(this);
        OIMFileDownloadBean fileDownloadBean = fileDownloadDaoUtil.queryByUrl(mMessageInfo.getThumbUrl());
        if (fileDownloadBean != null) {
            ZGLLogUtils.e(TAG, "文件DB存储存在");
            File file = new File(fileDownloadBean.getFilePath());
            if (fileDownloadBean.isDownloaded()) {
                if (file.exists() && file.length() > 0) {//文件存在
                    ZGLLogUtils.e(TAG, "文件本地存在 " + fileDownloadBean.getFilePath());
                    // 尝试打开文件
                    QbSdk.openFileReader(this, fileDownloadBean.getFilePath(), null, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            ZGLLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                        }
                    });
                } else {//文件不存在
                    ZGLLogUtils.e(TAG, "文件本地不存在 ");
                    fileDownloadDaoUtil.delete(fileDownloadBean);
                    toDownload();
                }
            } else {//未下载完成
                if (!file.exists()) {//本地文件不存在 删除DB 重新下载
                    fileDownloadDaoUtil.delete(fileDownloadBean);
                }
                toDownload();
            }
        } else {
            toDownload();
        }
    }

    private void toDownload() {
        // Without network the paused state is shown so the user can retry by tapping the pause
        // container.
        if (!CommonUtils.isNetConnected(OIMFileDownloadActivity.this)) {
            CommonUtils.showToast(OIMFileDownloadActivity.this, R.string.net_off);
            mContainerPause.setVisibility(View.VISIBLE);
            mContainerStart.setVisibility(View.GONE);
            return;
        }
        // Storage permission is requested before any path is built; everything else happens in the
        // callback.
        PermissionManager.with(Manifest.permission.WRITE_EXTERNAL_STORAGE).perform(this, new RequestPermissionCallback() {
            @Override
            public void onGranted() {
                String downloadDirFilePath = KitUtils.getDownloadDirFilePath(OIMFileDownloadActivity.this);
                // An empty download directory ends the attempt without any message to the user.
                if (ValidateUtils.isEmpty(downloadDirFilePath)) {
                    return;
                }
                // getName keeps only the last path part, so "a/b/report.pdf" becomes "report.pdf".
                // A name with no dot gets the MIME type as suffix, e.g. "report" with "pdf"
                // becomes "report.pdf".
                String name = new File(mMessageInfo.getName()).getName();
                String mimeType = mMessageInfo.getMimeType();
                File afterCheckFile = null;
                if (name.contains(".")) {
                    afterCheckFile = new File(downloadDirFilePath, name);
                } else
                    afterCheckFile = new File(downloadDirFilePath, name + "." + mimeType);
                // Rejects any target that resolves outside the download directory, such as a name
                // of ".." (it contains a dot, so it is used as is and points at the parent).
                if (!isInsideDir(new File(downloadDirFilePath), afterCheckFile)) {
                    CommonUtils.showToast(OIMFileDownloadActivity.this, "文件信息读取异常");
                    return;
                }
                ZGLLogUtils.e(TAG, String.format("文件下载路径：%s", afterCheckFile.getAbsolutePath()));

                Intent startDownload = new Intent(OIMFileDownloadActivity.this, OIMFileDownloadService.class);
                // The chosen absolute path travels to the service inside the MessageInfo extra.
                mMessageInfo.setFilepath(afterCheckFile.getAbsolutePath());
                startDownload.putExtra("message_info", mMessageInfo);
                // On API 26 and later the platform can throw when a service is started while the
                // app is not in the foreground; that exception is swallowed, so then no download
                // starts and nothing is shown.
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        startService(startDownload);
                    } catch (Exception e) {
                    }
                } else {
                    startService(startDownload);
                }
            }

            @Override
            public void onDenied() {
                CommonUtils.showToast(OIMFileDownloadActivity.this, "权限获取失败，无法下载");
            }
        });
    }

    /**
     * Compares canonical paths, so ".." parts and symbolic links are resolved first. The separator
     * is appended to the base so "/x/dl" does not accept "/x/dl2/f", and the directory itself does
     * not count as inside; a path that cannot be resolved counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.oim_activity_file_download;
    }

    //endregion


    //region 销毁

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null when initViewsAndEvents returned early; unregister errors are
        // ignored.
        try {
            if (mNetworkChangeReceiver != null)
                unregisterReceiver(mNetworkChangeReceiver);
        } catch (Exception e) {
        }
    }
    //endregion

    //region eventbus 事件监听

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        // Each case drops the event once the activity is finishing and acts only when the event
        // data equals this message's thumb URL, so events for other downloads are ignored.
        switch (eventBusCenter.getEvenCode()) {
            case 1807: //进度
                if (isFinishing()) {
                    return;
                }
                String progressUrl = String.valueOf(eventBusCenter.getData());
                // Progress arrives as text in ext; a value that does not parse as an int leaves
                // the ring unchanged.
                String progress = eventBusCenter.getExt();
                if (!ValidateUtils.isEmpty(progressUrl) && progressUrl.equals(mMessageInfo.getThumbUrl())) {
                    ZGLLogUtils.e(TAG, "Code_FileD_Progress " + progress);
                    try {
                        mPercentView.setPercent(Integer.parseInt(progress));
                    } catch (Exception e) {
                    }
                }
                break;
            case 1808: //开始
                if (isFinishing()) {
                    return;
                }
                ZGLLogUtils.e(TAG, "Code_FileD_Start ");
                String startUrl = String.valueOf(eventBusCenter.getData());
                if (!ValidateUtils.isEmpty(startUrl) && startUrl.equals(mMessageInfo.getThumbUrl())) {
                    mContainerPause.setVisibility(View.GONE);
                    mContainerStart.setVisibility(View.VISIBLE);
                }
                break;
            case 1805: //成功
                if (isFinishing()) {
                    return;
                }
                ZGLLogUtils.e(TAG, "Code_FileD_Suc ");
                String successUrl = String.valueOf(eventBusCenter.getData());
                // ext carries the saved file path, which is shown in a toast and then opened in
                // the reader.
                String successPath = String.valueOf(eventBusCenter.getExt());
                if (!ValidateUtils.isEmpty(successUrl) && successUrl.equals(mMessageInfo.getThumbUrl())) {
                    CommonUtils.showToast(this, "已下载：" + successPath);
                    mPercentView.setPercent(100);
                    // 尝试打开文件
                    QbSdk.openFileReader(this, successPath, null, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            ZGLLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                        }
                    });
                }
                break;
            case 1806: //失败
                if (isFinishing()) {
                    return;
                }
                ZGLLogUtils.e(TAG, "Code_FileD_Fail ");
                String faileUrl = String.valueOf(eventBusCenter.getData());
                if (!ValidateUtils.isEmpty(faileUrl) && faileUrl.equals(mMessageInfo.getThumbUrl())) {
                    CommonUtils.showToast(this, "文件下载失败");
                    // A failure returns to the paused state so the user can tap to retry.
                    mContainerPause.setVisibility(View.VISIBLE);
                    mContainerStart.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts this activity into EventBus delivery, which onEventBus relies on.
        return true;
    }
    //endregion

    //region 网络变化监听
    private void initNet() {
        // Time of registration, used below to ignore reconnects in the first 5 seconds so they do
        // not repeat the run initViewsAndEvents has just started.
        long mFirstInSeq = System.currentTimeMillis();
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkChangeReceiver, intentFilter);
        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean resume) {
                ZGLLogUtils.e(TAG, "onConnected");
                // After those 5 seconds, each reconnect reruns the display-or-download decision,
                // which also opens an already finished file again.
                if (System.currentTimeMillis() - mFirstInSeq > 5_000)
                    exeFileDisplayOrDownload();
            }

            @Override
            public void onDisconnected() {
            }
        });
    }

    //endregion


}
