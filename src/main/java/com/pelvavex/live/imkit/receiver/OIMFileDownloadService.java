/*
 * Runs file downloads for chat messages as a started service, one HTTP download per URL, resuming
 * from the length stored in a local download table. Each start command reads a MessageInfo from
 * the intent, records its start id under the URL, inserts a download record, sends a Range request
 * from the stored offset and reacts to the download callbacks by posting numbered events and
 * updating the table and the progress maps. The three maps are keyed by URL and shared between
 * onStartCommand, the callbacks and stopService. stopService releases a URL's start id and stops
 * the whole service once no URL is tracked.
 */
package com.pelvavex.live.imkit.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quanoto.base.util.EventBusCenter;
import com.quanoto.base.util.EventBusUtil;
import com.quanoto.base.util.ValidateUtils;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.maning.updatelibrary.http.AbsFileProgressCallback;
import com.pelvavex.live.imkit.maning.updatelibrary.http.DownloadFileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OIMFileDownloadService extends Service {
    public static final String TAG = OIMFileDownloadService.class.getSimpleName();
    public static final String CHANNEL_ID = "oim_fd_service";
    public static final String INTENT_MESSAGE_INFO = "message_info";
    public static final String NOTICE_TITLE = "FileDownloadService";

    /**
     * Start id kept for each URL being downloaded; stopService uses it to release that command,
     * and an empty map means the service may stop.
     */
    public Map<String, Integer> mUrlStartIdMap = new HashMap<>();
    /**
     * Last percent posted for each URL, so onProgress posts only when the whole-number percent
     * changes.
     */
    public Map<String, Integer> mUrlPercentMap = new HashMap<>();
    /**
     * Bytes counted by onProgress for each URL during this run, summed from bytesRead and starting
     * from zero for each URL.
     */
    public Map<String, Long> mUrlDownloadedLengthMap = new HashMap<>();

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZGLLogUtils.e(TAG, "onCreate()---------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZGLLogUtils.e(TAG, "onDestroy()---------");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        ZGLLogUtils.e(TAG, "onStartCommand()---------" + startId);
        // A null intent can reach a started service when the system restarts it; the command is
        // released at once and nothing is downloaded.
        if (intent == null) {
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        MessageInfo messageInfo = (MessageInfo) intent.getSerializableExtra(INTENT_MESSAGE_INFO);
        String serverUrl = messageInfo.getThumbUrl();
        String downloadPath = messageInfo.getFilepath();
        // Requests are rejected when the URL or target path is empty or the URL does not begin
        // with "http"; event 1806 is posted with the URL and the start id is released.
        if (TextUtils.isEmpty(serverUrl) || TextUtils.isEmpty(downloadPath) || !serverUrl.startsWith("http")) {
            ZGLLogUtils.e(TAG, "onStartCommand() serverUrl downloadPath empty");
            EventBusUtil.sendEvent(new EventBusCenter(1806, serverUrl));
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }

        // Only the first start id for a URL is kept; a repeat request for a URL already tracked
        // releases its own start id at once, so stopping that URL later releases only the first.
        if (!mUrlStartIdMap.containsKey(serverUrl)) {
            mUrlStartIdMap.put(serverUrl, startId);
        } else {
            stopSelf(startId);
            ZGLLogUtils.e(TAG, "onStartCommand stopSelf()---------------------" + startId);
        }

        // The message's record is inserted and then read back by URL, and its stored downloaded
        // length is the offset the download resumes from.
        final OIMFileDownloadDaoUtil oimFileDownloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getApplicationContext());
        oimFileDownloadDaoUtil.insert(new OIMFileDownloadBean(messageInfo.getName(), serverUrl, downloadPath, messageInfo.getSize()));
        long downloadedLength = oimFileDownloadDaoUtil.queryByUrl(serverUrl).getDownloadedLength();
        ZGLLogUtils.e(TAG, "downloadedLength ----------------------- " + downloadedLength);
        Map<String, String> headers = new HashMap<>();
        // A Range header of "bytes=N-" asks the server for everything from byte N on; a stored
        // length of 1024 gives "bytes=1024-", and 0 asks for the whole file.
        headers.put("Range", "bytes=" + downloadedLength + "-");
        DownloadFileUtils.with(getApplicationContext())
                .url(serverUrl)
                .tag(serverUrl)
                .headers(headers)
                .httpRangeFrom(downloadedLength)
                .downloadPath(downloadPath)
                .execute(new AbsFileProgressCallback() {
                    @Override
                    public void onStart(String url) {
                        ZGLLogUtils.e(TAG, "DownloadFileUtils onStart()---------" + url);
                        EventBusUtil.sendEvent(new EventBusCenter(1808, url));
                    }

                    @Override
                    public void onSuccess(String url, String filePath) {
                        ZGLLogUtils.e(TAG, "DownloadFileUtils onSuccess()---------" + url + "," + filePath);
                        DownloadFileUtils.cancel(url);
                        OIMFileDownloadBean oimFileDownloadBean = oimFileDownloadDaoUtil.queryByUrl(url);
                        if (oimFileDownloadBean != null) {
                            // On success the stored length is set to the record's total length,
                            // marking the file complete for any later start of the same URL.
                            oimFileDownloadBean.setDownloadedLength(oimFileDownloadBean.getTotalLength());
                            oimFileDownloadDaoUtil.update(oimFileDownloadBean);
                        }

                        EventBusUtil.sendEvent(new EventBusCenter(1805, url, filePath));
                        ZGLUtils.sendBroadcast(getApplicationContext(), null, new File(filePath));
                        stopService(url);
                    }

                    @Override
                    public void onProgress(String url, long bytesRead, long totalLength, boolean done) {
                        OIMFileDownloadBean oimFileDownloadBean = oimFileDownloadDaoUtil.queryByUrl(url);
                        if (oimFileDownloadBean == null) return;

                        // bytesRead is added to this URL's running sum, and percent is that sum
                        // against the message size: 512000 of 2048000 bytes gives 25. A percent
                        // equal to the last posted one returns early, so event 1807 is posted only
                        // when the whole-number value changes.
                        long downloadedLength = mUrlDownloadedLengthMap.containsKey(url) ? mUrlDownloadedLengthMap.get(url) : 0;
                        downloadedLength += bytesRead;
                        mUrlDownloadedLengthMap.put(url, downloadedLength);
                        int percent = (int) (downloadedLength * 100f / messageInfo.getSize());
                        if (mUrlPercentMap.containsKey(url)) {
                            int lastPercent = mUrlPercentMap.get(url);
                            if (lastPercent == percent) {
                                return;
                            }
                        }

                        mUrlPercentMap.put(url, percent);
                        EventBusUtil.sendEvent(new EventBusCenter(1807, url, String.valueOf(percent)));
                    }

                    @Override
                    public void onFailed(String url) {
                        ZGLLogUtils.e(TAG, "DownloadFileUtils onFailed()---------" + url);
                        DownloadFileUtils.cancel(url);
                        EventBusUtil.sendEvent(new EventBusCenter(1806, url));
                        stopService(url);
                    }

                    @Override
                    public void onCancel(String url) {
                        ZGLLogUtils.e(TAG, "DownloadFileUtils onCancel()---------" + url);
                        OIMFileDownloadBean oimFileDownloadBean = oimFileDownloadDaoUtil.queryByUrl(url);
                        // On cancel the length of the file on disk is stored, so a later resume
                        // starts after it.
                        if (oimFileDownloadBean != null && mUrlDownloadedLengthMap.containsKey(url)) {
                            oimFileDownloadBean.setDownloadedLength(new File(downloadPath).length());
                            oimFileDownloadDaoUtil.update(oimFileDownloadBean);
                        }
                        stopService(url);
                    }
                });

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Releases the start id recorded for the URL, forgets the URL, and calls stopSelf() with no id
     * once no URL is left, which stops the service even if later start ids are pending. Empty URLs
     * are ignored, and exceptions here are caught and dropped.
     */
    private void stopService(String serverUrl) {
        if (ValidateUtils.isEmpty(serverUrl)) return;
        try {
            if (mUrlStartIdMap.containsKey(serverUrl)) {
                int startId = mUrlStartIdMap.get(serverUrl);
                stopSelf(startId);
                ZGLLogUtils.e(TAG, "stopService stopSelf()---------------------" + startId);
            }
            mUrlStartIdMap.remove(serverUrl);
            if (mUrlStartIdMap.size() == 0) {
                stopSelf();
                ZGLLogUtils.e(TAG, "stopService stopSelf()---------------------");
            }
        } catch (Exception e) {

        }
    }
}
