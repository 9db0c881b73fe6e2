/*
 * Shows a list of image URLs as a swipeable, full-screen gallery locked to landscape. It is
 * started through one of the static open helpers, which pack a start position, the URL list and an
 * optional download switch into the launching Intent. onCreate reads those extras into fields that
 * the pager adapter and the page builder share. Each page loads its URL and closes the screen on
 * any tap. When downloading is enabled, a save goes through a storage-permission check, and the
 * permission callback resumes it using the URL kept in mDownloadUrl.
 */
package com.quanoto.image.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.quanoto.image.DownloadSaveImg;
import com.quanoto.image.ImageViewWrapper;
import com.quanoto.image.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoFullLandActivity extends Activity {

    public static final String PHOTO_FULL_INTENT_POSITION = "photo_full_intent_position";
    public static final String PHOTO_FULL_INTENT_LIST = "photo_full_intent_list";
    public static final String PHOTO_FULL_INTENT_DOWNLOAD_ENABLED = "photo_full_intent_download_enabled";
    /**
     * Found in onCreate; its adapter pages over mListUrls.
     */
    public HackyViewPager mViewPager;
    /**
     * Read from the Intent in onCreate; getCount sizes the pager with it and convert indexes it by
     * page position.
     */
    public List<String> mListUrls;
    /**
     * False unless the caller used the overload that passes the flag; it decides both the download
     * icon's visibility and whether a long press offers a save menu.
     */
    public boolean mDownloadEnabled;
    /**
     * Used only for the rationale check after a refusal, while permissionNames is the array
     * actually checked and requested.
     */
    public String permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public String[] permissionNames = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set by download before any permission request, because onRequestPermissionsResult receives
     * no URL and downloadImpl reads it from here.
     */
    public String mDownloadUrl;

    /**
     * The zoom-in animation plays for entering; 0 leaves the caller without an exit animation.
     */
    public static void open(Activity activity, int position, ArrayList<String> listUrls, String downloadUrl, boolean enabled) {
        Intent intent = new Intent(activity, PhotoFullLandActivity.class);
        intent.putExtra(PHOTO_FULL_INTENT_POSITION, position);
        intent.putStringArrayListExtra(PHOTO_FULL_INTENT_LIST, listUrls);
        intent.putExtra(PHOTO_FULL_INTENT_DOWNLOAD_ENABLED, enabled);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_in_image, 0);
    }

    /**
     * Sends no download flag, so the screen reads it as false and hides saving.
     */
    public static void open(Activity activity, int position, ArrayList<String> listUrls) {
        Intent intent = new Intent(activity, PhotoFullLandActivity.class);
        intent.putExtra(PHOTO_FULL_INTENT_POSITION, position);
        intent.putStringArrayListExtra(PHOTO_FULL_INTENT_LIST, listUrls);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_in_image, 0);
    }

    /**
     * Wraps the single URL in a one-element list and starts at position 0.
     */
    public static void open(Activity activity, String url) {
        int position = 0;
        Intent intent = new Intent(activity, PhotoFullLandActivity.class);
        intent.putExtra(PHOTO_FULL_INTENT_POSITION, position);
        ArrayList<String> listUrls = new ArrayList<>();
        listUrls.add(url);
        intent.putStringArrayListExtra(PHOTO_FULL_INTENT_LIST, listUrls);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_in_image, 0);
    }

    private void back() {
        // The transition override comes after finish so closing plays zoom_out_image instead of
        // the default animation.
        finish();
        overridePendingTransition(0, R.anim.zoom_out_image);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_full);
        mViewPager = findViewById(R.id.view_pager);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // A missing position extra falls back to the first page.
        int position = getIntent().getIntExtra(PHOTO_FULL_INTENT_POSITION, 0);
        mDownloadEnabled = getIntent().getBooleanExtra(PHOTO_FULL_INTENT_DOWNLOAD_ENABLED, false);
        mListUrls = getIntent().getStringArrayListExtra(PHOTO_FULL_INTENT_LIST);
        // The adapter must be in place before setCurrentItem, or there would be no page to move
        // to.
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The immersive sticky flag exists from KITKAT on, so older devices skip the full-screen
        // setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            //定义隐藏状态栏以及导航栏的flag
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flag);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Flags are reapplied only when focus comes back, for example after the save dialog
        // closes, since the bars can be restored while another window has focus.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            //定义隐藏状态栏以及导航栏的flag
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flag);
        }
    }

    /**
     * Builds each page when the pager asks for it and uses the page view itself as the page's key
     * object.
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private SamplePagerAdapter() {
        }

        @Override
        public int getCount() {
            // One page per URL.
            return mListUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // The view comes from convert, which loads the image and wires the download actions;
            // it is returned as the key for isViewFromObject.
            View view = convert(container, position);
            container.addView(view);
            ImageViewWrapper imageViewWrapper = view.findViewById(R.id.image_view_wrapper);
            PhotoView imageView = imageViewWrapper.getImageView();
            // A tap on the surrounding container, on the photo, or outside the drawn photo all
            // close the screen the same way.
            imageViewWrapper.getRootContainerView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
            imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    back();
                }
            });
            imageView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    back();
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem hands back the view as its own
            // key.
            return view == object;
        }

    }

    private View convert(ViewGroup parent, int position) {
        // Inflated without a parent; instantiateItem attaches it to the pager container
        // afterwards.
        View view = LayoutInflater.from(PhotoFullLandActivity.this).inflate(R.layout.item_photo_full, null);
        ImageViewWrapper imageViewWrapper = view.findViewById(R.id.image_view_wrapper);
        imageViewWrapper.loadUrl(mListUrls.get(position));
        // Captured per page so each page's icon and menu save that page's image, not whichever
        // page was built last.
        final String downloadUrl = mListUrls.get(position);
        ImageView view1 = view.findViewById(R.id.iv_download);
        // GONE hides the icon without keeping its space in the layout.
        view1.setVisibility(mDownloadEnabled ? View.VISIBLE : View.GONE);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(downloadUrl);
            }
        });
        imageViewWrapper.getImageView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true even when saving is off, so the long press is consumed and does
                // nothing.
                if (!mDownloadEnabled) {
                    return true;
                }
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                        PhotoFullLandActivity.this);
                // Item 0 saves the image; item 1 does nothing beyond letting the dialog close.
                builder.setItems(new String[]{"保存图片", "取消"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    download(downloadUrl);
                                }
                            }

                        });
                builder.create().show();
                return true;
            }
        });
        return view;
    }

    /**
     * On Marshmallow and later without the storage grant, it requests with code 1 and stops, and
     * the save resumes from onRequestPermissionsResult; otherwise it saves at once.
     */
    private void download(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        if (checkHigherThanMarshmallow()) {
            if (!checkPermissionsGranted(this, permissionNames)) {
                ActivityCompat.requestPermissions(this, permissionNames, 1);
                return;
            }
        }
        downloadImpl();
    }

    private void downloadImpl() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null with no active network, so both the null case and a
        // disconnected network get the retry toast.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show();
            // Target path is the public Pictures directory plus a fixed subfolder path.
            String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/offcnlive/download";
            DownloadSaveImg.donwloadImg(this, mDownloadUrl, fileName);
        } else {
            Toast.makeText(this, "网络不给力，请稍候重试", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkHigherThanMarshmallow() {
        // Runtime permission checks apply from Marshmallow on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns false on the first missing grant and true for an empty array.
     */
    public static boolean checkPermissionsGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // an interrupted request delivers empty result arrays
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Resumes the save with the URL stored by download.
            downloadImpl();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
            Toast.makeText(this, "请在设置中打开SD卡权限", Toast.LENGTH_SHORT).show();
        }
    }

}
