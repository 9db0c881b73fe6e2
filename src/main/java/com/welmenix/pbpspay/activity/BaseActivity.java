/*
 * Generic MVP base activity, typed by a view V and a presenter T bound to V, that subclasses
 * complete through createPresenter, setLayout, initViews and initData. It wraps content in a
 * titlebar layout and keeps the found TitlebarView for getTitlebarView. It also turns a
 * pendingAnim code into paired enter and exit transitions. Lifecycle callbacks, content setting,
 * navigation, finish and title handling each pass this and their arguments to JniLib1630566668.cV
 * under a distinct index.
 */
package com.welmenix.pbpspay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.presenter.BasePresenter;
import com.welmenix.pbpspay.ui.titlebar.TitlebarLayoutHelper;
import com.welmenix.pbpspay.ui.titlebar.TitlebarView;
import com.welmenix.pbpspay.util.DensityUtils;

/**Activity的基类
 * 此super 类提供一个动画效果用于 在Activity跳转时候加动画，并封装设置标题的方法
 * 同时也加入MVP的概念提供BasePresenter
 */

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends BocopActivity {

    // 页面跳转动画类型
    protected static final int ANIM_LEFT = 1;
    /**
     * Codes 1 to 6 are matched in both animation methods. Any other value, including pendingAnim's
     * default 0, leaves the system transition unchanged.
     */
    protected static final int ANIM_RIGHT = 2;
    protected static final int ANIM_UP = 3;
    protected static final int ANIM_DOWN = 4;
    protected static final int ANIM_UPANDIN = 5;
    protected static final int ANIM_DOWNANDIN = 6;
    /**
     * 页面跳转动画
     */
    public int pendingAnim = 0;

    /**
     * Assigned only in wrapWithTitlebar, so getTitlebarView returns null before a layout has been
     * wrapped.
     */
    public TitlebarView titlebarView;
    public T presenter;
    public Activity hostActivity;

    /**
     * Subclasses return a new presenter bound to themselves, for example new
     * TokenPresenter<>(this).
     */
    public abstract T createPresenter();


    /**
     * 装载布局
     */
    private View wrapWithTitlebar(final View view) {
        // The helper returns an outer layout holding the titlebar and the given view. The titlebar
        // is looked up by R.id.bocop_titlebar_view inside that wrapper, and the wrapper, not view,
        // is returned.
        View titlebarLayout = TitlebarLayoutHelper.wrapWithTitlebar(this, view);
        titlebarView = (TitlebarView) titlebarLayout.findViewById(R.id.bocop_titlebar_view);
        return titlebarLayout;
    }

    /**
     * 页面退出动画
     */
    private void applyExitAnimation(int anim) {
        // Exit pairs mirror the entry ones. Here ANIM_LEFT brings the next screen in from the
        // right and sends this one out to the left, the reverse of applyEnterAnimation.
        // overridePendingTransition only has effect right after startActivity or finish.
        switch (anim) {
            case ANIM_LEFT:
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case ANIM_RIGHT:
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case ANIM_UP:
                // An enter resource of 0 means the incoming screen does not animate; only the
                // outgoing one moves.
                overridePendingTransition(0, R.anim.out_to_top);
                break;
            case ANIM_DOWN:
                overridePendingTransition(0, R.anim.out_to_bottom);
                break;
            case ANIM_UPANDIN:
                overridePendingTransition(0, R.anim.out_to_left);
                break;
            case ANIM_DOWNANDIN:
                overridePendingTransition(0, R.anim.out_to_right);
                break;
            default:
                break;
        }
    }

    /**
     * 页面进入动画
     */
    private void applyEnterAnimation(int anim) {
        switch (anim) {
            case ANIM_LEFT:
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case ANIM_RIGHT:
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case ANIM_UP:
                // Here the 0 is the exit resource, so only the incoming screen animates.
                overridePendingTransition(R.anim.in_from_top, 0);
                break;
            case ANIM_DOWN:
                overridePendingTransition(R.anim.in_from_bottom2, 0);
                break;
            case ANIM_UPANDIN:
                overridePendingTransition(R.anim.in_from_left, 0);
                break;
            case ANIM_DOWNANDIN:
                overridePendingTransition(R.anim.in_from_right, 0);
                break;
            default:
                break;
        }
    }

    private void initTitlebar() {
        TitlebarView.TitlebarConfig config = new TitlebarView.TitlebarConfig();
        config.setLeftIcon(R.layout.view_titlebar);
        config.setBackgroundColor(R.id.titlebar_btn_left);
        config.setRightIcon(R.id.titlebar_text_right);
        config.setTitleColor(R.id.titlebar_btn_right);
        config.setPadding(R.id.titlebar_btn_right2);
        config.setTitleSize(R.id.titlebar_title_text);
        config.setHeight(R.id.titlebar_title_second);
        config.reserved(DensityUtils.dpToPx(50.0F));
        TitlebarView.applyConfig(config);
    }

    /**
     * 获取标题栏
     */
    public TitlebarView getTitlebarView() {
        return titlebarView;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void setContentView(final View view) {
        // Sends the one-argument form through the two-argument override with null params, so both
        // reach the same cV call under index 20.
        setContentView(view, null);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Layout IDs use their own dispatch index (19), apart from View content (20).
        JniLib1630566668.cV(this, layoutResID, 19);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        JniLib1630566668.cV(this, view, params, 20);
    }

    public void setTitleContentView(final View view){
        // Passes null layout params to setContentViewWithTitle.
        setContentViewWithTitle(view,null);
    }

    @Override
    public void startActivity(Intent intent) {
        // startActivity and startActivityForResult pass their arguments on under indexes 21 and
        // 22.
        JniLib1630566668.cV(this, intent, 21);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        JniLib1630566668.cV(this, intent, requestCode, 22);
    }

    public void setTitleResId(int resId) {
        // Subclasses pass layout IDs here, for example R.layout.activity_over_time_reason from
        // setLayout.
        JniLib1630566668.cV(this, resId, 10);
    }

    public void setContentViewWithTitle(final View view, final ViewGroup.LayoutParams params) {
        JniLib1630566668.cV(this, view, params, 11);
    }

    /**
     * The body is empty, so calling it changes nothing.
     */
    public void setTitlebarVisible(boolean visible) {
    }

    public void showTitle(String title) {
        JniLib1630566668.cV(this, title, 12);
    }

    @Override
    public void finish() {
        JniLib1630566668.cV(this, 13);
    }

    public void refresh() {
        JniLib1630566668.cV(this, 14);
    }

    /**
     * In the subclasses, setLayout supplies a layout ID through setTitleResId, initViews finds
     * widgets and initData fills them.
     */
    public abstract void setLayout();

    public abstract void initViews();

    public abstract void initData();

    public void release() {
        JniLib1630566668.cV(this, 15);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JniLib1630566668.cV(this, savedInstanceState, 16);
    }

    @Override
    public void onResume() {
        JniLib1630566668.cV(this, 18);
    }

    @Override
    public void onDestroy() {
        JniLib1630566668.cV(this, 17);
    }
}
