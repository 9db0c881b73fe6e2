/*
 * Helpers for the chat UI: a user lookup through OIMSDK, a system file picker, and a Uri-to-path
 * conversion that handles file, document and content Uris. It also gives an app-specific download
 * directory, which it creates on demand. getPath returns null whenever no local path can be found.
 */
package com.pelvavex.live.imkit.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMUserInfo;

import java.io.File;

/**
 * 用户信息、选文件、文件路径、下载目录
 */
public class KitUtils {

    /**
     * 向接入方的用户信息提供者查询
     */
    public static OIMUserInfo getUserInfo(Context context, String userId) {
        return OIMSDK.getInstance().getUserInfo(userId);
    }

    public static void chooseFile(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The picked file's Uri comes back through the fragment's onActivityResult under
        // requestCode.
        fragment.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }

    /**
     * 把选择结果的 Uri 转为本地路径，无法转换时为 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The checks run in order: file Uris, then document Uris by provider authority, then plain
        // content Uris.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // A document id like "primary:DCIM/a.jpg" becomes the external storage root plus
                // "/DCIM/a.jpg"; the part before the colon is not used.
                return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // A numeric id such as "123" is looked up as row 123 of the public downloads
                    // table.
                    Uri content = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryData(context, content, null, null);
                } catch (NumberFormatException e) {
                    // A non-numeric id such as "raw:/storage/emulated/0/Download/x.pdf" gives the
                    // text after its first colon as the path.
                    return split.length > 1 ? split[1] : null;
                }
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // "image:42" queries the image table for _id 42; any prefix other than image or
                // video falls back to the audio table.
                Uri content = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                return queryData(context, content, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        // Only the first row's _data column is read. An empty result, a null cursor or any query
        // error gives null, and the cursor closes on every path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 聊天文件的下载目录（应用外部文件目录下的 download），不可用时为 null
     */
    public static String getDownloadDirFilePath(Context context) {
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            return null;
        }
        if (!dir.exists()) {
            // The directory is created when missing, and its path is returned whether or not
            // creation succeeds.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
