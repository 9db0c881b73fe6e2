/*
 * Launches this viewer with a start position, a URL list and a download flag packed into the
 * intent. After the inherited onCreate has run, it resets the requested orientation to
 * unspecified.
 */
package com.quanoto.image.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.quanoto.image.R;

import java.util.ArrayList;

/**
 * 竖屏看图：与 PhotoFullLandActivity 相同，只是方向跟随手机
 */
public class PhotoFullActivity extends PhotoFullLandActivity {

    public static void open(Activity activity, int position, ArrayList<String> listUrls, boolean enabled) {
        Intent intent = new Intent(activity, PhotoFullActivity.class);
        intent.putExtra(PHOTO_FULL_INTENT_POSITION, position);
        intent.putStringArrayListExtra(PHOTO_FULL_INTENT_LIST, listUrls);
        intent.putExtra(PHOTO_FULL_INTENT_DOWNLOAD_ENABLED, enabled);
        activity.startActivity(intent);
        // Called right after startActivity so the zoom-in animation applies to the opening
        // activity; the 0 gives the closing one no animation.
        activity.overridePendingTransition(R.anim.zoom_in_image, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
