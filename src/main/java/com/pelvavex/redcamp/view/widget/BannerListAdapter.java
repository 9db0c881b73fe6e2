/*
 * Fills each page of a banner carousel by loading that banner's image url into the holder's image
 * view with Glide.
 */
package com.pelvavex.redcamp.view.widget;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.model.data.BannerEntity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/** The pages of a banner: each banner's picture. */
public class BannerListAdapter extends BannerImageAdapter<BannerEntity> {
    private final Activity activity;

    public BannerListAdapter(Activity activity, List<BannerEntity> datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
        // Glide is tied to the activity, so loads follow its lifecycle, and the placeholder shows
        // until the image arrives.
        Glide.with(activity).load(data.getImageUrl()).placeholder(R.drawable.bg_loading_place).into(holder.imageView);
    }
}
