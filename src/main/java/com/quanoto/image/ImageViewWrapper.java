/*
 * Custom layout that inflates a zoomable PhotoView with a progress bar and a retry label, and
 * loads a URL into the PhotoView through ImageLoader. loadUrl shows the progress bar. The listener
 * callbacks either hide both indicators or count the failure and show the retry label. Tapping the
 * label reloads the stored URL. onDestroy drops pending messages from mHandler.
 */
package com.quanoto.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.github.chrisbanes.photoview.PhotoView;

public class ImageViewWrapper extends RelativeLayout implements View.OnClickListener {

    /**
     * Delay in milliseconds for the message posted after repeated failures.
     */
    public static final int RETRY_DELAY = 500;

    public RelativeLayout rootContainerView;
    public PhotoView mImageView;

    public ProgressBar mProgress;
    public TextView mTvRetry;

    /**
     * Counts failures across all loadUrl calls; nothing resets it.
     */
    public int mRetryCount = 0;
    public String mUrl;

    public MyHandler mHandler = new MyHandler();

    /**
     * Receives the delayed failure message but handles nothing.
     */
    public static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
        }
    }

    public ImageViewWrapper(Context context) {
        super(context);
        init(context);
    }

    public ImageViewWrapper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageViewWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent and added as the only child at the end of init; the lookups
        // below need these ids in that layout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_image_wrapper,  null);
        rootContainerView = (RelativeLayout) contentView.findViewById(R.id.root_wrapper);
        mImageView = (PhotoView) contentView.findViewById(R.id.image_view);
        mProgress = (ProgressBar) contentView.findViewById(R.id.progress);
        mTvRetry = (TextView) contentView.findViewById(R.id.tv_retry);
        mImageView.setOnClickListener(this);
        mTvRetry.setOnClickListener(this);
        this.addView(contentView);

    }

    /**
     * True only when an active network exists and is connected or connecting; getActiveNetworkInfo
     * returns null when there is none.
     */
    private boolean isNetOn() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Error and loading states exclude each other: showError hides the progress bar and
     * showLoading hides the retry label.
     */
    private void showError() {
        hideLoading();
        mTvRetry.setVisibility(VISIBLE);
    }

    private void hideError() {
        mTvRetry.setVisibility(GONE);
    }

    private void showLoading() {
        hideError();
        mProgress.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        mProgress.setVisibility(GONE);
    }

    public PhotoView getImageView() {
        return mImageView;
    }

    public RelativeLayout getRootContainerView() {
        return rootContainerView;
    }

    public void loadUrl(String url) {
        mUrl = url;
        showLoading();
        ImageLoader.getInstance(getContext()).displayByUrlFitCenter(mImageView, url, new ImageListener() {
            @Override
            public void onLoadSuc() {
                hideError();
                hideLoading();
            }

            @Override
            public void onLoadFail() {
                // The first three failures show the retry label; from the fourth on, only an empty
                // message goes to mHandler after RETRY_DELAY ms, and the progress bar stays
                // visible.
                mRetryCount++;
                if (mRetryCount > 3) {
                    mHandler.sendEmptyMessageDelayed(0, RETRY_DELAY);
                } else {
                    showError();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks on the PhotoView also arrive here and are ignored.
        if (v.getId() == R.id.tv_retry) {
            loadUrl(mUrl);
        }
    }

    public void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending callback and message of this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
