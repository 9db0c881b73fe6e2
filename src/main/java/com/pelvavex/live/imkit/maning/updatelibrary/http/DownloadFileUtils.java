/*
 * Downloads a URL into a file with OkHttp, set up through chained builder calls and started by
 * execute(). Each call is kept in a static map under its tag, or under the URL when no tag is set,
 * so cancel(tag) can stop it. Network work runs on OkHttp threads, and every callback is posted to
 * the main thread: onStart, then onProgress per chunk, then onSuccess, onFailed or onCancel. A
 * Range header must be passed through headers(); httpRangeFrom only decides whether the file is
 * appended to.
 */
package com.pelvavex.live.imkit.maning.updatelibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载：支持请求头（断点续传的 Range）与从某字节处续写，按标签取消；回调都在主线程
 */
public class DownloadFileUtils {
    public static final OkHttpClient sClient = new OkHttpClient();
    /**
     * Running calls by tag. A second download with the same tag replaces the first in the map, so
     * cancel then reaches only the newer one.
     */
    public static final Map<Object, Call> sCalls = new ConcurrentHashMap<>();
    public static final Handler sMain = new Handler(Looper.getMainLooper());

    public final DownloadModel mModel = new DownloadModel();
    /**
     * A value above 0 makes a 206 response append to the existing file instead of overwriting it.
     */
    public long mRangeFrom;

    public static DownloadFileUtils with(Context context) {
        return new DownloadFileUtils();
    }

    public DownloadFileUtils url(String url) {
        mModel.setHttpUrl(url);
        return this;
    }

    public DownloadFileUtils tag(Object tag) {
        mModel.setTag(tag);
        return this;
    }

    public DownloadFileUtils headers(Map<String, String> headers) {
        mModel.setHeadersMap(headers);
        return this;
    }

    public DownloadFileUtils httpRangeFrom(long from) {
        mRangeFrom = from;
        return this;
    }

    public DownloadFileUtils downloadPath(String path) {
        mModel.setDownloadPath(path);
        return this;
    }

    public static void cancel(Object tag) {
        // Removing before cancelling leaves no stale entry; OkHttp then fails the call, which the
        // callback reports as onCancel.
        Call call = sCalls.remove(tag);
        if (call != null) {
            call.cancel();
        }
    }

    public void execute(final AbsFileProgressCallback callback) {
        mModel.setFileProgressCallback(callback);
        final String url = mModel.getHttpUrl();
        Request.Builder builder = new Request.Builder().url(url);
        if (mModel.getHeadersMap() != null) {
            for (Map.Entry<String, String> e : mModel.getHeadersMap().entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        // Without a tag the URL is the key, so two untagged downloads of the same URL share one
        // entry.
        final Object tag = mModel.getTag() == null ? url : mModel.getTag();
        Call call = sClient.newCall(builder.build());
        sCalls.put(tag, call);
        // onStart is posted before enqueueing, so on the main thread it runs ahead of every other
        // callback for this call.
        sMain.post(() -> callback.onStart(url));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The two-argument remove deletes the entry only if it still maps to this call,
                // which leaves a newer call under the same tag in place.
                sCalls.remove(tag, call);
                sMain.post(() -> {
                    // A call cancelled through cancel(), even mid-read, comes here and is reported
                    // as cancelled rather than failed.
                    if (call.isCanceled()) {
                        callback.onCancel(url);
                    } else {
                        callback.onFailed(url);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(mModel.getDownloadPath());
                // A server that ignores the Range header answers 200 with the whole file.
                boolean append = response.code() == 206 && mRangeFrom > 0;
                // contentLength() is -1 when the length is unknown, and total then stays -1 in the
                // progress callbacks.
                long total = response.body() == null ? 0 : response.body().contentLength();
                if (!response.isSuccessful()) {
                    response.close();
                    // Non-2xx responses take the same path as network errors and report onFailed.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // append only when the server honoured the range with 206: for example, resuming
                // from 5000 appends on 206 but rewrites the file on 200.
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        final long chunk = read;
                        // Each progress call carries the size of one chunk, at most 8192 bytes,
                        // not a running total; receivers must add the chunks up themselves.
                        sMain.post(() -> callback.onProgress(url, chunk, total, false));
                    }
                    out.flush();
                    // The entry is removed before onSuccess is posted, so cancel(tag) after
                    // success finds nothing to cancel.
                    sCalls.remove(tag, call);
                    sMain.post(() -> callback.onSuccess(url, file.getAbsolutePath()));
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
