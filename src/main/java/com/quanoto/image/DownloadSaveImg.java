/*
 * Downloads an image from a URL on a background thread, saves it as a JPEG in a folder under the
 * public Pictures directory, asks the media scanner to index it, and toasts the outcome.
 * donwloadImg stores its arguments in static fields that saveFileRunnable reads. The runnable
 * decodes the stream and calls saveFile, which sets the success text and calls sendBroadcast. It
 * then posts to messageHandler to show mSaveMessage. All state is static and shared across calls.
 */
package com.quanoto.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DownloadSaveImg {

    public static final String TAG = "PictureActivity";

    public static Bitmap mBitmap;
    /**
     * Starts as the failure text; only saveFile switches it to the success text, after the stream
     * is closed.
     */
    public static String mSaveMessage = "图片保存失败";
    public static Context context;
    public static String filePath;
    public static String downloadDirPath;


    /**
     * Each call overwrites the shared statics before starting the thread, so overlapping calls can
     * make an earlier thread read later arguments.
     */
    public static void donwloadImg(Context context1, String filePath1,String downloadDirPath1){
        context = context1;
        filePath = filePath1;
        downloadDirPath = downloadDirPath1;
        new Thread(saveFileRunnable).start();
    }

    public static Runnable saveFileRunnable = new Runnable() {
        @Override
            public void run () {
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    URL ur = new URL(filePath);
                    InputStream is = ur.openStream();
                    mBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
                saveFile(mBitmap);
            } catch (IOException e) {
                mSaveMessage = "图片保存失败";
                e.printStackTrace();
            } catch (Exception e) {
                mSaveMessage = "图片保存失败";
                e.printStackTrace();
            }
            // Sent on success and on failure, so every attempt ends in a toast.
            messageHandler.sendMessage(messageHandler.obtainMessage());
            }
    };

    /**
     * The no-arg Handler binds to the looper of the thread that initializes this class, and throws
     * if that thread has none; toasts run there, not on the worker.
     */
    public static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
        }

    };

    public static void saveFile(Bitmap bm) throws IOException {
        String filename = System.currentTimeMillis() + ".jpg";
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "offcnlive/download");
        if (!path.exists()) {
            path.mkdirs();
        }
        File myCaptureFile = new File(path,filename);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // JPEG at quality 80; a null bm makes this throw, and the runnable reports failure.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);

        bos.flush();
        bos.close();
        mSaveMessage = "图片保存成功";
        sendBroadcast(context, filename , myCaptureFile);

    }

    /**
     * 通知系统图库更新
     * @param context
     * @param filename
     */
    public static void sendBroadcast(Context context, String filename, File file) {

        // 把文件插入到系统图库
        Uri parse;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N, file URIs in intents are rejected, so a content URI is built; the
            // authority must match a declared provider or getUriForFile throws.
            parse = FileProvider.getUriForFile(context, context.getPackageName() + ".imageModuleProvider",file);
        } else {
            parse = Uri.fromFile(file);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, parse));

        // Also scans by path; the completion callback does nothing.
        MediaScannerConnection.scanFile(context, new String[] {
                file.toString() }, null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

    }
}
