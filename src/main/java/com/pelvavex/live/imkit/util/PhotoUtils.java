/*
 * Opens the PictureSelector picker for one image, either through the camera or from the gallery,
 * and reports the picked file to the caller. getPhoto picks the source from its type argument. The
 * result listener takes the first LocalMedia and picks its path by Android version. It then calls
 * OnPhotoCallback with a File, or with null when that path is empty. Cancelling, or a null or
 * empty result list, ends without any callback.
 */
package com.pelvavex.live.imkit.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

public class PhotoUtils {


    /**
     * onPhoto runs at most once per getPhoto call. Its file is null when the selected media's
     * chosen path is empty.
     */
    public interface OnPhotoCallback {
        void onPhoto(File file);
    }

    /**
     * 获取图片
     *
     * @param type 1.拍照 2.从相册选择
     */
    public static void getPhoto(Activity activity, int type, OnPhotoCallback callback) {
        // Type 1 opens the camera and type 2 opens the gallery. Any other value returns without
        // opening anything.
        if (type == 1) {
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> list) {
                            // Only the first entry is read, and maxSelectNum(1) limits the
                            // selection to one.
                            if (null != list && list.size() > 0) {
                                LocalMedia localMedia = list.get(0);
                                String imagePath = localMedia.getPath();
                                // On Android 10 (Q) and later, getPath is replaced by
                                // getAndroidQToPath. If that is empty, the callback gets null even
                                // when getPath had a value.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    imagePath = localMedia.getAndroidQToPath();
                                }
                                if (TextUtils.isEmpty(imagePath)) {
                                    callback.onPhoto(null);
                                    return;
                                }
                                callback.onPhoto(new File(imagePath));
                            }
                        }

                        // onCancel is empty, so the caller is never told that the user backed out.
                        @Override
                        public void onCancel() {
                        }

                    });
        } else if (type == 2) {
            // The gallery grid has its camera entry turned off with isCamera(false). Its result
            // handling matches the camera branch step for step.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCamera(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> list) {
                            if (null != list && list.size() > 0) {
                                LocalMedia localMedia = list.get(0);
                                String imagePath = localMedia.getPath();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    imagePath = localMedia.getAndroidQToPath();
                                }
                                if (TextUtils.isEmpty(imagePath)) {
                                    callback.onPhoto(null);
                                    return;
                                }
                                callback.onPhoto(new File(imagePath));
                            }
                        }

                        @Override
                        public void onCancel() {
                        }

                    });
        }
    }

}
