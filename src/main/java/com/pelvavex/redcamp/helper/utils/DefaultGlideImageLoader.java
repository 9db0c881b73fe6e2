/*
 * Plugs Glide into the image picker's ImageLoader interface so picked local files are shown in
 * ImageViews.
 */
package com.pelvavex.redcamp.helper.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.pelvavex.redcamp.R;

import java.io.File;

/**
 * 图片加载器
 * glide
 */
public class DefaultGlideImageLoader implements ImageLoader {
    /**
     * Loads the path as a file Uri and shows default_image while loading and if loading fails. It
     * keeps both the original and the resized images in the disk cache.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView iv, int width, int height) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.default_image))
                .placeholder(R.mipmap.default_image))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }

    @Override
    public void clearMemoryCache() {

    }

}
