/*
 * Base fragment that wraps the subclass's content layout in a frame together with a centered
 * status text and a progress spinner, and switches between them through the show methods. The
 * subclass's init receives the content view, not the frame, once the view is built. When
 * setLoadAlways returns true, init runs again on each resume after the first. EventBus
 * registration, if chosen, lasts from view creation to onDestroy.
 */
package com.quanoto.base.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanoto.base.util.EventBusUtil;

/**
 * 页面基类：内容布局外包一层，可切换为加载中、空数据、无网络；init 在视图建好后调用一次，
 * setLoadAlways 为 true 时每次回到页面都重新 init
 */
public abstract class BaseFragment extends Fragment {
    public FrameLayout mRoot;
    public View mContent;
    public TextView mStatusView;
    public ProgressBar mLoading;
    public boolean mInited;

    public abstract int getContentViewId();

    public abstract void init(View view);

    public boolean setLoadAlways() {
        return false;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = new FrameLayout(inflater.getContext());
        // The content is inflated against the frame for its layout parameters but added by hand,
        // so it is the bottom child and the status text and spinner, added later, draw over it.
        mContent = inflater.inflate(getContentViewId(), mRoot, false);
        mRoot.addView(mContent);
        mStatusView = new TextView(inflater.getContext());
        mStatusView.setGravity(Gravity.CENTER);
        mStatusView.setVisibility(View.GONE);
        mRoot.addView(mStatusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(inflater.getContext());
        mLoading.setVisibility(View.GONE);
        mRoot.addView(mLoading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // Marks the resume that follows view creation, so that resume does not run init a second
        // time.
        mInited = true;
        init(mContent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the view is created, mInited is true and init runs; the first onResume sees the
        // flag and only clears it; each later onResume, as on returning to the page, finds it
        // false and calls init again if setLoadAlways is true.
        if (setLoadAlways() && !mInited) {
            init(mContent);
        }
        mInited = false;
    }

    @Override
    public void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }

    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    public void showEmptyView() {
        showStatus("暂无数据");
    }

    public void showNoNetView() {
        showStatus("网络不可用，点击重试");
    }

    public void showNormalContent() {
        if (mStatusView != null) {
            mStatusView.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
        }
    }

    public void setErrorClickListner(View.OnClickListener listener) {
        mStatusView.setOnClickListener(listener);
    }

    /**
     * A status replaces the content: spinner and content are hidden and the text shown; before
     * onCreateView has run, the null check makes this do nothing.
     */
    private void showStatus(String text) {
        if (mStatusView != null) {
            dismissLoading();
            mStatusView.setText(text);
            mStatusView.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.GONE);
        }
    }
}
