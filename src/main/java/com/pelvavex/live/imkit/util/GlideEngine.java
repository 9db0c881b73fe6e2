/*
 * An ImageEngine for the image picker that loads URLs with Glide: previews at full size, folder
 * covers at 180 by 180 as bitmaps, and grid cells at 200 by 200, both centre-cropped.
 */
package com.pelvavex.live.imkit.util;

import android.content.Context;
import android.graphics.PointF;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器的 Glide 加载引擎
 */
public class GlideEngine implements ImageEngine {
    public static GlideEngine INSTANCE;

    /**
     * The engine is created on the first call and the same instance is returned afterwards.
     */
    public static GlideEngine createGlideEngine() {
        if (INSTANCE == null) {
            INSTANCE = new GlideEngine();
        }
        return INSTANCE;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads into the plain ImageView the same way as the three-argument overload.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Fixed pixel sizes with centre crop keep small thumbnails cheap to decode and fill their
        // cells.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
