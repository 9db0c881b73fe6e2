/*
 * A lazily made single loader that keeps the application context and loads a URL into an image
 * view with Glide, reporting success or failure to an optional listener.
 */
package com.quanoto.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载（Glide），结果回调给 ImageListener
 */
public class ImageLoader {
    public static ImageLoader INSTANCE;
    public Context mContext;

    public static synchronized ImageLoader getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ImageLoader();
            // Only the first call's context is used, as its application context, so the loader
            // does not hold an activity.
            INSTANCE.mContext = context.getApplicationContext();
        }
        return INSTANCE;
    }

    public void displayByUrlFitCenter(ImageView imageView, String url, final ImageListener listener) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with the application context ties the request to the application's lifecycle, not
        // a screen's.
        Glide.with(mContext).load(url).into(new CustomViewTarget<ImageView, Drawable>(imageView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setImageDrawable(resource);
                if (listener != null) {
                    listener.onLoadSuc();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadFail();
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // Called when Glide clears the request; the view gets the placeholder, which may
                // be null.
                view.setImageDrawable(placeholder);
            }
        });
    }
}
